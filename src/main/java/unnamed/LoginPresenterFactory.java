/*
 * Builds a LoginPresenter from login data, a features repository and a router, each taken from its
 * provider at the moment get() runs. create wraps the providers, and newInstance calls the
 * constructor directly, with no providers needed.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final Provider<LoginData> loginDataProvider;

  public final Provider<FeaturesRepository> featuresRepositoryProvider;

  public final Provider<Router> routerProvider;

  public LoginPresenterFactory(Provider<LoginData> loginDataProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider, Provider<Router> routerProvider) {
    this.loginDataProvider = loginDataProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached, so every get() returns a new LoginPresenter and queries all three
    // providers in the order loginData, featuresRepository, router.
    return newInstance(loginDataProvider.get(), featuresRepositoryProvider.get(), routerProvider.get());
  }

  public static LoginPresenterFactory create(Provider<LoginData> loginDataProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider, Provider<Router> routerProvider) {
    return new LoginPresenterFactory(loginDataProvider, featuresRepositoryProvider, routerProvider);
  }

  public static LoginPresenter newInstance(LoginData loginData,
      FeaturesRepository featuresRepository, Router router) {
    return new LoginPresenter(loginData, featuresRepository, router);
  }
}
