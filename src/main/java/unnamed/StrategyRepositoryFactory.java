/*
 * Builds a StrategyRepository through AppModule.provideStrategyRepository from four provided
 * inputs: app state, InvestmentApi, InvestmentsWs and UserRepository. get resolves the providers
 * in that order on every call and keeps no instance, so each call reaches the module again. create
 * wraps the constructor, and the static provideStrategyRepository does the same work with values
 * that are already resolved.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StrategyRepositoryFactory implements Factory<StrategyRepository> {
  public final AppModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<InvestmentApi> investmentsApiProvider;

  public final Provider<InvestmentsWs> investmentsWsProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor only stores the providers; none of them is resolved until get runs.
   */
  public StrategyRepositoryFactory(AppModule module, Provider<AppState> stateProvider,
      Provider<InvestmentApi> investmentsApiProvider,
      Provider<InvestmentsWs> investmentsWsProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.investmentsApiProvider = investmentsApiProvider;
    this.investmentsWsProvider = investmentsWsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StrategyRepository get() {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(
        module.provideStrategyRepository(stateProvider.get(), investmentsApiProvider.get(), investmentsWsProvider.get(), userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StrategyRepositoryFactory create(AppModule module,
      Provider<AppState> stateProvider, Provider<InvestmentApi> investmentsApiProvider,
      Provider<InvestmentsWs> investmentsWsProvider, Provider<UserRepository> userRepositoryProvider) {
    return new StrategyRepositoryFactory(module, stateProvider, investmentsApiProvider, investmentsWsProvider, userRepositoryProvider);
  }

  /** Proxies {@link AppModule#provideStrategyRepository}. */
  public static StrategyRepository provideStrategyRepository(AppModule instance,
      AppState state, InvestmentApi investmentsApi, InvestmentsWs investmentsWs,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.provideStrategyRepository(state, investmentsApi, investmentsWs, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
