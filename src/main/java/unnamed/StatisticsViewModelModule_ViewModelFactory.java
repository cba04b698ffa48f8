/*
 * Creates a StatisticsViewModel for Dagger from the module, an AppState, a Strategy and a strategy
 * repository. The constructor and create only keep the providers. get resolves all three providers
 * and hands the values to the static viewModel. That method calls the module's factory method and
 * fails with a NullPointerException carrying the given message if it returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatisticsViewModelModule_ViewModelFactory implements Factory<StatisticsViewModel> {
  public final StatisticsViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<Strategy> strategyProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;

  public StatisticsViewModelModule_ViewModelFactory(StatisticsViewModelModule module, Provider<AppState> appStateProvider, Provider<Strategy> strategyProvider, Provider<StrategyRepository> strategyRepositoryProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.strategyProvider = strategyProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // Nothing is cached here: each call resolves all three providers and asks the module for a new
    // result.
    return viewModel(module, appStateProvider.get(), strategyProvider.get(), strategyRepositoryProvider.get());
  }

  public static StatisticsViewModelModule_ViewModelFactory create(StatisticsViewModelModule module, Provider<AppState> appStateProvider, Provider<Strategy> strategyProvider, Provider<StrategyRepository> strategyRepositoryProvider) {
    return new StatisticsViewModelModule_ViewModelFactory(module, appStateProvider, strategyProvider, strategyRepositoryProvider);
  }

  public static StatisticsViewModel viewModel(StatisticsViewModelModule instance, AppState appState, Strategy strategy, StrategyRepository strategyRepository) {
    // checkNotNull returns its argument when it is non-null, so the check and the return are one
    // expression.
    return Preconditions.checkNotNull(instance.viewModel(appState, strategy, strategyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
