/*
 * Resolves the deep-link view model, investments service, feature config and router providers in
 * that order and hands their values to the module's viewModel method, yielding an
 * InvestmentsViewModel. The constructor and create only store references, and nothing is resolved
 * until get runs. The static viewModel is the one place the module is called, and it turns a null
 * result into a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for InvestmentsViewModel. Module and providers are fixed at construction, and
 * each get() builds the view model from fresh provider values.
 */
public final class InvestmentsViewModelModule_ViewModelFactory implements Factory<InvestmentsViewModel> {

    /**
     * Kept for every get call. The factory caches nothing itself, so each get returns whatever the
     * module method returns.
     */
    public final InvestmentsViewModelModule module;
    public final Provider<PushDeepLinkViewModel> appStateViewModelProvider;
    public final Provider<InvestmentsService> investmentRepositoryProvider;
    public final Provider<FeatureConfig> remoteConfigApiProvider;
    public final Provider<Router> routerProvider;

    /**
     * Arguments are stored in the same order that get resolves and passes them. Reordering
     * providers of compatible types would still compile.
     */
    public InvestmentsViewModelModule_ViewModelFactory(
            InvestmentsViewModelModule module,
            Provider<PushDeepLinkViewModel> appStateViewModelProvider,
            Provider<InvestmentsService> investmentRepositoryProvider,
            Provider<FeatureConfig> remoteConfigApiProvider,
            Provider<Router> routerProvider) {
        this.module = module;
        this.appStateViewModelProvider = appStateViewModelProvider;
        this.investmentRepositoryProvider = investmentRepositoryProvider;
        this.remoteConfigApiProvider = remoteConfigApiProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Builds a new factory on each call and resolves no provider.
     */
    public static InvestmentsViewModelModule_ViewModelFactory create(
            InvestmentsViewModelModule module,
            Provider<PushDeepLinkViewModel> appStateViewModelProvider,
            Provider<InvestmentsService> investmentRepositoryProvider,
            Provider<FeatureConfig> remoteConfigApiProvider,
            Provider<Router> routerProvider) {
        return new InvestmentsViewModelModule_ViewModelFactory(
                module,
                appStateViewModelProvider,
                investmentRepositoryProvider,
                remoteConfigApiProvider,
                routerProvider);
    }

    /**
     * This can be called without providers. It throws NullPointerException if the module method
     * returns null, so callers never receive null.
     */
    public static InvestmentsViewModel viewModel(
            InvestmentsViewModelModule instance,
            PushDeepLinkViewModel appStateViewModelProvider,
            InvestmentsService investmentRepositoryProvider,
            FeatureConfig remoteConfigApiProvider,
            Router routerProvider) {

        // Values reach the module by position, in the order of its parameters.
        InvestmentsViewModel memo =
                instance.viewModel(
                        appStateViewModelProvider,
                        investmentRepositoryProvider,
                        remoteConfigApiProvider,
                        routerProvider);
        Preconditions.checkNotNull(
                memo,
                "Cannot return null from a non-@Nullable @Provides method");
        return memo;
    }

    @Override
    public InvestmentsViewModel get() {
        // Every provider is resolved on each call. Whether the instances are shared depends on
        // those providers' scopes.
        return viewModel(module, appStateViewModelProvider.get(),
                investmentRepositoryProvider.get(),
                remoteConfigApiProvider.get(),
                routerProvider.get());
    }
}
