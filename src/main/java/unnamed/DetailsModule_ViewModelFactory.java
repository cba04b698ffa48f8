/*
 * Dagger factory that produces a PaymentDetailViewModel from a DetailsModule and four providers.
 * Each get() pulls a fresh AppState, InvoiceService, Router and DetailsData from the providers and
 * hands them to the static viewModel method. That method delegates to the module and rejects a
 * null result, so callers never receive null from this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsModule_ViewModelFactory implements Factory<PaymentDetailViewModel> {
    public final DetailsModule module;

    public final Provider<AppState> stateProvider;

    public final Provider<InvoiceService> paymentsRepositoryProvider;

    public final Provider<Router> routerProvider;

    public final Provider<DetailsData> dataProvider;

    public DetailsModule_ViewModelFactory(DetailsModule module, Provider<AppState> stateProvider,
                              Provider<InvoiceService> paymentsRepositoryProvider,
                              Provider<Router> routerProvider, Provider<DetailsData> dataProvider) {

        this.module = module;
        this.stateProvider = stateProvider;
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.routerProvider = routerProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Static creation path with the same effect as the constructor; it keeps no cache, so each
     * get() on the result reaches the module again.
     */
    public static DetailsModule_ViewModelFactory create(DetailsModule module,
                                            Provider<AppState> stateProvider,
                                            Provider<InvoiceService> paymentsRepositoryProvider,
                                            Provider<Router> routerProvider,
                                            Provider<DetailsData> dataProvider) {

        return new DetailsModule_ViewModelFactory(module, stateProvider, paymentsRepositoryProvider, routerProvider, dataProvider);
    }

    public static PaymentDetailViewModel viewModel(DetailsModule instance,
                                                   AppState state,
                                                   InvoiceService paymentsRepository,
                                                   Router router,
                                                   DetailsData data) {

        // Preconditions.checkNotNull throws with this message when the module's viewModel returns
        // null, because the provides method is not marked nullable.
        return Preconditions.checkNotNull(instance.viewModel(state, paymentsRepository, router, data), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentDetailViewModel get() {

        // The providers are queried in constructor-argument order on every call, and nothing is
        // cached here.
        return viewModel(module, stateProvider.get(), paymentsRepositoryProvider.get(), routerProvider.get(), dataProvider.get());
    }
}
