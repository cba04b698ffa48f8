/*
 * Creates the MtaApi by passing one qualified set of OkHttp interceptors to
 * AppModule.provideMtaApi. The set is fetched from its provider only inside get(). The static
 * helper then calls the module and turns a null result into a NullPointerException.
 */
package unnamed;

import java.util.Set;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideMtaApiFactory implements Factory<MtaApi> {
  public final AppModule module;
  public final Provider<Set<Interceptor>> namedSetOfInterceptorProvider;

  public AppModule_ProvideMtaApiFactory(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider) {
    this.module = module;
    this.namedSetOfInterceptorProvider = namedSetOfInterceptorProvider;
  }

  @Override
  public MtaApi get() {
    return provideMtaApi(module, namedSetOfInterceptorProvider.get());
  }

  /**
   * Takes a provider rather than a value, so the interceptor set is not resolved until this
   * factory is first asked.
   */
  public static AppModule_ProvideMtaApiFactory create(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider) {
    return new AppModule_ProvideMtaApiFactory(module, namedSetOfInterceptorProvider);
  }

  public static MtaApi provideMtaApi(AppModule instance, Set<Interceptor> namedSetOfInterceptor) {
    return Preconditions.checkNotNull(instance.provideMtaApi(namedSetOfInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
