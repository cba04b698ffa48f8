/*
 * Dagger factory for SltpViewModel that holds the SlTpModule plus providers for AppState,
 * InvestmentsService and Navigator2. On each get() it pulls one value from every provider and
 * passes them to the module's viewModel method. The static helper makes that call and rejects a
 * null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SlTpModule_ViewModelFactory implements Factory<SltpViewModel> {
    public final Provider<Navigator2> routerProvider;
    public final Provider<AppState> stateProvider;
    public final SlTpModule module;
    public final Provider<InvestmentsService> repositoryProvider;

    /**
     * Arguments come in the order module, state, repository, router, which differs from the field
     * declaration order, so match by name when editing.
     */
    public SlTpModule_ViewModelFactory(SlTpModule module, Provider<AppState> stateProvider, Provider<InvestmentsService> repositoryProvider, Provider<Navigator2> routerProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
    }

    public static SlTpModule_ViewModelFactory create(SlTpModule module, Provider<AppState> stateProvider, Provider<InvestmentsService> repositoryProvider, Provider<Navigator2> routerProvider) {
        return new SlTpModule_ViewModelFactory(module, stateProvider, repositoryProvider, routerProvider);
    }

    /**
     * The AppState taken from stateProvider arrives here under the parameter name appPreferences.
     */
    public static SltpViewModel viewModel(SlTpModule instance, AppState appPreferences, InvestmentsService repository, Navigator2 router) {
        SltpViewModel result = instance.viewModel(appPreferences, repository, router);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override // javax.inject.Provider
    public SltpViewModel get() {
        // Providers are read in the order state, repository, router, once per call.
        return viewModel(this.module, this.stateProvider.get(), this.repositoryProvider.get(), this.routerProvider.get());
    }
}
