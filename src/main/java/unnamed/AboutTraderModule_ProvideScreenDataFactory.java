/*
 * Supplies the StrategyState for the about-trader screen: get() takes the fragment from its
 * provider and hands it to the module's provideScreenData. The static provideScreenData does the
 * same for a caller that already holds the module and the fragment.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutTraderModule_ProvideScreenDataFactory implements Factory<StrategyState> {
  public final AboutTraderModule module;
  public final Provider<AboutTraderFragment> fragmentProvider;

  public AboutTraderModule_ProvideScreenDataFactory(AboutTraderModule module, Provider<AboutTraderFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StrategyState get() {
    // The fragment is resolved again on every call, and nothing is cached, so each get() goes back
    // to the module.
    return provideScreenData(module, fragmentProvider.get());
  }

  public static AboutTraderModule_ProvideScreenDataFactory create(AboutTraderModule module, Provider<AboutTraderFragment> fragmentProvider) {
    return new AboutTraderModule_ProvideScreenDataFactory(module, fragmentProvider);
  }

  public static StrategyState provideScreenData(AboutTraderModule instance, AboutTraderFragment fragment) {
    // Only null is rejected; any other StrategyState the module returns is passed on as it is.
    return Preconditions.checkNotNull(instance.provideScreenData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
