/*
 * A Dagger factory that builds a PaymentActionsViewModel on each get(). It takes an AppState and a
 * MainRouter from its providers and passes them to the module's viewModel method. The static
 * helper throws rather than return null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentActionsViewModelModule_ViewModelFactory implements Factory<PaymentActionsViewModel> {
  public final PaymentActionsViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public PaymentActionsViewModelModule_ViewModelFactory(PaymentActionsViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public PaymentActionsViewModel get() {
    // Both providers are read on every call, so each view model gets whatever instances they
    // supply at that moment.
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with these arguments.
   */
  public static PaymentActionsViewModelModule_ViewModelFactory create(PaymentActionsViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    return new PaymentActionsViewModelModule_ViewModelFactory(module, appStateProvider, mainRouterProvider);
  }

  public static PaymentActionsViewModel viewModel(PaymentActionsViewModelModule instance, AppState appState, MainRouter mainRouter) {
    // checkNotNull returns its argument when that argument is not null, so the view model passes
    // straight through.
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
