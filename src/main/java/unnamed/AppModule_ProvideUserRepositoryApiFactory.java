/*
 * Produces the UserRepository from AppState, InvestmentApi and InvestmentsWs through
 * AppModule.provideUserRepositoryApi. get() resolves the three providers left to right and hands
 * the values to the static helper. That helper calls the module and rejects a null result with
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryApiFactory implements Factory<UserRepository> {
  public final AppModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentApi> investmentsApiProvider;
  /**
   * The investment service factory takes this same dependency type; whether the two share one
   * instance is decided by the providers passed in.
   */
  public final Provider<InvestmentsWs> investmentsWsProvider;

  public AppModule_ProvideUserRepositoryApiFactory(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider, Provider<InvestmentsWs> investmentsWsProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentsApiProvider = investmentsApiProvider;
    this.investmentsWsProvider = investmentsWsProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepositoryApi(module, appStateProvider.get(), investmentsApiProvider.get(), investmentsWsProvider.get());
  }

  public static AppModule_ProvideUserRepositoryApiFactory create(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider, Provider<InvestmentsWs> investmentsWsProvider) {
    return new AppModule_ProvideUserRepositoryApiFactory(module, appStateProvider, investmentsApiProvider, investmentsWsProvider);
  }

  /**
   * Callable directly with resolved values; the module's object is returned unchanged when it is
   * non-null.
   */
  public static UserRepository provideUserRepositoryApi(AppModule instance, AppState appState, InvestmentApi investmentsApi, InvestmentsWs investmentsWs) {
    return Preconditions.checkNotNull(instance.provideUserRepositoryApi(appState, investmentsApi, investmentsWs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
