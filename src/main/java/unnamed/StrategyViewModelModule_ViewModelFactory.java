/*
 * Dagger factory that makes an OpenTradesViewModel. It pulls the app state, strategy and trading
 * API from their providers and passes them to the module's viewModel method. The static viewModel
 * does that call and rejects a null result, so get only ever returns a non-null view model.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StrategyViewModelModule_ViewModelFactory implements Factory<OpenTradesViewModel> {
    public final StrategyViewModelModule module;

    public final Provider<AppState> stateProvider;

    public final Provider<Strategy> strategyProvider;

    public final Provider<TradingApi> strategyRepositoryProvider;

    public StrategyViewModelModule_ViewModelFactory(
            StrategyViewModelModule module,
            Provider<AppState> stateProvider,
            Provider<Strategy> strategyProvider,
            Provider<TradingApi> strategyRepositoryProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.strategyProvider = strategyProvider;
        this.strategyRepositoryProvider = strategyRepositoryProvider;
    }

    public static StrategyViewModelModule_ViewModelFactory create(
            StrategyViewModelModule module,
            Provider<AppState> stateProvider,
            Provider<Strategy> strategyProvider,
            Provider<TradingApi> strategyRepositoryProvider) {
        return new StrategyViewModelModule_ViewModelFactory(
                module, stateProvider, strategyProvider, strategyRepositoryProvider);
    }

    public static OpenTradesViewModel viewModel(
            StrategyViewModelModule instance,
            AppState state,
            Strategy strategy,
            TradingApi strategyRepository) {
        OpenTradesViewModel provided = instance.viewModel(state, strategy, strategyRepository);
        // A null from the module throws here with this message, so it never reaches the code that
        // receives the view model.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public OpenTradesViewModel get() {
        // Each call reads every provider and calls the module again, and nothing here caches the
        // result. Whether callers get the same view model therefore depends on the module and the
        // providers.
        return viewModel(
                module,
                stateProvider.get(),
                strategyProvider.get(),
                strategyRepositoryProvider.get());
    }
}
