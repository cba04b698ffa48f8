/*
 * Builds a FilterViewModel by taking the app state, router, country, strategy and user
 * dependencies from their providers and passing them to FiltersModule.viewModel. get() resolves
 * every provider on each call, so each call returns whatever the module produces for that call's
 * values. The static viewModel helper holds the null guard: a null result from the module raises a
 * NullPointerException with a fixed message instead of being returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersModule_ViewModelFactory implements Factory<FilterViewModel> {
    public final FiltersModule module;
    public final Provider<AppState> stateProvider;
    public final Provider<Router> routerProvider;
    public final Provider<CountryProvider> countryRepositoryProvider;
    public final Provider<StrategyRepository> strategyRepositoryProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public FiltersModule_ViewModelFactory(FiltersModule module, Provider<AppState> stateProvider, Provider<Router> routerProvider, Provider<CountryProvider> countryRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.routerProvider = routerProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.strategyRepositoryProvider = strategyRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public FilterViewModel get() {
        // The provider order here must match the parameter order of the static viewModel helper,
        // which in turn matches the module method.
        return viewModel(module, stateProvider.get(), routerProvider.get(), countryRepositoryProvider.get(), strategyRepositoryProvider.get(), userRepositoryProvider.get());
    }

    public static FiltersModule_ViewModelFactory create(FiltersModule module, Provider<AppState> stateProvider, Provider<Router> routerProvider, Provider<CountryProvider> countryRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new FiltersModule_ViewModelFactory(module, stateProvider, routerProvider, countryRepositoryProvider, strategyRepositoryProvider, userRepositoryProvider);
    }

    public static FilterViewModel viewModel(FiltersModule instance, AppState state, Router router, CountryProvider countryRepository, StrategyRepository strategyRepository, UserRepository userRepository) {
        // checkNotNull returns its argument unchanged when it is not null.
        return Preconditions.checkNotNull(instance.viewModel(state, router, countryRepository, strategyRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
