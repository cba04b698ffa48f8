/*
 * Supplies a PassCodeStorage by passing a SharedPrefsStorage from its provider to the module's
 * bindAuthStorageApi. Each get() call resolves the provider and delegates to the static helper,
 * which throws a NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthStorageApiFactory implements Factory<PassCodeStorage> {
  public final BaseAuthModule module;

  public final Provider<SharedPrefsStorage> storageProvider;

  public AuthStorageApiFactory(BaseAuthModule module,
      Provider<SharedPrefsStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public PassCodeStorage get() {
    return bindAuthStorageApi(module, storageProvider.get());
  }

  public static AuthStorageApiFactory create(BaseAuthModule module,
      Provider<SharedPrefsStorage> storageProvider) {
    return new AuthStorageApiFactory(module, storageProvider);
  }

  public static PassCodeStorage bindAuthStorageApi(BaseAuthModule instance,
      SharedPrefsStorage storage) {
    PassCodeStorage storageApi = instance.bindAuthStorageApi(storage);
    // The check runs during injection, so a null storage fails here instead of at its first use.
    Preconditions.checkNotNull(storageApi, "Cannot return null from a non-@Nullable @Provides method");
    return storageApi;
  }
}
