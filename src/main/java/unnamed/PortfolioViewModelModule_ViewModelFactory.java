/*
 * Builds PortfolioViewModel through PortfolioViewModelModule.viewModel from a router, the app
 * state and the investments service. The constructor and create() only store the module and
 * providers. Each get() resolves all three providers and asks the module again, so this class
 * keeps no instance itself; any sharing of one view model is decided where this factory is used.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioViewModelModule_ViewModelFactory implements Factory<PortfolioViewModel> {
  public final PortfolioViewModelModule module;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;

  public PortfolioViewModelModule_ViewModelFactory(PortfolioViewModelModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
    this.appStateProvider = appStateProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  @Override
  public PortfolioViewModel get() {
    // Values are passed in the module method's order: router, app state, then investments service.
    return viewModel(module, mainRouterProvider.get(), appStateProvider.get(), investmentRepositoryProvider.get());
  }

  public static PortfolioViewModelModule_ViewModelFactory create(PortfolioViewModelModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider) {
    return new PortfolioViewModelModule_ViewModelFactory(module, mainRouterProvider, appStateProvider, investmentRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies already in hand. A null from the module fails here
   * with a NullPointerException.
   */
  public static PortfolioViewModel viewModel(PortfolioViewModelModule instance, MainRouter mainRouter, AppState appState, InvestmentsService investmentRepository) {
    return Preconditions.checkNotNull(instance.viewModel(mainRouter, appState, investmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
