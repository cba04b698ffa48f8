/*
 * Dagger factory that supplies a DepositSuggestViewModel: get pulls an AppState and a Navigator2
 * from their providers and hands them to the module's viewModel method, rejecting a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterViewModelModule_ViewModelFactory implements Factory<DepositSuggestViewModel> {
    public final RouterViewModelModule module;

    public final Provider<AppState> stateProvider;

    public final Provider<Navigator2> routerProvider;

    public RouterViewModelModule_ViewModelFactory(
            RouterViewModelModule module,
            Provider<AppState> stateProvider,
            Provider<Navigator2> routerProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public DepositSuggestViewModel get() {
        // Each call fetches values from the providers again, so whether instances are shared
        // depends on those providers.
        return viewModel(module, stateProvider.get(), routerProvider.get());
    }

    public static RouterViewModelModule_ViewModelFactory create(
            RouterViewModelModule module,
            Provider<AppState> stateProvider,
            Provider<Navigator2> routerProvider) {
        return new RouterViewModelModule_ViewModelFactory(module, stateProvider, routerProvider);
    }

    public static DepositSuggestViewModel viewModel(
            RouterViewModelModule instance,
            AppState state,
            Navigator2 router) {
        // A null from the module's method throws NullPointerException with the message below
        // instead of being returned.
        return Preconditions.checkNotNull(
                instance.viewModel(state, router),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
