/*
 * Builds FixedProfitViewModel through ProfitModule.viewModel from the FAQ source, app state,
 * investments service and router. The constructor and create() only store the module and four
 * providers. Each get() resolves all of them again and asks the module for a view model, so this
 * class keeps no instance between calls.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfitModule_ViewModelFactory implements Factory<FixedProfitViewModel> {
  public final ProfitModule module;
  public final Provider<Faq> faqProvider;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public ProfitModule_ViewModelFactory(ProfitModule module, Provider<Faq> faqProvider, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.faqProvider = faqProvider;
    this.appStateProvider = appStateProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public FixedProfitViewModel get() {
    // Values follow the module method's parameter order: FAQ, app state, investments service,
    // router. Swapping two of the same type would go unnoticed by the compiler, though here all
    // four types differ.
    return viewModel(module, faqProvider.get(), appStateProvider.get(), investmentRepositoryProvider.get(), mainRouterProvider.get());
  }

  public static ProfitModule_ViewModelFactory create(ProfitModule module, Provider<Faq> faqProvider, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    return new ProfitModule_ViewModelFactory(module, faqProvider, appStateProvider, investmentRepositoryProvider, mainRouterProvider);
  }

  /**
   * Builds the view model from dependencies already in hand. A null result fails here with a
   * NullPointerException.
   */
  public static FixedProfitViewModel viewModel(ProfitModule instance, Faq faq, AppState appState, InvestmentsService investmentRepository, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(faq, appState, investmentRepository, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
