/*
 * Supplies the interceptor from the module's registration-cookie method, which wraps the view
 * model taken from the provider in a RegistrationCookieInterceptor. create and the constructor
 * only store the module and that provider.
 */
package unnamed;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppsFlyerRegistrationCookieInterceptorFactory implements Factory<Interceptor> {
  public final AnalyticsModule module;
  public final Provider<AppsFlyerViewModel> viewModelProvider;

  public AnalyticsModule_ProvideAppsFlyerRegistrationCookieInterceptorFactory(AnalyticsModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Interceptor get() {
    // The view model is resolved on each call, and the module constructs a new interceptor every
    // time, so two calls to get() yield two interceptors.
    return provideAppsFlyerRegistrationCookieInterceptor(module, viewModelProvider.get());
  }

  public static AnalyticsModule_ProvideAppsFlyerRegistrationCookieInterceptorFactory create(AnalyticsModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    return new AnalyticsModule_ProvideAppsFlyerRegistrationCookieInterceptorFactory(module, viewModelProvider);
  }

  public static Interceptor provideAppsFlyerRegistrationCookieInterceptor(AnalyticsModule instance, AppsFlyerViewModel viewModel) {
    // A null interceptor from the module stops here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAppsFlyerRegistrationCookieInterceptor(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
