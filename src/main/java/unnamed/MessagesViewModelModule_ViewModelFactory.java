/*
 * Dagger factory for MessagesViewModel. It keeps the module and one provider per dependency. Each
 * get() call asks every provider for a value and passes the values to the module's viewModel
 * method. create builds the factory from the same providers. The static viewModel method lets a
 * caller that already has the values go straight to the module. The factory itself stores no
 * instance, so any reuse of one view model has to come from whatever wraps it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagesViewModelModule_ViewModelFactory implements Factory<MessagesViewModel> {
  public final MessagesViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<CommunicationRepository> communicationRepositoryProvider;
  public final Provider<LocalizationRepository> localizationRepositoryProvider;
  public final Provider<Strategy> strategyProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public MessagesViewModelModule_ViewModelFactory(MessagesViewModelModule module, Provider<AppState> appStateProvider, Provider<CommunicationRepository> communicationRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<Strategy> strategyProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.communicationRepositoryProvider = communicationRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.strategyProvider = strategyProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Providers are resolved in the order of the module method's parameters, each one again on
    // every call.
    return viewModel(module, appStateProvider.get(), communicationRepositoryProvider.get(), localizationRepositoryProvider.get(), strategyProvider.get(), mainRouterProvider.get());
  }

  public static MessagesViewModelModule_ViewModelFactory create(MessagesViewModelModule module, Provider<AppState> appStateProvider, Provider<CommunicationRepository> communicationRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<Strategy> strategyProvider, Provider<MainRouter> mainRouterProvider) {
    return new MessagesViewModelModule_ViewModelFactory(module, appStateProvider, communicationRepositoryProvider, localizationRepositoryProvider, strategyProvider, mainRouterProvider);
  }

  public static MessagesViewModel viewModel(MessagesViewModelModule instance, AppState appState, CommunicationRepository communicationRepository, LocalizationRepository localizationRepository, Strategy strategy, MainRouter mainRouter) {
    // A null result becomes a NullPointerException with this message, so a MessagesViewModel
    // returned from here is never null.
    return Preconditions.checkNotNull(instance.viewModel(appState, communicationRepository, localizationRepository, strategy, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
