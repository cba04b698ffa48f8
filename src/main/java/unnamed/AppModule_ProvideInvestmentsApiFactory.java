/*
 * Builds the InvestmentApi from two interceptor sets handed to AppModule.provideInvestmentsApi.
 * get() resolves the qualified set and then the network-interceptor set and passes them in that
 * order; the static helper throws NullPointerException if the module returns null.
 */
package unnamed;

import java.util.Set;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideInvestmentsApiFactory implements Factory<InvestmentApi> {
  public final AppModule module;
  public final Provider<Set<Interceptor>> namedSetOfInterceptorProvider;
  /**
   * Both fields have the type Provider<Set<Interceptor>>, so only their position tells them apart;
   * swapping them in create or the constructor would still compile and hand each set to the wrong
   * parameter.
   */
  public final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public AppModule_ProvideInvestmentsApiFactory(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.namedSetOfInterceptorProvider = namedSetOfInterceptorProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public InvestmentApi get() {
    return provideInvestmentsApi(module, namedSetOfInterceptorProvider.get(), networkInterceptorsProvider.get());
  }

  public static AppModule_ProvideInvestmentsApiFactory create(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new AppModule_ProvideInvestmentsApiFactory(module, namedSetOfInterceptorProvider, networkInterceptorsProvider);
  }

  public static InvestmentApi provideInvestmentsApi(AppModule instance, Set<Interceptor> namedSetOfInterceptor, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNull(instance.provideInvestmentsApi(namedSetOfInterceptor, networkInterceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
