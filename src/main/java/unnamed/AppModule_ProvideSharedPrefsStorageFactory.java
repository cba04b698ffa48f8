/*
 * Builds the SharedPrefsStorage from a SharedPrefsManager through
 * AppModule.provideSharedPrefsStorage. get() asks the manager provider only when called, so
 * constructing this factory resolves nothing.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefsStorageFactory implements Factory<SharedPrefsStorage> {
  public final AppModule module;
  public final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  public AppModule_ProvideSharedPrefsStorageFactory(AppModule module, Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    this.module = module;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
  }

  @Override
  public SharedPrefsStorage get() {
    return provideSharedPrefsStorage(module, sharedPrefsManagerProvider.get());
  }

  public static AppModule_ProvideSharedPrefsStorageFactory create(AppModule module, Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    return new AppModule_ProvideSharedPrefsStorageFactory(module, sharedPrefsManagerProvider);
  }

  /**
   * The non-null check makes a module that returns null fail here with NullPointerException rather
   * than later, wherever the storage is used.
   */
  public static SharedPrefsStorage provideSharedPrefsStorage(AppModule instance, SharedPrefsManager sharedPrefsManager) {
    return Preconditions.checkNotNull(instance.provideSharedPrefsStorage(sharedPrefsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
