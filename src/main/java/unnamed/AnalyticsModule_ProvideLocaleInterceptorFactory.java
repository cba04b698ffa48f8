/*
 * Supplies the interceptor the module builds as a new AcceptLanguageInterceptor. It needs no
 * dependency, so the factory holds only the module.
 */
package unnamed;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideLocaleInterceptorFactory implements Factory<Interceptor> {
  public final AnalyticsModule module;

  public AnalyticsModule_ProvideLocaleInterceptorFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Every call yields a fresh interceptor, since the module constructs one each time.
    return provideLocaleInterceptor(module);
  }

  public static AnalyticsModule_ProvideLocaleInterceptorFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideLocaleInterceptorFactory(module);
  }

  public static Interceptor provideLocaleInterceptor(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideLocaleInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
