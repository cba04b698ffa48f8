/*
 * Produces the UserPreferences binding from AppState, InvestmentApi and AppPreferences via
 * AppModule.provideSettingsRepository. get() resolves the three providers in that order and passes
 * them on. The static helper returns the module's object or throws NullPointerException if it is
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<UserPreferences> {
  public final AppModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentApi> investmentsApiProvider;
  /**
   * Resolved last in get(); the module receives it as its third argument.
   */
  public final Provider<AppPreferences> settingsStorageApiProvider;

  public AppModule_ProvideSettingsRepositoryFactory(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider, Provider<AppPreferences> settingsStorageApiProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentsApiProvider = investmentsApiProvider;
    this.settingsStorageApiProvider = settingsStorageApiProvider;
  }

  @Override
  public UserPreferences get() {
    // The factory keeps no instance, so two calls mean two module invocations; any sharing of
    // UserPreferences has to come from the module or from a wrapper around this factory.
    return provideSettingsRepository(module, appStateProvider.get(), investmentsApiProvider.get(), settingsStorageApiProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider, Provider<AppPreferences> settingsStorageApiProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(module, appStateProvider, investmentsApiProvider, settingsStorageApiProvider);
  }

  public static UserPreferences provideSettingsRepository(AppModule instance, AppState appState, InvestmentApi investmentsApi, AppPreferences settingsStorageApi) {
    return Preconditions.checkNotNull(instance.provideSettingsRepository(appState, investmentsApi, settingsStorageApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
