/*
 * Builds the MainPageSource from AppState and InvestmentApi via AppModule.providePagesRepository.
 * It takes the same two inputs as the balance repository factory and resolves them in the same
 * order, AppState first and then InvestmentApi. The factory stores only the module and the two
 * providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePagesRepositoryFactory implements Factory<MainPageSource> {
  public final AppModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentApi> investmentsApiProvider;

  public AppModule_ProvidePagesRepositoryFactory(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentsApiProvider = investmentsApiProvider;
  }

  @Override
  public MainPageSource get() {
    return providePagesRepository(module, appStateProvider.get(), investmentsApiProvider.get());
  }

  public static AppModule_ProvidePagesRepositoryFactory create(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider) {
    return new AppModule_ProvidePagesRepositoryFactory(module, appStateProvider, investmentsApiProvider);
  }

  /**
   * Static so the component can pass already-resolved dependencies directly; the module's result
   * passes through unchanged unless it is null, which throws NullPointerException.
   */
  public static MainPageSource providePagesRepository(AppModule instance, AppState appState, InvestmentApi investmentsApi) {
    return Preconditions.checkNotNull(instance.providePagesRepository(appState, investmentsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
