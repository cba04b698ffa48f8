package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentViewModelModule_ViewModelFactory implements Factory<PaymentActionsViewModel> {
  public final InvestmentViewModelModule module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public InvestmentViewModelModule_ViewModelFactory(InvestmentViewModelModule module, Provider<AppPreferences3> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public PaymentActionsViewModel get() {
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get());
  }

  public static InvestmentViewModelModule_ViewModelFactory create(InvestmentViewModelModule module, Provider<AppPreferences3> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    return new InvestmentViewModelModule_ViewModelFactory(module, appStateProvider, mainRouterProvider);
  }

  public static PaymentActionsViewModel viewModel(InvestmentViewModelModule instance, AppPreferences3 appState, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
