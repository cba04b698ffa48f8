/*
 * Builds an InvestmentAlertViewModel through EditAlertProvider.viewModel. The constructor and
 * create only store the module and the five providers, and nothing is read from them until get.
 * get reads one value from each provider, in the order app state, investment, alert, investments
 * service and router, and passes them with the module to the static viewModel. viewModel calls the
 * module and throws a NullPointerException with the message shown when the module returns null.
 * Each get asks the providers again, so whether view models or inputs are shared depends on those
 * providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditAlertProvider_ViewModelFactory implements Factory<InvestmentAlertViewModel> {
  public final EditAlertProvider module;
  public final Provider<AppState> appStateProvider;
  public final Provider<Investment> investmentProvider;
  public final Provider<InvestmentAlert2> alertProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public EditAlertProvider_ViewModelFactory(EditAlertProvider module, Provider<AppState> appStateProvider, Provider<Investment> investmentProvider, Provider<InvestmentAlert2> alertProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentProvider = investmentProvider;
    this.alertProvider = alertProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public InvestmentAlertViewModel get() {
    // Arguments are read left to right, so a provider that throws stops the later reads and the
    // module is never called.
    return viewModel(module, appStateProvider.get(), investmentProvider.get(), alertProvider.get(), investmentRepositoryProvider.get(), mainRouterProvider.get());
  }

  public static EditAlertProvider_ViewModelFactory create(EditAlertProvider module, Provider<AppState> appStateProvider, Provider<Investment> investmentProvider, Provider<InvestmentAlert2> alertProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    return new EditAlertProvider_ViewModelFactory(module, appStateProvider, investmentProvider, alertProvider, investmentRepositoryProvider, mainRouterProvider);
  }

  public static InvestmentAlertViewModel viewModel(EditAlertProvider instance, AppState appState, Investment investment, InvestmentAlert2 alert, InvestmentsService investmentRepository, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, investment, alert, investmentRepository, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
