/*
 * Builds InvestmentDetailsViewModel2 for the stop-investment screen through
 * StopInvestmentModule.viewModel. A component calls create() once with the module and four
 * providers. Each get() then draws app state, the investments service, the InvestmentWrapper and
 * the main router from those providers and passes them on. The factory keeps no instance, so
 * whether each get() returns a new view model depends on how the component wraps it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StopInvestmentModule_ViewModelFactory implements Factory<InvestmentDetailsViewModel2> {
  public final StopInvestmentModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;
  public final Provider<InvestmentWrapper> screenDataProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public StopInvestmentModule_ViewModelFactory(StopInvestmentModule module, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<InvestmentWrapper> screenDataProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.screenDataProvider = screenDataProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public InvestmentDetailsViewModel2 get() {
    // Arguments follow the module method's parameter order. The four values all have different
    // types, so putting two of them in the wrong order fails to compile rather than failing at run
    // time.
    return viewModel(module, appStateProvider.get(), investmentRepositoryProvider.get(), screenDataProvider.get(), mainRouterProvider.get());
  }

  public static StopInvestmentModule_ViewModelFactory create(StopInvestmentModule module, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<InvestmentWrapper> screenDataProvider, Provider<MainRouter> mainRouterProvider) {
    return new StopInvestmentModule_ViewModelFactory(module, appStateProvider, investmentRepositoryProvider, screenDataProvider, mainRouterProvider);
  }

  public static InvestmentDetailsViewModel2 viewModel(StopInvestmentModule instance, AppState appState, InvestmentsService investmentRepository, InvestmentWrapper screenData, MainRouter mainRouter) {
    // Rejects a null view model with a NullPointerException.
    return Preconditions.checkNotNull(instance.viewModel(appState, investmentRepository, screenData, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
