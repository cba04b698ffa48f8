/*
 * Supplies a UrlsRepository by passing a FeatureConfig from its provider to the module's
 * provideUrlsRepository. The static helper can be called without a factory instance, and it throws
 * a NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlsRepositoryFactory implements Factory<UrlsRepository> {
  public final AppModule module;

  public final Provider<FeatureConfig> remoteConfigApiProvider;

  public UrlsRepositoryFactory(AppModule module, Provider<FeatureConfig> remoteConfigApiProvider) {
    this.module = module;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public UrlsRepository get() {
    // A new FeatureConfig is requested on each get(), and no UrlsRepository is cached here.
    return provideUrlsRepository(module, remoteConfigApiProvider.get());
  }

  public static UrlsRepositoryFactory create(AppModule module,
      Provider<FeatureConfig> remoteConfigApiProvider) {
    return new UrlsRepositoryFactory(module, remoteConfigApiProvider);
  }

  public static UrlsRepository provideUrlsRepository(AppModule instance,
      FeatureConfig remoteConfigApi) {
    UrlsRepository urlsRepository = instance.provideUrlsRepository(remoteConfigApi);
    Preconditions.checkNotNull(urlsRepository, "Cannot return null from a non-@Nullable @Provides method");
    return urlsRepository;
  }
}
