/*
 * Dagger factory that makes a WalletViewModel through WalletViewModelModule.viewModel, which
 * passes its six arguments straight to the WalletViewModel constructor. Each get() reads all six
 * providers and calls the module again. This class keeps no instance, even though the module
 * method is marked FeatureScope2.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletViewModelModule_ViewModelFactory implements Factory<WalletViewModel> {
  public final WalletViewModelModule module;
  public final Provider<AppState> appStateProvider;
  /**
   * A UserRepository is a UserApi, so it fills the module's UserApi parameter.
   */
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<BalanceRepository> balanceRepositoryProvider;
  public final Provider<KycPermissionsViewModel> viewModelProvider;
  public final Provider<PaymentMethods> resourceManagerProvider;
  /**
   * Supplies the router, the module's last argument.
   */
  public final Provider<MainRouter> mainRouterProvider;

  public WalletViewModelModule_ViewModelFactory(WalletViewModelModule module, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<KycPermissionsViewModel> viewModelProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public WalletViewModel get() {
    // Provider order follows the module parameters: state, user repository, balance repository,
    // KYC view model, payment methods, router. The values reach WalletViewModel in that same
    // order.
    return viewModel(module, appStateProvider.get(), userRepositoryProvider.get(), balanceRepositoryProvider.get(), viewModelProvider.get(), resourceManagerProvider.get(), mainRouterProvider.get());
  }

  /**
   * Same as the constructor: takes the module and the six providers.
   */
  public static WalletViewModelModule_ViewModelFactory create(WalletViewModelModule module, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<KycPermissionsViewModel> viewModelProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<MainRouter> mainRouterProvider) {
    return new WalletViewModelModule_ViewModelFactory(module, appStateProvider, userRepositoryProvider, balanceRepositoryProvider, viewModelProvider, resourceManagerProvider, mainRouterProvider);
  }

  /**
   * Wraps the module call so that a null WalletViewModel throws NullPointerException with this
   * message.
   */
  public static WalletViewModel viewModel(WalletViewModelModule instance, AppState appState, UserRepository userRepository, BalanceRepository balanceRepository, KycPermissionsViewModel viewModel, PaymentMethods resourceManager, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, userRepository, balanceRepository, viewModel, resourceManager, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
