package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds StateViewModel through ProgressDialogProvidesModule.viewModel from preferences state.
 */
public final class StateViewModelFactory2 implements Factory<StateViewModel> {

    public final ProgressDialogProvidesModule module;
    public final Provider<AppPreferences3> stateProvider;

    public StateViewModelFactory2(ProgressDialogProvidesModule module,
            Provider<AppPreferences3> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    public static StateViewModelFactory2 create(ProgressDialogProvidesModule module,
            Provider<AppPreferences3> stateProvider) {
        return new StateViewModelFactory2(module, stateProvider);
    }

    public static StateViewModel viewModel(ProgressDialogProvidesModule instance, AppPreferences3 state) {
        // A null result is rejected with this message, because the binding is not @Nullable.
        return Preconditions.checkNotNull(instance.viewModel(state), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StateViewModel get() {
        // The state provider is queried on each call.
        return viewModel(module, stateProvider.get());
    }
}
