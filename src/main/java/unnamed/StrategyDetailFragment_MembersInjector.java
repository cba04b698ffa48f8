/*
 * Writes an AuthFlow into StrategyDetailFragment's authManager field. injectMembers takes one
 * instance from authManagerProvider per call and hands it to injectAuthManager. That static method
 * lets a component inject without this object. The direct assignment needs the field to be public,
 * because the fragment sits in another package.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of StrategyDetailFragment.
 */
public final class StrategyDetailFragment_MembersInjector implements MembersInjector<StrategyDetailFragment> {
  public final Provider<AuthFlow> authManagerProvider;

  public StrategyDetailFragment_MembersInjector(Provider<AuthFlow> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<StrategyDetailFragment> create(Provider<AuthFlow> authManagerProvider) {
    return new StrategyDetailFragment_MembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(StrategyDetailFragment instance) {
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(StrategyDetailFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }
}
