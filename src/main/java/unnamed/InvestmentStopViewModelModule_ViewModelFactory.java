/*
 * Supplies InvestmentStopViewModel to Dagger. Each get() resolves the app state, router and
 * investments service from their providers and calls the module's viewModel through the static
 * helper, which throws if the module returns null. The factory itself keeps no view model; every
 * get() asks the module again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentStopViewModelModule_ViewModelFactory implements Factory<InvestmentStopViewModel> {
  public final InvestmentStopViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;

  /**
   * Stores providers only, so building the factory resolves nothing.
   */
  public InvestmentStopViewModelModule_ViewModelFactory(InvestmentStopViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider, Provider<InvestmentsService> investmentRepositoryProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  @Override
  public InvestmentStopViewModel get() {
    // Argument order must match the module method: state, router, then investment service.
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get(), investmentRepositoryProvider.get());
  }

  public static InvestmentStopViewModelModule_ViewModelFactory create(InvestmentStopViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider, Provider<InvestmentsService> investmentRepositoryProvider) {
    return new InvestmentStopViewModelModule_ViewModelFactory(module, appStateProvider, mainRouterProvider, investmentRepositoryProvider);
  }

  public static InvestmentStopViewModel viewModel(InvestmentStopViewModelModule instance, AppState appState, MainRouter mainRouter, InvestmentsService investmentRepository) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // view model.
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter, investmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
