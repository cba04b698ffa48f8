/*
 * Dagger factory that resolves an AppState on every get() and passes it to the module's viewModel
 * method. The static viewModel accepts an AppState that is already resolved and throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds StateViewModel through ProgressDialogProvidesModule.viewModel from preferences state.
 */
public final class ProgressDialogProvidesModule_ViewModelFactory implements Factory<StateViewModel> {

    public final ProgressDialogProvidesModule module;
    public final Provider<AppState> stateProvider;

    public ProgressDialogProvidesModule_ViewModelFactory(ProgressDialogProvidesModule module,
            Provider<AppState> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    /**
     * Only stores the module and provider: AppState is not resolved here.
     */
    public static ProgressDialogProvidesModule_ViewModelFactory create(ProgressDialogProvidesModule module,
            Provider<AppState> stateProvider) {
        return new ProgressDialogProvidesModule_ViewModelFactory(module, stateProvider);
    }

    public static StateViewModel viewModel(ProgressDialogProvidesModule instance, AppState state) {
        return Preconditions.checkNotNull(instance.viewModel(state), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StateViewModel get() {
        return viewModel(module, stateProvider.get());
    }
}
