/*
 * Dagger factory for CommunicationRepository. Each get() takes the InvestmentApi from its provider
 * and passes it to the module's provideCommunicationRepository through the static helper. That
 * helper throws a NullPointerException with a message if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunicationRepositoryFactory implements Factory<CommunicationRepository> {

    public final AppModule module;

    public final Provider<InvestmentApi> investmentsApiProvider;

    public CommunicationRepositoryFactory(
            AppModule module,
            Provider<InvestmentApi> investmentsApiProvider
    ) {
        this.module = module;
        this.investmentsApiProvider = investmentsApiProvider;
    }

    @Override
    public CommunicationRepository get() {
        // The provider is read on every call, so a new repository is made per get() unless the
        // binding is scoped elsewhere.
        return provideCommunicationRepository(module, investmentsApiProvider.get());
    }

    public static CommunicationRepositoryFactory create(
            AppModule module,
            Provider<InvestmentApi> investmentsApiProvider
                                           ) {
        return new CommunicationRepositoryFactory(module, investmentsApiProvider);
    }

    public static CommunicationRepository provideCommunicationRepository(
            AppModule module, InvestmentApi investmentsApi
                                                               ) {
        // Turns a null result from the module into a NullPointerException.
        return Preconditions.checkNotNull(module.provideCommunicationRepository(investmentsApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
