/*
 * Dagger factory that supplies an OkHttp Interceptor. Each get call pulls a view model from its
 * provider and passes it to AnalyticsModule's provider method, so every call builds a new
 * interceptor. create only wraps the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.Interceptor;

public final class AppsFlyerInterceptorFactory implements Factory<Interceptor> {
  public final AnalyticsModule module;

  public final Provider<AppsFlyerViewModel> viewModelProvider;

  public AppsFlyerInterceptorFactory(AnalyticsModule module,
      Provider<AppsFlyerViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Interceptor get() {
    return provideAppsFlyerAgentInterceptor(module, viewModelProvider.get());
  }

  public static AppsFlyerInterceptorFactory create(AnalyticsModule module,
      Provider<AppsFlyerViewModel> viewModelProvider) {
    return new AppsFlyerInterceptorFactory(module, viewModelProvider);
  }

  public static Interceptor provideAppsFlyerAgentInterceptor(AnalyticsModule module,
      AppsFlyerViewModel viewModel) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of handing null to OkHttp.
    return Preconditions.checkNotNull(module.provideAppsFlyerAgentInterceptor(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
