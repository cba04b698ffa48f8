/*
 * Supplies CalendarEventsViewModel instances to the dependency graph from a CalendarEventModule
 * and four stored providers. create and the constructor only keep the references. get() resolves
 * each provider and forwards the values to the static viewModel, which asks the module for the
 * instance and checks that it is non-null before returning it. No instance is kept, so every get()
 * yields whatever the module method returns for that call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CalendarEventsViewModel through CalendarEventModule. routerProvider supplies Navigator2,
 * stateProvider supplies AppState, and strategyRepositoryProvider supplies TradingApi.
 */
public final class CalendarEventModule_ViewModelFactory implements Factory<CalendarEventsViewModel> {

    public final CalendarEventModule module;
    public final Provider<Navigator2> routerProvider;
    public final Provider<AppState> stateProvider;
    public final Provider<TradingApi> strategyRepositoryProvider;
    /**
     * Supplies the FeaturesRepository passed last to the module's viewModel method.
     */
    public final Provider<FeaturesRepository> featuresRepositoryProvider;

    public CalendarEventModule_ViewModelFactory(CalendarEventModule module, Provider<Navigator2> routerProvider, Provider<AppState> stateProvider, Provider<TradingApi> strategyRepositoryProvider, Provider<FeaturesRepository> featuresRepositoryProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.stateProvider = stateProvider;
        this.strategyRepositoryProvider = strategyRepositoryProvider;
        this.featuresRepositoryProvider = featuresRepositoryProvider;
    }

    /**
     * Static creation path with the same arguments, in the same order, as the constructor; no
     * provider is called here.
     */
    public static CalendarEventModule_ViewModelFactory create(CalendarEventModule module, Provider<Navigator2> routerProvider, Provider<AppState> stateProvider, Provider<TradingApi> strategyRepositoryProvider, Provider<FeaturesRepository> featuresRepositoryProvider) {
        return new CalendarEventModule_ViewModelFactory(module, routerProvider, stateProvider, strategyRepositoryProvider, featuresRepositoryProvider);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    public static CalendarEventsViewModel viewModel(CalendarEventModule instance, Navigator2 router, AppState appPreferences, TradingApi strategyRepository, FeaturesRepository featuresRepository) {
        // The null check runs right after the module call, so a module that returns null fails
        // here rather than at the first use of the view model.
        CalendarEventsViewModel result = instance.viewModel(router, appPreferences, strategyRepository, featuresRepository);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Each call asks all four providers for values, in the order the module method takes them:
     * router, preferences, trading API, features.
     */
    @Override // javax.inject.Provider
    public CalendarEventsViewModel get() {
        return viewModel(this.module, this.routerProvider.get(), this.stateProvider.get(), this.strategyRepositoryProvider.get(), this.featuresRepositoryProvider.get());
    }
}
