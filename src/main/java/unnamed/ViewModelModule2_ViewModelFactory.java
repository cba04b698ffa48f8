package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule2_ViewModelFactory implements Factory<StatisticsViewModel> {
  public final ViewModelModule2 module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<Strategy> strategyProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;

  public ViewModelModule2_ViewModelFactory(ViewModelModule2 module, Provider<AppPreferences3> appStateProvider, Provider<Strategy> strategyProvider, Provider<StrategyRepository> strategyRepositoryProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.strategyProvider = strategyProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
  }

  @Override
  public StatisticsViewModel get() {
    return viewModel(module, appStateProvider.get(), strategyProvider.get(), strategyRepositoryProvider.get());
  }

  public static ViewModelModule2_ViewModelFactory create(ViewModelModule2 module, Provider<AppPreferences3> appStateProvider, Provider<Strategy> strategyProvider, Provider<StrategyRepository> strategyRepositoryProvider) {
    return new ViewModelModule2_ViewModelFactory(module, appStateProvider, strategyProvider, strategyRepositoryProvider);
  }

  public static StatisticsViewModel viewModel(ViewModelModule2 instance, AppPreferences3 appState, Strategy strategy, StrategyRepository strategyRepository) {
    return Preconditions.checkNotNull(instance.viewModel(appState, strategy, strategyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
