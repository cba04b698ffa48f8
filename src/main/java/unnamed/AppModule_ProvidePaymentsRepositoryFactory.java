/*
 * Assembles the InvoiceService from a PaymentApi, PaymentMethods and FeatureConfig through
 * AppModule.providePaymentsRepository. Providers are stored at construction and resolved only in
 * get(), in the order API, payment methods, feature config. The static helper then invokes the
 * module and throws NullPointerException on a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePaymentsRepositoryFactory implements Factory<InvoiceService> {
  public final AppModule module;
  public final Provider<PaymentApi> paymentsApiProvider;
  /**
   * Field names differ from their types: resourceManagerProvider yields PaymentMethods and
   * remoteConfigApiProvider yields FeatureConfig, and the types, not the names, decide what the
   * module receives.
   */
  public final Provider<PaymentMethods> resourceManagerProvider;
  public final Provider<FeatureConfig> remoteConfigApiProvider;

  public AppModule_ProvidePaymentsRepositoryFactory(AppModule module, Provider<PaymentApi> paymentsApiProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<FeatureConfig> remoteConfigApiProvider) {
    this.module = module;
    this.paymentsApiProvider = paymentsApiProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public InvoiceService get() {
    // If the PaymentApi provider throws, the other two are never asked, since arguments are
    // evaluated left to right.
    return providePaymentsRepository(module, paymentsApiProvider.get(), resourceManagerProvider.get(), remoteConfigApiProvider.get());
  }

  public static AppModule_ProvidePaymentsRepositoryFactory create(AppModule module, Provider<PaymentApi> paymentsApiProvider, Provider<PaymentMethods> resourceManagerProvider, Provider<FeatureConfig> remoteConfigApiProvider) {
    return new AppModule_ProvidePaymentsRepositoryFactory(module, paymentsApiProvider, resourceManagerProvider, remoteConfigApiProvider);
  }

  public static InvoiceService providePaymentsRepository(AppModule instance, PaymentApi paymentsApi, PaymentMethods resourceManager, FeatureConfig remoteConfigApi) {
    return Preconditions.checkNotNull(instance.providePaymentsRepository(paymentsApi, resourceManager, remoteConfigApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
