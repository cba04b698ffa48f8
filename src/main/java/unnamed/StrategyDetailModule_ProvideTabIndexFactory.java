/*
 * Supplies the detail tab to open first, using StrategyDetailModule.provideTabIndex and the
 * fragment given by fragmentProvider. get() fetches the fragment on every call.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StrategyDetailModule_ProvideTabIndexFactory implements Factory<StrategyDetailTab> {
  public final StrategyDetailModule module;
  public final Provider<StrategyDetailFragment> fragmentProvider;

  public StrategyDetailModule_ProvideTabIndexFactory(StrategyDetailModule module, Provider<StrategyDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StrategyDetailTab get() {
    return provideTabIndex(module, fragmentProvider.get());
  }

  public static StrategyDetailModule_ProvideTabIndexFactory create(StrategyDetailModule module, Provider<StrategyDetailFragment> fragmentProvider) {
    return new StrategyDetailModule_ProvideTabIndexFactory(module, fragmentProvider);
  }

  public static StrategyDetailTab provideTabIndex(StrategyDetailModule instance, StrategyDetailFragment fragment) {
    // Unlike the other factories of this module, this one does no null check, so a null tab passes
    // through unchanged. StrategyDetailViewModel takes StrategyDetailTab? and skips the tab
    // selection in its init when the tab is null.
    return instance.provideTabIndex(fragment);
  }
}
