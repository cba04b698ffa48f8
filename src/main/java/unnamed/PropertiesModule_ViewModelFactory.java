/*
 * Each get call pulls one value from every provider, passes them with the module to the static
 * viewModel, and returns what PropertiesModule.viewModel builds. create is a static alternative to
 * the constructor, and viewModel can be called directly with ready values, bypassing the
 * providers. The factory caches nothing, so whether instances are shared depends on how callers
 * wrap it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PaymentViewModel that PropertiesModule.viewModel provides. It holds one
 * provider per parameter of that method.
 */
public final class PropertiesModule_ViewModelFactory implements Factory<PaymentViewModel> {
    /**
     * The module instance whose viewModel method does the actual construction; every get call uses
     * this same instance.
     */
    public final PropertiesModule module;

    public final Provider<AppState> stateProvider;

    public final Provider<InvoiceService> paymentsRepositoryProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<BalanceRepository> balanceRepositoryProvider;

    public final Provider<FeaturesRepository> featuresRepositoryProvider;

    public final Provider<Router> routerProvider;

    public final Provider<PropertiesData> dataProvider;

    public PropertiesModule_ViewModelFactory(PropertiesModule module,
                                    Provider<AppState> stateProvider,
                                    Provider<InvoiceService> paymentsRepositoryProvider,
                                    Provider<UserRepository> userRepositoryProvider,
                                    Provider<BalanceRepository> balanceRepositoryProvider,
                                    Provider<FeaturesRepository> featuresRepositoryProvider,
                                    Provider<Router> routerProvider,
                                    Provider<PropertiesData> dataProvider) {
        // Values are stored as given and no provider is called here, so dependencies are resolved
        // only when get runs.
        this.module = module;
        this.stateProvider = stateProvider;
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.featuresRepositoryProvider = featuresRepositoryProvider;
        this.routerProvider = routerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public PaymentViewModel get() {
        // Providers are read in parameter order: state, payments repository, user, balance,
        // features, router, then data. Each get() may create a new dependency, depending on that
        // provider's binding.
        return viewModel(module, stateProvider.get(), paymentsRepositoryProvider.get(),
            userRepositoryProvider.get(), balanceRepositoryProvider.get(),
            featuresRepositoryProvider.get(), routerProvider.get(), dataProvider.get());
    }

    public static PropertiesModule_ViewModelFactory create(PropertiesModule module,
                                                  Provider<AppState> stateProvider,
                                                  Provider<InvoiceService> paymentsRepositoryProvider,
                                                  Provider<UserRepository> userRepositoryProvider,
                                                  Provider<BalanceRepository> balanceRepositoryProvider,
                                                  Provider<FeaturesRepository> featuresRepositoryProvider,
                                                  Provider<Router> routerProvider,
                                                  Provider<PropertiesData> dataProvider) {
        // There are no null checks on the module or the providers, so a null one fails only when
        // get is called.
        return new PropertiesModule_ViewModelFactory(module,
            stateProvider,
            paymentsRepositoryProvider,
            userRepositoryProvider,
            balanceRepositoryProvider,
            featuresRepositoryProvider,
            routerProvider,
            dataProvider);
    }

    /**
     * This method is static so that callers with ready values can skip the providers; it calls the
     * module method once per call.
     */
    public static PaymentViewModel viewModel(PropertiesModule instance,
                                              AppState state,
                                              InvoiceService paymentsRepository,
                                              UserRepository userRepository,
                                              BalanceRepository balanceRepository,
                                              FeaturesRepository featuresRepository, Router router,
                                              PropertiesData data) {
        // A null from the module is not returned: it throws NullPointerException with this
        // message, because the provider method is not marked nullable.
        return Preconditions.checkNotNull(instance.viewModel(state, paymentsRepository, userRepository,
            balanceRepository, featuresRepository, router, data),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
