/*
 * Supplies the Boolean that says whether the strategy detail screen came from a deep link,
 * computed by StrategyDetailModule.provideDeepLink from the fragment given by fragmentProvider.
 * get() fetches the fragment on each call. The boxed Boolean matches the Provider<Boolean> type
 * that StrategyDetailModule_ViewModelFactory takes.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StrategyDetailModule_ProvideDeepLinkFactory implements Factory<Boolean> {
  public final StrategyDetailModule module;
  public final Provider<StrategyDetailFragment> fragmentProvider;

  public StrategyDetailModule_ProvideDeepLinkFactory(StrategyDetailModule module, Provider<StrategyDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideDeepLink(module, fragmentProvider.get());
  }

  public static StrategyDetailModule_ProvideDeepLinkFactory create(StrategyDetailModule module, Provider<StrategyDetailFragment> fragmentProvider) {
    return new StrategyDetailModule_ProvideDeepLinkFactory(module, fragmentProvider);
  }

  public static Boolean provideDeepLink(StrategyDetailModule instance, StrategyDetailFragment fragment) {
    // A null from the module method fails here, so a value from this factory is always true or
    // false.
    return Preconditions.checkNotNull(instance.provideDeepLink(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
