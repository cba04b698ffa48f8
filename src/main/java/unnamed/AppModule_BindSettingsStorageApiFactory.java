/*
 * Turns a SharedPrefsStorage into the AppPreferences binding by passing it to
 * AppModule.bindSettingsStorageApi, fetching the storage from its provider only when get() runs.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_BindSettingsStorageApiFactory implements Factory<AppPreferences> {
  public final AppModule module;
  public final Provider<SharedPrefsStorage> sharedPrefsStorageProvider;

  public AppModule_BindSettingsStorageApiFactory(AppModule module, Provider<SharedPrefsStorage> sharedPrefsStorageProvider) {
    this.module = module;
    this.sharedPrefsStorageProvider = sharedPrefsStorageProvider;
  }

  @Override
  public AppPreferences get() {
    // The storage is requested before the module call, so a failure while building it prevents the
    // module method from running.
    return bindSettingsStorageApi(module, sharedPrefsStorageProvider.get());
  }

  public static AppModule_BindSettingsStorageApiFactory create(AppModule module, Provider<SharedPrefsStorage> sharedPrefsStorageProvider) {
    return new AppModule_BindSettingsStorageApiFactory(module, sharedPrefsStorageProvider);
  }

  /**
   * A null result from the module raises NullPointerException here rather than reaching callers.
   */
  public static AppPreferences bindSettingsStorageApi(AppModule instance, SharedPrefsStorage sharedPrefsStorage) {
    return Preconditions.checkNotNull(instance.bindSettingsStorageApi(sharedPrefsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
