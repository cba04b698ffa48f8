/*
 * Builds a StrategyFilterViewModel from a StrategyScreenModule and six providers: app state, the
 * strategy, user and urls repositories, strategies data, and the router. get() resolves each
 * provider again and passes the values, in a fixed order, to the static viewModel helper. That
 * helper calls the module's viewModel method and throws a NullPointerException with a fixed
 * message if the method returns null. create is the static entry point and only wraps the
 * constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StrategyScreenModule_ViewModelFactory implements Factory<StrategyFilterViewModel> {
    public final StrategyScreenModule module;
    public final Provider<AppState> stateProvider;
    public final Provider<StrategyRepository> strategyRepositoryProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<UrlsRepository> urlsRepositoryProvider;
    public final Provider<StrategiesData> dataProvider;
    public final Provider<Router> routerProvider;

    public StrategyScreenModule_ViewModelFactory(StrategyScreenModule module, Provider<AppState> stateProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider, Provider<StrategiesData> dataProvider, Provider<Router> routerProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.strategyRepositoryProvider = strategyRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.urlsRepositoryProvider = urlsRepositoryProvider;
        this.dataProvider = dataProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public StrategyFilterViewModel get() {
        // The argument order mirrors the helper's parameters, and because all six types differ, a
        // mismatched order fails to compile.
        return viewModel(module, stateProvider.get(), strategyRepositoryProvider.get(), userRepositoryProvider.get(), urlsRepositoryProvider.get(), dataProvider.get(), routerProvider.get());
    }

    public static StrategyScreenModule_ViewModelFactory create(StrategyScreenModule module, Provider<AppState> stateProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider, Provider<StrategiesData> dataProvider, Provider<Router> routerProvider) {
        return new StrategyScreenModule_ViewModelFactory(module, stateProvider, strategyRepositoryProvider, userRepositoryProvider, urlsRepositoryProvider, dataProvider, routerProvider);
    }

    public static StrategyFilterViewModel viewModel(StrategyScreenModule instance, AppState state, StrategyRepository strategyRepository, UserRepository userRepository, UrlsRepository urlsRepository, StrategiesData data, Router router) {
        // The static form lets callers that already hold the dependencies reuse the null check
        // without a factory instance.
        return Preconditions.checkNotNull(instance.viewModel(state, strategyRepository, userRepository, urlsRepository, data, router), "Cannot return null from a non-@Nullable @Provides method");
    }
}
