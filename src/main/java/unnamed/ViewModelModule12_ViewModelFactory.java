package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule12_ViewModelFactory implements Factory<WalletViewModel> {
  public final ViewModelModule12 module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<BalanceRepository> balanceRepositoryProvider;
  public final Provider<KycPermissionsViewModel> viewModelProvider;
  public final Provider<PaymentMethods> resourceManagerProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public ViewModelModule12_ViewModelFactory(ViewModelModule12 module, Provider<AppPreferences3> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<KycPermissionsViewModel> viewModelProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<MainRouter> mainRouterProvider) {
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
    return viewModel(module, appStateProvider.get(), userRepositoryProvider.get(), balanceRepositoryProvider.get(), viewModelProvider.get(), resourceManagerProvider.get(), mainRouterProvider.get());
  }

  public static ViewModelModule12_ViewModelFactory create(ViewModelModule12 module, Provider<AppPreferences3> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<KycPermissionsViewModel> viewModelProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<MainRouter> mainRouterProvider) {
    return new ViewModelModule12_ViewModelFactory(module, appStateProvider, userRepositoryProvider, balanceRepositoryProvider, viewModelProvider, resourceManagerProvider, mainRouterProvider);
  }

  public static WalletViewModel viewModel(ViewModelModule12 instance, AppPreferences3 appState, UserRepository userRepository, BalanceRepository balanceRepository, KycPermissionsViewModel viewModel, PaymentMethods resourceManager, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, userRepository, balanceRepository, viewModel, resourceManager, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
