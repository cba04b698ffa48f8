/*
 * Supplies the revenue interceptor for HTTP requests: get() takes the view model from its
 * provider, and the module wraps it in a new RevenueInterceptor.
 */
package unnamed;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppsFlyerRevenueInterceptorFactory implements Factory<Interceptor> {
  public final AnalyticsModule module;
  public final Provider<AppsFlyerViewModel> viewModelProvider;

  public AnalyticsModule_ProvideAppsFlyerRevenueInterceptorFactory(AnalyticsModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Interceptor get() {
    // The module method has no scope, so each call yields a distinct interceptor around whatever
    // view model the provider returns at that moment.
    return provideAppsFlyerRevenueInterceptor(module, viewModelProvider.get());
  }

  public static AnalyticsModule_ProvideAppsFlyerRevenueInterceptorFactory create(AnalyticsModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    return new AnalyticsModule_ProvideAppsFlyerRevenueInterceptorFactory(module, viewModelProvider);
  }

  public static Interceptor provideAppsFlyerRevenueInterceptor(AnalyticsModule instance, AppsFlyerViewModel viewModel) {
    // The message names the rule the module method would break by returning null.
    return Preconditions.checkNotNull(instance.provideAppsFlyerRevenueInterceptor(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
