/*
 * Supplies the AuthFlow binding to Dagger. On every get() it pulls a ViewModelFactory9 and a
 * MainRouter from their providers and passes them to AuthModule.authManager. The static
 * authManager method wraps that module call and throws NullPointerException if the module returns
 * null. Nothing here caches the result, so whether one AuthFlow is shared depends on how the
 * component wraps this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModule_AuthManagerFactory implements Factory<AuthFlow> {
  public final AuthModule module;
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public AuthModule_AuthManagerFactory(AuthModule module, Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public AuthFlow get() {
    return authManager(module, viewModelFactoryProvider.get(), mainRouterProvider.get());
  }

  public static AuthModule_AuthManagerFactory create(AuthModule module, Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<MainRouter> mainRouterProvider) {
    return new AuthModule_AuthManagerFactory(module, viewModelFactoryProvider, mainRouterProvider);
  }

  public static AuthFlow authManager(AuthModule instance, ViewModelFactory9 viewModelFactory, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.authManager(viewModelFactory, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
