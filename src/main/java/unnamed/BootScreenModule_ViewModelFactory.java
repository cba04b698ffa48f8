/*
 * Supplies a BootViewModel to Dagger by handing a router, app state and features repository to
 * BootScreenModule.viewModel. The static create builds the factory, and the static viewModel
 * method lets callers get the view model without a factory instance. The check rejects a null view
 * model, so injection fails at once instead of passing null on.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootScreenModule_ViewModelFactory implements Factory<BootViewModel> {
    public final BootScreenModule module;
    public final Provider<AppState> stateProvider;
    public final Provider<FeaturesRepository> featuresRepositoryProvider;
    public final Provider<Navigator2> routerProvider;

    /**
     * Parameters come in the order router, state, features repository, which differs from the
     * field order, so callers must pass them positionally in this order.
     */
    public BootScreenModule_ViewModelFactory(BootScreenModule bootScreenModule, Provider<Navigator2> routerProvider, Provider<AppState> stateProvider, Provider<FeaturesRepository> featuresRepositoryProvider) {
        this.module = bootScreenModule;
        this.routerProvider = routerProvider;
        this.stateProvider = stateProvider;
        this.featuresRepositoryProvider = featuresRepositoryProvider;
    }

    public static BootScreenModule_ViewModelFactory create(BootScreenModule bootScreenModule, Provider<Navigator2> routerProvider, Provider<AppState> stateProvider, Provider<FeaturesRepository> featuresRepositoryProvider) {
        return new BootScreenModule_ViewModelFactory(bootScreenModule, routerProvider, stateProvider, featuresRepositoryProvider);
    }

    public static BootViewModel viewModel(BootScreenModule bootScreenModule, Navigator2 router, AppState state, FeaturesRepository featuresRepository) {
        BootViewModel viewModel = bootScreenModule.viewModel(router, state, featuresRepository);
        // Throws NullPointerException with this message when the module method returns null.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public BootViewModel get() {
        // Each call asks every provider for a value and runs the module method again, so this
        // factory keeps no BootViewModel between calls.
        return viewModel(this.module, this.routerProvider.get(), this.stateProvider.get(), this.featuresRepositoryProvider.get());
    }
}
