/*
 * Builds StrategyDetailViewModel through StrategyDetailModule.viewModel from eleven providers.
 * Seven of them supply app-wide services: state, the user repository, user preferences, the
 * strategy repository, URLs, the main router and the feature config. The other four supply
 * per-screen values: the strategy, its filter, the start tab and the deep-link flag. A component
 * calls create() once; every get() then draws a value from each provider and passes them to the
 * static viewModel. The factory holds no view model itself, so reuse across calls depends on how
 * the component wraps it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StrategyDetailModule_ViewModelFactory implements Factory<StrategyDetailViewModel> {
  public final StrategyDetailModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<UserPreferences> settingsRepositoryProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<UrlsRepository> urlsRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<Strategy> strategyProvider;
  public final Provider<Strategy.Filter> strategyFilterProvider;
  /**
   * Can yield null if it is backed by StrategyDetailModule.provideTabIndex, whose factory applies
   * no null check.
   */
  public final Provider<StrategyDetailTab> tabIndexProvider;
  public final Provider<Boolean> deepLinkProvider;
  public final Provider<FeatureConfig> remoteConfigApiProvider;

  public StrategyDetailModule_ViewModelFactory(StrategyDetailModule module, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<Strategy> strategyProvider, Provider<Strategy.Filter> strategyFilterProvider, Provider<StrategyDetailTab> tabIndexProvider, Provider<Boolean> deepLinkProvider, Provider<FeatureConfig> remoteConfigApiProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.urlsRepositoryProvider = urlsRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.strategyProvider = strategyProvider;
    this.strategyFilterProvider = strategyFilterProvider;
    this.tabIndexProvider = tabIndexProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public StrategyDetailViewModel get() {
    // Each get() pulls all eleven values anew, in the module method's parameter order. Nothing is
    // cached here, so a strategy or tab that changed in its provider shows up in the next view
    // model built.
    return viewModel(module, appStateProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), strategyRepositoryProvider.get(), urlsRepositoryProvider.get(), mainRouterProvider.get(), strategyProvider.get(), strategyFilterProvider.get(), tabIndexProvider.get(), deepLinkProvider.get(), remoteConfigApiProvider.get());
  }

  public static StrategyDetailModule_ViewModelFactory create(StrategyDetailModule module, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<Strategy> strategyProvider, Provider<Strategy.Filter> strategyFilterProvider, Provider<StrategyDetailTab> tabIndexProvider, Provider<Boolean> deepLinkProvider, Provider<FeatureConfig> remoteConfigApiProvider) {
    return new StrategyDetailModule_ViewModelFactory(module, appStateProvider, userRepositoryProvider, settingsRepositoryProvider, strategyRepositoryProvider, urlsRepositoryProvider, mainRouterProvider, strategyProvider, strategyFilterProvider, tabIndexProvider, deepLinkProvider, remoteConfigApiProvider);
  }

  public static StrategyDetailViewModel viewModel(StrategyDetailModule instance, AppState appState, UserRepository userRepository, UserPreferences settingsRepository, StrategyRepository strategyRepository, UrlsRepository urlsRepository, MainRouter mainRouter, Strategy strategy, Strategy.Filter strategyFilter, StrategyDetailTab tabIndex, Boolean deepLink, FeatureConfig remoteConfigApi) {
    // Only the returned view model is null-checked; the arguments, such as a null tab, reach the
    // module method as they are.
    return Preconditions.checkNotNull(instance.viewModel(appState, userRepository, settingsRepository, strategyRepository, urlsRepository, mainRouter, strategy, strategyFilter, tabIndex, deepLink, remoteConfigApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
