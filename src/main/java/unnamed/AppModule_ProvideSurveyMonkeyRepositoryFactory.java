/*
 * Assembles the SurveyMonkeyRepository from AppState, FeatureConfig and AppPreferences using
 * AppModule.provideSurveyMonkeyRepository. The constructor only stores the providers, and get()
 * resolves them in that order. The static helper passes the three values to the module, returning
 * its result or throwing NullPointerException on null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSurveyMonkeyRepositoryFactory implements Factory<SurveyMonkeyRepository> {
  public final AppModule module;
  public final Provider<AppState> appStateProvider;
  /**
   * Named for a remote config API but typed FeatureConfig; the module receives it as its second
   * argument.
   */
  public final Provider<FeatureConfig> remoteConfigApiProvider;
  public final Provider<AppPreferences> settingsStorageApiProvider;

  public AppModule_ProvideSurveyMonkeyRepositoryFactory(AppModule module, Provider<AppState> appStateProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<AppPreferences> settingsStorageApiProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
    this.settingsStorageApiProvider = settingsStorageApiProvider;
  }

  @Override
  public SurveyMonkeyRepository get() {
    // A failure while resolving AppState stops the call before the FeatureConfig and
    // AppPreferences providers are asked.
    return provideSurveyMonkeyRepository(module, appStateProvider.get(), remoteConfigApiProvider.get(), settingsStorageApiProvider.get());
  }

  public static AppModule_ProvideSurveyMonkeyRepositoryFactory create(AppModule module, Provider<AppState> appStateProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<AppPreferences> settingsStorageApiProvider) {
    return new AppModule_ProvideSurveyMonkeyRepositoryFactory(module, appStateProvider, remoteConfigApiProvider, settingsStorageApiProvider);
  }

  public static SurveyMonkeyRepository provideSurveyMonkeyRepository(AppModule instance, AppState appState, FeatureConfig remoteConfigApi, AppPreferences settingsStorageApi) {
    return Preconditions.checkNotNull(instance.provideSurveyMonkeyRepository(appState, remoteConfigApi, settingsStorageApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
