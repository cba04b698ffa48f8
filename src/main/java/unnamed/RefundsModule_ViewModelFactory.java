/*
 * Builds a RefundsViewModel by calling RefundsModule.viewModel with an AppState, an
 * InvoiceService, a UserRepository, a BalanceRepository, a MainRouter and the RefundsData. get
 * pulls one value from each of the six providers per call and passes them to the static viewModel,
 * which also serves callers that already hold resolved instances. The factory keeps no instance
 * between calls, so each get runs the module method again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RefundsModule_ViewModelFactory implements Factory<RefundsViewModel> {
  public final RefundsModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvoiceService> paymentsRepositoryProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<BalanceRepository> balanceRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<RefundsData> dataProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public RefundsModule_ViewModelFactory(RefundsModule module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<RefundsData> dataProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public RefundsViewModel get() {
    // Arguments follow the module method's parameter order; adding a dependency means changing the
    // fields, constructor, create and viewModel together.
    return viewModel(module, appStateProvider.get(), paymentsRepositoryProvider.get(), userRepositoryProvider.get(), balanceRepositoryProvider.get(), mainRouterProvider.get(), dataProvider.get());
  }

  public static RefundsModule_ViewModelFactory create(RefundsModule module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<RefundsData> dataProvider) {
    return new RefundsModule_ViewModelFactory(module, appStateProvider, paymentsRepositoryProvider, userRepositoryProvider, balanceRepositoryProvider, mainRouterProvider, dataProvider);
  }

  public static RefundsViewModel viewModel(RefundsModule instance, AppState appState, InvoiceService paymentsRepository, UserRepository userRepository, BalanceRepository balanceRepository, MainRouter mainRouter, RefundsData data) {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.viewModel(appState, paymentsRepository, userRepository, balanceRepository, mainRouter, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
