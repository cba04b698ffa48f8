/*
 * Supplies the OkHttpClient by passing AuthConfig and two interceptor sets to
 * AuthModule.provideHttpClient. get() resolves all three providers on every call, in parameter
 * order, and a null result throws NullPointerException. Both sets have the same type, so only
 * their position tells them apart.
 */
package unnamed;

import java.util.Set;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  public final AuthModule module;
  public final Provider<AuthConfig> authSettingsProvider;
  /**
   * The first Set<Interceptor> argument of provideHttpClient. Swapping this field with
   * networkInterceptorsProvider in get() would hand each set to the other parameter, and the
   * compiler would not notice.
   */
  public final Provider<Set<Interceptor>> namedSetOfInterceptorProvider;
  public final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public AuthModule_ProvideHttpClientFactory(AuthModule module, Provider<AuthConfig> authSettingsProvider, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.authSettingsProvider = authSettingsProvider;
    this.namedSetOfInterceptorProvider = namedSetOfInterceptorProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, authSettingsProvider.get(), namedSetOfInterceptorProvider.get(), networkInterceptorsProvider.get());
  }

  public static AuthModule_ProvideHttpClientFactory create(AuthModule module, Provider<AuthConfig> authSettingsProvider, Provider<Set<Interceptor>> namedSetOfInterceptorProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new AuthModule_ProvideHttpClientFactory(module, authSettingsProvider, namedSetOfInterceptorProvider, networkInterceptorsProvider);
  }

  public static OkHttpClient provideHttpClient(AuthModule instance, AuthConfig authSettings, Set<Interceptor> namedSetOfInterceptor, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNull(instance.provideHttpClient(authSettings, namedSetOfInterceptor, networkInterceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
