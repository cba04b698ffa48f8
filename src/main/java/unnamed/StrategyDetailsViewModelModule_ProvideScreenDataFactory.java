/*
 * Supplies StrategyOverviewData through StrategyDetailsViewModelModule.provideScreenData, which
 * wraps the strategy and its filter in a new object. get() takes both from their providers on each
 * call; the filter may be null, since the module method accepts Strategy.Filter?. The module marks
 * this binding @ViewModelScope, yet this factory builds a fresh object on every get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StrategyDetailsViewModelModule_ProvideScreenDataFactory implements Factory<StrategyOverviewData> {
  public final StrategyDetailsViewModelModule module;
  public final Provider<Strategy> strategyProvider;
  public final Provider<Strategy.Filter> strategyFilterProvider;

  public StrategyDetailsViewModelModule_ProvideScreenDataFactory(StrategyDetailsViewModelModule module, Provider<Strategy> strategyProvider, Provider<Strategy.Filter> strategyFilterProvider) {
    this.module = module;
    this.strategyProvider = strategyProvider;
    this.strategyFilterProvider = strategyFilterProvider;
  }

  @Override
  public StrategyOverviewData get() {
    return provideScreenData(module, strategyProvider.get(), strategyFilterProvider.get());
  }

  public static StrategyDetailsViewModelModule_ProvideScreenDataFactory create(StrategyDetailsViewModelModule module, Provider<Strategy> strategyProvider, Provider<Strategy.Filter> strategyFilterProvider) {
    return new StrategyDetailsViewModelModule_ProvideScreenDataFactory(module, strategyProvider, strategyFilterProvider);
  }

  public static StrategyOverviewData provideScreenData(StrategyDetailsViewModelModule instance, Strategy strategy, Strategy.Filter strategyFilter) {
    // The module method always constructs an object, so this check does not fail for it; a null
    // filter is let through.
    return Preconditions.checkNotNull(instance.provideScreenData(strategy, strategyFilter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
