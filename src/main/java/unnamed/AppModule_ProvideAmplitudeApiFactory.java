/*
 * Creates the AmplitudeUserApi by giving AppModule two inputs: a set of OkHttp interceptors and
 * one extra interceptor. get() resolves the set first, then the single interceptor, and hands both
 * to the static helper. That helper calls the module and refuses a null result. The factory itself
 * holds only the module and the two providers.
 */
package unnamed;

import java.util.Set;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAmplitudeApiFactory implements Factory<AmplitudeUserApi> {
  public final AppModule module;
  /**
   * A qualified set of interceptors, kept apart from the single-interceptor provider below; what
   * the module does with each is decided inside AppModule.
   */
  public final Provider<Set<Interceptor>> namedSetOfInterceptorProvider;
  public final Provider<Interceptor> amplitudeAuthInterceptorProvider;

  public AppModule_ProvideAmplitudeApiFactory(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Interceptor> amplitudeAuthInterceptorProvider) {
    this.module = module;
    this.namedSetOfInterceptorProvider = namedSetOfInterceptorProvider;
    this.amplitudeAuthInterceptorProvider = amplitudeAuthInterceptorProvider;
  }

  @Override
  public AmplitudeUserApi get() {
    return provideAmplitudeApi(module, namedSetOfInterceptorProvider.get(), amplitudeAuthInterceptorProvider.get());
  }

  public static AppModule_ProvideAmplitudeApiFactory create(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Interceptor> amplitudeAuthInterceptorProvider) {
    return new AppModule_ProvideAmplitudeApiFactory(module, namedSetOfInterceptorProvider, amplitudeAuthInterceptorProvider);
  }

  public static AmplitudeUserApi provideAmplitudeApi(AppModule instance, Set<Interceptor> namedSetOfInterceptor, Interceptor amplitudeAuthInterceptor) {
    return Preconditions.checkNotNull(instance.provideAmplitudeApi(namedSetOfInterceptor, amplitudeAuthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
