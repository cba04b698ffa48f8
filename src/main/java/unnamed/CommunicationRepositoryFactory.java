package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunicationRepositoryFactory implements Factory<CommunicationRepository> {

    public final AppInjector module;

    public final Provider<InvestmentsApi> investmentsApiProvider;

    public CommunicationRepositoryFactory(
            AppInjector module,
            Provider<InvestmentsApi> investmentsApiProvider
    ) {
        this.module = module;
        this.investmentsApiProvider = investmentsApiProvider;
    }

    @Override
    public CommunicationRepository get() {
        // The API provider is resolved on each get(), so whether the repository shares one API
        // instance depends on that provider's scope.
        return provideCommunicationRepository(module, investmentsApiProvider.get());
    }

    public static CommunicationRepositoryFactory create(
            AppInjector module,
            Provider<InvestmentsApi> investmentsApiProvider
                                           ) {
        return new CommunicationRepositoryFactory(module, investmentsApiProvider);
    }

    public static CommunicationRepository provideCommunicationRepository(
            AppInjector module, InvestmentsApi investmentsApi
                                                               ) {
        // A null from the module fails here with a NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNull(module.provideCommunicationRepository(investmentsApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
