/*
 * Produces the BalanceRepository by combining AppState and InvestmentApi through
 * AppModule.provideBalanceRepository. Both dependencies are fetched from their providers on each
 * get(), AppState first and then InvestmentApi, and the module result is null-checked.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBalanceRepositoryFactory implements Factory<BalanceRepository> {
  public final AppModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentApi> investmentsApiProvider;

  public AppModule_ProvideBalanceRepositoryFactory(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentsApiProvider = investmentsApiProvider;
  }

  @Override
  public BalanceRepository get() {
    // Every call goes back to the module and this class keeps no instance, so whether callers
    // share one repository depends on how the module or component wraps this factory.
    return provideBalanceRepository(module, appStateProvider.get(), investmentsApiProvider.get());
  }

  public static AppModule_ProvideBalanceRepositoryFactory create(AppModule module, Provider<AppState> appStateProvider, Provider<InvestmentApi> investmentsApiProvider) {
    return new AppModule_ProvideBalanceRepositoryFactory(module, appStateProvider, investmentsApiProvider);
  }

  public static BalanceRepository provideBalanceRepository(AppModule instance, AppState appState, InvestmentApi investmentsApi) {
    return Preconditions.checkNotNull(instance.provideBalanceRepository(appState, investmentsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
