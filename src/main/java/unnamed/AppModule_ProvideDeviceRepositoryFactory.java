/*
 * Yields the StartVersionProvider that AppModule.provideDeviceRepository builds from
 * AppPreferences and an AmplitudeUserApi. get() resolves the preferences first, then the Amplitude
 * API, and passes both to the static helper.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideDeviceRepositoryFactory implements Factory<StartVersionProvider> {
  public final AppModule module;
  public final Provider<AppPreferences> settingsStorageApiProvider;
  /**
   * Resolved on every get(); whether that builds a new AmplitudeUserApi depends on the provider
   * passed in.
   */
  public final Provider<AmplitudeUserApi> amplitudeApiProvider;

  public AppModule_ProvideDeviceRepositoryFactory(AppModule module, Provider<AppPreferences> settingsStorageApiProvider, Provider<AmplitudeUserApi> amplitudeApiProvider) {
    this.module = module;
    this.settingsStorageApiProvider = settingsStorageApiProvider;
    this.amplitudeApiProvider = amplitudeApiProvider;
  }

  @Override
  public StartVersionProvider get() {
    return provideDeviceRepository(module, settingsStorageApiProvider.get(), amplitudeApiProvider.get());
  }

  public static AppModule_ProvideDeviceRepositoryFactory create(AppModule module, Provider<AppPreferences> settingsStorageApiProvider, Provider<AmplitudeUserApi> amplitudeApiProvider) {
    return new AppModule_ProvideDeviceRepositoryFactory(module, settingsStorageApiProvider, amplitudeApiProvider);
  }

  /**
   * The return type is StartVersionProvider even though the module method is named
   * provideDeviceRepository; a null result throws NullPointerException.
   */
  public static StartVersionProvider provideDeviceRepository(AppModule instance, AppPreferences settingsStorageApi, AmplitudeUserApi amplitudeApi) {
    return Preconditions.checkNotNull(instance.provideDeviceRepository(settingsStorageApi, amplitudeApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
