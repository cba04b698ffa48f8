/*
 * Builds StrategyDetailsViewModel through StrategyDetailsViewModelModule.viewModel. Its inputs are
 * app state, the strategy and user repositories, localization, the screen's StrategyOverviewData,
 * the feature config and the main router. A component calls create() once. Each get() then draws
 * one value from every provider and passes them on in the module method's order, with the strategy
 * repository before the user repository.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StrategyDetailsViewModelModule_ViewModelFactory implements Factory<StrategyDetailsViewModel> {
  public final StrategyDetailsViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<LocalizationRepository> localizationRepositoryProvider;
  public final Provider<StrategyOverviewData> screenDataProvider;
  public final Provider<FeatureConfig> remoteConfigApiProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public StrategyDetailsViewModelModule_ViewModelFactory(StrategyDetailsViewModelModule module, Provider<AppState> appStateProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<StrategyOverviewData> screenDataProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.screenDataProvider = screenDataProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public StrategyDetailsViewModel get() {
    // This factory caches nothing; any one-instance-per-scope behavior comes from how the
    // component wraps it, not from get().
    return viewModel(module, appStateProvider.get(), strategyRepositoryProvider.get(), userRepositoryProvider.get(), localizationRepositoryProvider.get(), screenDataProvider.get(), remoteConfigApiProvider.get(), mainRouterProvider.get());
  }

  public static StrategyDetailsViewModelModule_ViewModelFactory create(StrategyDetailsViewModelModule module, Provider<AppState> appStateProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<StrategyOverviewData> screenDataProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<MainRouter> mainRouterProvider) {
    return new StrategyDetailsViewModelModule_ViewModelFactory(module, appStateProvider, strategyRepositoryProvider, userRepositoryProvider, localizationRepositoryProvider, screenDataProvider, remoteConfigApiProvider, mainRouterProvider);
  }

  public static StrategyDetailsViewModel viewModel(StrategyDetailsViewModelModule instance, AppState appState, StrategyRepository strategyRepository, UserRepository userRepository, LocalizationRepository localizationRepository, StrategyOverviewData screenData, FeatureConfig remoteConfigApi, MainRouter mainRouter) {
    // StrategyDetailsViewModelModule.viewModel always constructs a view model, so this null check
    // never fails for that module.
    return Preconditions.checkNotNull(instance.viewModel(appState, strategyRepository, userRepository, localizationRepository, screenData, remoteConfigApi, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
