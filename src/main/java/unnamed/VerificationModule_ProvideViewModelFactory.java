/*
 * Dagger factory that builds a VerifyCodeViewModel. It keeps the module and five providers; each
 * get() pulls one value from every provider and hands them, in a fixed order, to the module's
 * provideViewModel method, then checks the result for null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationModule_ProvideViewModelFactory implements Factory<VerifyCodeViewModel> {
  /**
   * Module instance whose provideViewModel method creates the view model.
   */
  public final VerificationModule module;
  public final Provider<AppState> stateProvider;
  public final Provider<UserApi> userRepoProvider;
  public final Provider<InvoiceService> paymentsRepoProvider;
  public final Provider<Navigator2> routerProvider;
  public final Provider<VerificationData> dataProvider;

  /**
   * Only stores its arguments; no provider is queried until get() runs.
   */
  public VerificationModule_ProvideViewModelFactory(VerificationModule module,
      Provider<AppState> stateProvider,
      Provider<UserApi> userRepoProvider,
      Provider<InvoiceService> paymentsRepoProvider,
      Provider<Navigator2> routerProvider,
      Provider<VerificationData> dataProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.userRepoProvider = userRepoProvider;
    this.paymentsRepoProvider = paymentsRepoProvider;
    this.routerProvider = routerProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Static creation entry that forwards its arguments unchanged to the constructor.
   */
  public static VerificationModule_ProvideViewModelFactory create(VerificationModule module,
      Provider<AppState> stateProvider, Provider<UserApi> userRepoProvider,
      Provider<InvoiceService> paymentsRepoProvider, Provider<Navigator2> routerProvider,
      Provider<VerificationData> dataProvider) {
    return new VerificationModule_ProvideViewModelFactory(module, stateProvider, userRepoProvider, paymentsRepoProvider, routerProvider, dataProvider);
  }

  /**
   * Can be called directly with ready values; argument order must match the module method's
   * parameters, and a null result throws NullPointerException with this message.
   */
  public static VerifyCodeViewModel provideViewModel(VerificationModule instance, AppState state, UserApi userRepo, InvoiceService paymentsRepo, Navigator2 router, VerificationData data) {
    return Preconditions.checkNotNull(instance.provideViewModel(state, userRepo, paymentsRepo, router, data), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
public VerifyCodeViewModel get() {
    // Each call reads all five providers anew and creates a new view model; nothing is cached
    // here.
    return provideViewModel(module, stateProvider.get(), userRepoProvider.get(), paymentsRepoProvider.get(), routerProvider.get(), dataProvider.get());
  }
}
