/*
 * Dagger factory that makes a TransactionsViewModel through WalletModule.viewModel from five
 * provided dependencies: app state, balance repository, a KycPermissionsViewModel, a
 * PaymentMethods value and the main router. Each get() reads every provider again and calls the
 * module, and the static viewModel method turns a null result into an exception.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletModule_ViewModelFactory implements Factory<TransactionsViewModel> {
  public final WalletModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<BalanceRepository> balanceRepositoryProvider;
  /**
   * Supplies the KycPermissionsViewModel that the module gets as its third argument.
   */
  public final Provider<KycPermissionsViewModel> viewModelProvider;
  /**
   * Supplies the PaymentMethods argument, fourth in the module call.
   */
  public final Provider<PaymentMethods> resourceManagerProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public WalletModule_ViewModelFactory(WalletModule module, Provider<AppState> appStateProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<KycPermissionsViewModel> viewModelProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Provider order must match the module parameters: state, balance repository, KYC view model,
    // payment methods, router.
    return viewModel(module, appStateProvider.get(), balanceRepositoryProvider.get(), viewModelProvider.get(), resourceManagerProvider.get(), mainRouterProvider.get());
  }

  public static WalletModule_ViewModelFactory create(WalletModule module, Provider<AppState> appStateProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<KycPermissionsViewModel> viewModelProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<MainRouter> mainRouterProvider) {
    return new WalletModule_ViewModelFactory(module, appStateProvider, balanceRepositoryProvider, viewModelProvider, resourceManagerProvider, mainRouterProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message.
   */
  public static TransactionsViewModel viewModel(WalletModule instance, AppState appState, BalanceRepository balanceRepository, KycPermissionsViewModel viewModel, PaymentMethods resourceManager, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, balanceRepository, viewModel, resourceManager, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
