/*
 * Supplies TraderFeedViewModel instances by reading one value from each of six providers and
 * passing them, with the module instance, to the module's viewModel method. Neither the
 * constructor nor create reads any provider. Each get() call reads all six again and builds a new
 * view model, and the static viewModel turns a null result into an exception.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TraderFeedViewModelModule_ViewModelFactory implements Factory<TraderFeedViewModel> {
  public final TraderFeedViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<Strategy> strategyProvider;
  /**
   * get() unboxes this value into the module's boolean parameter, so the provider must not supply
   * null.
   */
  public final Provider<Boolean> deepLinkProvider;
  public final Provider<UserPreferences> settingsRepositoryProvider;
  public final Provider<CommunicationRepository> communicationRepositoryProvider;

  public TraderFeedViewModelModule_ViewModelFactory(TraderFeedViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider, Provider<Strategy> strategyProvider, Provider<Boolean> deepLinkProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<CommunicationRepository> communicationRepositoryProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.strategyProvider = strategyProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.communicationRepositoryProvider = communicationRepositoryProvider;
  }

  @Override
  public TraderFeedViewModel get() {
    // The providers are read in the same order as the parameters of the static viewModel and of
    // the module method, and all of them are read before the module is called.
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get(), strategyProvider.get(), deepLinkProvider.get(), settingsRepositoryProvider.get(), communicationRepositoryProvider.get());
  }

  public static TraderFeedViewModelModule_ViewModelFactory create(TraderFeedViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider, Provider<Strategy> strategyProvider, Provider<Boolean> deepLinkProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<CommunicationRepository> communicationRepositoryProvider) {
    return new TraderFeedViewModelModule_ViewModelFactory(module, appStateProvider, mainRouterProvider, strategyProvider, deepLinkProvider, settingsRepositoryProvider, communicationRepositoryProvider);
  }

  /**
   * Being static, it needs only a module instance and no factory. Preconditions.checkNotNull
   * throws NullPointerException with the given message if the module returns null.
   */
  public static TraderFeedViewModel viewModel(TraderFeedViewModelModule instance, AppState appState, MainRouter mainRouter, Strategy strategy, Boolean deepLink, UserPreferences settingsRepository, CommunicationRepository communicationRepository) {
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter, strategy, deepLink, settingsRepository, communicationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
