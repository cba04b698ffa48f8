/*
 * Supplies the OkHttp Interceptor that AuthModule.provideAuthTokenInterceptor builds from AppState
 * and AuthFlow. get() resolves both providers in that order on every call and asks the module
 * again each time. A null from the module throws NullPointerException.
 */
package unnamed;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModule_ProvideAuthTokenInterceptorFactory implements Factory<Interceptor> {
  public final AuthModule module;
  public final Provider<AppState> appStateProvider;
  /**
   * Resolving AuthFlow goes through its own factory, which in turn pulls a view-model factory and
   * a router.
   */
  public final Provider<AuthFlow> authManagerProvider;

  public AuthModule_ProvideAuthTokenInterceptorFactory(AuthModule module, Provider<AppState> appStateProvider, Provider<AuthFlow> authManagerProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthTokenInterceptor(module, appStateProvider.get(), authManagerProvider.get());
  }

  public static AuthModule_ProvideAuthTokenInterceptorFactory create(AuthModule module, Provider<AppState> appStateProvider, Provider<AuthFlow> authManagerProvider) {
    return new AuthModule_ProvideAuthTokenInterceptorFactory(module, appStateProvider, authManagerProvider);
  }

  public static Interceptor provideAuthTokenInterceptor(AuthModule instance, AppState appState, AuthFlow authManager) {
    return Preconditions.checkNotNull(instance.provideAuthTokenInterceptor(appState, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
