/*
 * Supplies a GetStartedFragment with its AuthFlow: injectMembers reads the stored provider once
 * per call and hands the value to the static injectAuthManager, which assigns the fragment's
 * authManager field directly.
 */
package unnamed;

import com.miralio.investments.presentation.getstarted.GetStartedFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of GetStartedFragment.
 */
public final class GetStartedInjector implements MembersInjector<GetStartedFragment> {
  public final Provider<AuthFlow> authManagerProvider;

  public GetStartedInjector(Provider<AuthFlow> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<GetStartedFragment> create(Provider<AuthFlow> authManagerProvider) {
    return new GetStartedInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(GetStartedFragment instance) {
    // The provider is read at injection time, not when the injector is built.
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(GetStartedFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }
}
