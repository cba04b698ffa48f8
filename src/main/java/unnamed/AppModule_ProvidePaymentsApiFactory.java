/*
 * Creates the PaymentApi from two interceptor sets given to AppModule.providePaymentsApi. get()
 * resolves the qualified set, then the network set, and the static helper calls the module and
 * refuses null.
 */
package unnamed;

import java.util.Set;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePaymentsApiFactory implements Factory<PaymentApi> {
  public final AppModule module;
  public final Provider<Set<Interceptor>> namedSetOfInterceptorProvider;
  /**
   * This field has the same type as the one above, so the two are told apart only by position. The
   * order in the constructor, create and the module call must stay aligned, or each set lands in
   * the wrong parameter without a compile error.
   */
  public final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public AppModule_ProvidePaymentsApiFactory(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.namedSetOfInterceptorProvider = namedSetOfInterceptorProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public PaymentApi get() {
    return providePaymentsApi(module, namedSetOfInterceptorProvider.get(), networkInterceptorsProvider.get());
  }

  public static AppModule_ProvidePaymentsApiFactory create(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new AppModule_ProvidePaymentsApiFactory(module, namedSetOfInterceptorProvider, networkInterceptorsProvider);
  }

  public static PaymentApi providePaymentsApi(AppModule instance, Set<Interceptor> namedSetOfInterceptor, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNull(instance.providePaymentsApi(namedSetOfInterceptor, networkInterceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
