/*
 * Produces a FingerprintPresenter from the AppLockRepository supplied by its provider.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintPresenterFactory implements Factory<FingerprintPresenter> {
  public final Provider<AppLockRepository> repositoryProvider;

  public FingerprintPresenterFactory(Provider<AppLockRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FingerprintPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static FingerprintPresenterFactory create(Provider<AppLockRepository> repositoryProvider) {
    return new FingerprintPresenterFactory(repositoryProvider);
  }

  /**
   * Static so the constructor call can be made without a factory instance, passing an already
   * obtained repository.
   */
  public static FingerprintPresenter newInstance(AppLockRepository repository) {
    return new FingerprintPresenter(repository);
  }
}
