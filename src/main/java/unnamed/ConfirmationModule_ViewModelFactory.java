/*
 * On each get, builds a DepositConfirmationViewModel by resolving the app state, invoice service,
 * main router and confirmation data from their providers and passing them to the module's
 * viewModel. create wraps the module and the four providers. The static viewModel takes ready
 * values and fails if the module returns null. Nothing is cached, so every get gives a new view
 * model.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmationModule_ViewModelFactory implements Factory<DepositConfirmationViewModel> {
  public final ConfirmationModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvoiceService> paymentsRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<ConfirmationData> dataProvider;

  public ConfirmationModule_ViewModelFactory(ConfirmationModule module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<ConfirmationData> dataProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public DepositConfirmationViewModel get() {
    // The providers are resolved left to right, the app state first and the confirmation data
    // last, before the module is called.
    return viewModel(module, appStateProvider.get(), paymentsRepositoryProvider.get(), mainRouterProvider.get(), dataProvider.get());
  }

  public static ConfirmationModule_ViewModelFactory create(ConfirmationModule module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<ConfirmationData> dataProvider) {
    return new ConfirmationModule_ViewModelFactory(module, appStateProvider, paymentsRepositoryProvider, mainRouterProvider, dataProvider);
  }

  public static DepositConfirmationViewModel viewModel(ConfirmationModule instance, AppState appState, InvoiceService paymentsRepository, MainRouter mainRouter, ConfirmationData data) {
    return Preconditions.checkNotNull(instance.viewModel(appState, paymentsRepository, mainRouter, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
