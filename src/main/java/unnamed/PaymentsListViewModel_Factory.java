/*
 * Dagger factory that builds a PaymentsListViewModel through the module's viewModel method with
 * seven dependencies. Each get() takes a value from every provider, in constructor order, and
 * passes them with the module to the static viewModel helper. That helper calls the module method
 * and throws a NullPointerException if it returns null. create and the constructor only store
 * their arguments, without checks.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsListViewModel_Factory implements Factory<PaymentsListViewModel> {
  public final PaymentsListModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<InvoiceService> paymentsRepositoryProvider;

  public final Provider<UserApi> userRepositoryProvider;

  public final Provider<BalanceRepository> balanceRepositoryProvider;

  public final Provider<KycPermissionsViewModel> kycViewModelProvider;

  public final Provider<Navigator2> routerProvider;

  /**
   * Supplies the PaymentsListData that get() passes as the last, data, argument.
   */
  public final Provider<PaymentsListData> dateProvider;

  public PaymentsListViewModel_Factory(PaymentsListModule module,
      Provider<AppState> stateProvider,
      Provider<InvoiceService> paymentsRepositoryProvider,
      Provider<UserApi> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<KycPermissionsViewModel> kycViewModelProvider,
      Provider<Navigator2> routerProvider, Provider<PaymentsListData> dateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.kycViewModelProvider = kycViewModelProvider;
    this.routerProvider = routerProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public PaymentsListViewModel get() {
    // Nothing here caches the model; whether repeated calls share one instance depends on the
    // module method and the providers.
    return viewModel(module, stateProvider.get(), paymentsRepositoryProvider.get(), userRepositoryProvider.get(), balanceRepositoryProvider.get(), kycViewModelProvider.get(), routerProvider.get(), dateProvider.get());
  }

  public static PaymentsListViewModel_Factory create(PaymentsListModule module,
      Provider<AppState> stateProvider,
      Provider<InvoiceService> paymentsRepositoryProvider,
      Provider<UserApi> userRepositoryProvider, Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<KycPermissionsViewModel> kycViewModelProvider,
      Provider<Navigator2> routerProvider, Provider<PaymentsListData> dateProvider) {
    return new PaymentsListViewModel_Factory(module, stateProvider, paymentsRepositoryProvider, userRepositoryProvider, balanceRepositoryProvider, kycViewModelProvider, routerProvider, dateProvider);}

  /**
   * Static so callers already holding the values can build the model without providers; the module
   * is the receiver of the call, not one of the seven dependencies.
   */
  public static PaymentsListViewModel viewModel(PaymentsListModule instance,
      AppState state, InvoiceService paymentsRepository, UserApi userRepository,
      BalanceRepository balanceRepository, KycPermissionsViewModel kycViewModel,
      Navigator2 router, PaymentsListData data) {
    PaymentsListViewModel result = instance.viewModel(state, paymentsRepository, userRepository, balanceRepository, kycViewModel, router, data);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
