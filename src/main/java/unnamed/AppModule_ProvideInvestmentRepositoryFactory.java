/*
 * Assembles the InvestmentsService through AppModule.provideInvestmentRepository from five
 * dependencies: AppState, UserRepository, InvestmentApi, InvestmentsWs and a Function0 that yields
 * AfcHeaders. The constructor just stores the providers. get() resolves them in that order and
 * forwards them to the static helper, which invokes the module and rejects null. Because the
 * headers arrive as a Function0 rather than a value, the service can ask for AfcHeaders each time
 * it invokes the function instead of holding one snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideInvestmentRepositoryFactory implements Factory<InvestmentsService> {
  public final AppModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<InvestmentApi> investmentsApiProvider;
  public final Provider<InvestmentsWs> investmentsWsProvider;
  /**
   * The provider yields the function itself, and this factory never invokes it; only the module or
   * the service it builds can do so.
   */
  public final Provider<Function0<AfcHeaders>> afcHeadersProvider;

  public AppModule_ProvideInvestmentRepositoryFactory(AppModule module, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<InvestmentApi> investmentsApiProvider, Provider<InvestmentsWs> investmentsWsProvider, Provider<Function0<AfcHeaders>> afcHeadersProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.investmentsApiProvider = investmentsApiProvider;
    this.investmentsWsProvider = investmentsWsProvider;
    this.afcHeadersProvider = afcHeadersProvider;
  }

  @Override
  public InvestmentsService get() {
    // Left-to-right evaluation means a failing UserRepository provider stops the InvestmentApi,
    // InvestmentsWs and headers providers from being asked.
    return provideInvestmentRepository(module, appStateProvider.get(), userRepositoryProvider.get(), investmentsApiProvider.get(), investmentsWsProvider.get(), afcHeadersProvider.get());
  }

  public static AppModule_ProvideInvestmentRepositoryFactory create(AppModule module, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<InvestmentApi> investmentsApiProvider, Provider<InvestmentsWs> investmentsWsProvider, Provider<Function0<AfcHeaders>> afcHeadersProvider) {
    return new AppModule_ProvideInvestmentRepositoryFactory(module, appStateProvider, userRepositoryProvider, investmentsApiProvider, investmentsWsProvider, afcHeadersProvider);
  }

  public static InvestmentsService provideInvestmentRepository(AppModule instance, AppState appState, UserRepository userRepository, InvestmentApi investmentsApi, InvestmentsWs investmentsWs, Function0<AfcHeaders> afcHeaders) {
    return Preconditions.checkNotNull(instance.provideInvestmentRepository(appState, userRepository, investmentsApi, investmentsWs, afcHeaders), "Cannot return null from a non-@Nullable @Provides method");
  }
}
