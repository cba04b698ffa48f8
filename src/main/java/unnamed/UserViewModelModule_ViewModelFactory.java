/*
 * Dagger factory that supplies a BalanceViewModel: get takes an AppState, a UserApi and a
 * Navigator2 from their providers and passes them to the module's viewModel method, whose result
 * must not be null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserViewModelModule_ViewModelFactory implements Factory<BalanceViewModel> {
    public final UserViewModelModule module;

    public final Provider<AppState> stateProvider;

    public final Provider<UserApi> userRepositoryProvider;

    public final Provider<Navigator2> routerProvider;

    /**
     * Only stores the module and providers; nothing is fetched until get is called.
     */
    public UserViewModelModule_ViewModelFactory(
            UserViewModelModule module,
            Provider<AppState> stateProvider,
            Provider<UserApi> userRepositoryProvider,
            Provider<Navigator2> routerProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public BalanceViewModel get() {
        // The providers are queried on every call, in argument order, and the module method runs
        // each time.
        return viewModel(module, stateProvider.get(), userRepositoryProvider.get(), routerProvider.get());
    }

    /**
     * Static create has the same effect as calling the constructor.
     */
    public static UserViewModelModule_ViewModelFactory create(
            UserViewModelModule module,
            Provider<AppState> stateProvider,
            Provider<UserApi> userRepositoryProvider,
            Provider<Navigator2> routerProvider) {
        return new UserViewModelModule_ViewModelFactory(
                module, stateProvider, userRepositoryProvider, routerProvider);
    }

    public static BalanceViewModel viewModel(
            UserViewModelModule instance,
            AppState state,
            UserApi userRepository,
            Navigator2 router) {
        // A null result throws NullPointerException with the message below, so callers never
        // receive null.
        return Preconditions.checkNotNull(
                instance.viewModel(state, userRepository, router),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
