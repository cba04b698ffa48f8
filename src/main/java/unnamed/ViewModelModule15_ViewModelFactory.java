package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule15_ViewModelFactory implements Factory<StrategyDetailsViewModel> {
  public final ViewModelModule15 module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<LocalizationRepository> localizationRepositoryProvider;
  public final Provider<StrategyOverviewData> screenDataProvider;
  public final Provider<FeatureConfig> remoteConfigApiProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public ViewModelModule15_ViewModelFactory(ViewModelModule15 module, Provider<AppPreferences3> appStateProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<StrategyOverviewData> screenDataProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<MainRouter> mainRouterProvider) {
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
    return viewModel(module, appStateProvider.get(), strategyRepositoryProvider.get(), userRepositoryProvider.get(), localizationRepositoryProvider.get(), screenDataProvider.get(), remoteConfigApiProvider.get(), mainRouterProvider.get());
  }

  public static ViewModelModule15_ViewModelFactory create(ViewModelModule15 module, Provider<AppPreferences3> appStateProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<StrategyOverviewData> screenDataProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<MainRouter> mainRouterProvider) {
    return new ViewModelModule15_ViewModelFactory(module, appStateProvider, strategyRepositoryProvider, userRepositoryProvider, localizationRepositoryProvider, screenDataProvider, remoteConfigApiProvider, mainRouterProvider);
  }

  public static StrategyDetailsViewModel viewModel(ViewModelModule15 instance, AppPreferences3 appState, StrategyRepository strategyRepository, UserRepository userRepository, LocalizationRepository localizationRepository, StrategyOverviewData screenData, FeatureConfig remoteConfigApi, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, strategyRepository, userRepository, localizationRepository, screenData, remoteConfigApi, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
