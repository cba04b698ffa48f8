/*
 * Dagger factory for the FeatureConfig binding from AppModule2.provideRemoteConfigApi. It stores
 * the module and four providers. get() resolves the providers in parameter order (Gson, app state,
 * cache interval, start-version provider) and then calls the module through the static helper.
 * Nothing is kept here, so each get() runs the module method again.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule2_ProvideRemoteConfigApiFactory implements Factory<FeatureConfig> {
  public final AppModule2 module;
  public final Provider<Gson> gsonProvider;
  public final Provider<AppState> appStateProvider;
  /**
   * The interval in seconds from AppModule2.provideRemoteConfigCacheInterval, passed through still
   * boxed.
   */
  public final Provider<Long> remoteConfigCacheIntervalProvider;
  public final Provider<StartVersionProvider> deviceRepositoryProvider;

  public AppModule2_ProvideRemoteConfigApiFactory(AppModule2 module, Provider<Gson> gsonProvider, Provider<AppState> appStateProvider, Provider<Long> remoteConfigCacheIntervalProvider, Provider<StartVersionProvider> deviceRepositoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.appStateProvider = appStateProvider;
    this.remoteConfigCacheIntervalProvider = remoteConfigCacheIntervalProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public FeatureConfig get() {
    // The providers are resolved left to right, in the order the module method declares its
    // parameters.
    return provideRemoteConfigApi(module, gsonProvider.get(), appStateProvider.get(), remoteConfigCacheIntervalProvider.get(), deviceRepositoryProvider.get());
  }

  public static AppModule2_ProvideRemoteConfigApiFactory create(AppModule2 module, Provider<Gson> gsonProvider, Provider<AppState> appStateProvider, Provider<Long> remoteConfigCacheIntervalProvider, Provider<StartVersionProvider> deviceRepositoryProvider) {
    return new AppModule2_ProvideRemoteConfigApiFactory(module, gsonProvider, appStateProvider, remoteConfigCacheIntervalProvider, deviceRepositoryProvider);
  }

  public static FeatureConfig provideRemoteConfigApi(AppModule2 instance, Gson gson, AppState appState, Long remoteConfigCacheInterval, StartVersionProvider deviceRepository) {
    // A null result throws NullPointerException with this message, so the FeatureConfig handed out
    // is never null.
    return Preconditions.checkNotNull(instance.provideRemoteConfigApi(gson, appState, remoteConfigCacheInterval, deviceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
