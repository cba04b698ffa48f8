/*
 * Factory for the module's viewModel provider method. It holds the module and one provider for
 * each argument. On each get it asks every provider for its argument and passes them to the
 * module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateUsViewModelModule_ViewModelFactory implements Factory<RateUsViewModel> {
    public final RateUsViewModelModule module;
    public final Provider<AppState> stateProvider;
    public final Provider<UserPreferences> repositoryProvider;
    public final Provider<Navigator2> routerProvider;

    public RateUsViewModelModule_ViewModelFactory(RateUsViewModelModule rateUsViewModelModule, Provider<AppState> stateProvider, Provider<UserPreferences> repositoryProvider, Provider<Navigator2> routerProvider) {
        this.module = rateUsViewModelModule;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
    }

    public static RateUsViewModelModule_ViewModelFactory create(RateUsViewModelModule rateUsViewModelModule, Provider<AppState> stateProvider, Provider<UserPreferences> repositoryProvider, Provider<Navigator2> routerProvider) {
        return new RateUsViewModelModule_ViewModelFactory(rateUsViewModelModule, stateProvider, repositoryProvider, routerProvider);
    }

    /**
     * Static entry for callers that already have the arguments. A null result from the module
     * throws a NullPointerException with this message instead of being injected.
     */
    public static RateUsViewModel viewModel(RateUsViewModelModule rateUsViewModelModule, AppState appState, UserPreferences userPreferences, Navigator2 navigator2) {
        RateUsViewModel viewModel = rateUsViewModelModule.viewModel(appState, userPreferences, navigator2);
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public RateUsViewModel get() {
        // Each call asks all three providers again and calls the module again, so no instance is
        // cached here.
        return viewModel(this.module, this.stateProvider.get(), this.repositoryProvider.get(), this.routerProvider.get());
    }
}
