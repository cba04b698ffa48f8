/*
 * Builds a CongratulationsPresenter from a Router and a FeaturesRepository. get resolves both
 * providers and calls newInstance, which calls the constructor, and create wraps the two
 * providers.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CongratulationsPresenter_Factory implements Factory<CongratulationsPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<FeaturesRepository> featuresRepositoryProvider;

  public CongratulationsPresenter_Factory(Provider<Router> routerProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
  }

  @Override
  public CongratulationsPresenter get() {
    // Each call takes fresh values from both providers and builds a new presenter.
    return newInstance(routerProvider.get(), featuresRepositoryProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static CongratulationsPresenter_Factory create(Provider<Router> routerProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider) {
    return new CongratulationsPresenter_Factory(routerProvider, featuresRepositoryProvider);
  }

  /**
   * Builds the presenter from ready values without needing providers.
   */
  public static CongratulationsPresenter newInstance(Router router,
      FeaturesRepository featuresRepository) {
    return new CongratulationsPresenter(router, featuresRepository);
  }
}
