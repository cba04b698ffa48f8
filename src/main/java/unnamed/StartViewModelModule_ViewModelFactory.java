/*
 * Dagger factory that gets an InvestmentInvoiceViewModel from StartViewModelModule, passing it six
 * dependencies. Construction only stores the module and the six providers; nothing is resolved
 * until get is called. get reads every provider once, in the constructor's argument order, and
 * hands the values to the static viewModel method. That method calls the module and throws if the
 * module returns null, because the binding is not declared nullable. create and viewModel let
 * callers build the factory or the view model without an existing instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartViewModelModule_ViewModelFactory implements Factory<InvestmentInvoiceViewModel> {
    /**
     * Module whose viewModel method does the real construction; holding it means every get call
     * goes through the same module instance.
     */
    public final StartViewModelModule module;
    /**
     * Supplies the first argument passed to the module; the six provider fields follow the module
     * method's parameter order.
     */
    public final Provider<PushDeepLinkViewModel> stateModelProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<StrategyRepository> strategyRepositoryProvider;
    public final Provider<InvestmentsService> investmentRepositoryProvider;
    public final Provider<BalanceRepository> balanceRepositoryProvider;
    public final Provider<Router> routerProvider;

    public StartViewModelModule_ViewModelFactory(StartViewModelModule module,
                                      Provider<PushDeepLinkViewModel> stateModelProvider,
                                      Provider<UserRepository> userRepositoryProvider,
                                      Provider<StrategyRepository> strategyRepositoryProvider,
                                      Provider<InvestmentsService> investmentRepositoryProvider,
                                      Provider<BalanceRepository> balanceRepositoryProvider,
                                      Provider<Router> routerProvider) {
        this.module = module;
        this.stateModelProvider = stateModelProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.strategyRepositoryProvider = strategyRepositoryProvider;
        this.investmentRepositoryProvider = investmentRepositoryProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Arguments are positional: the state model, user, strategy, investment, balance and router
     * providers, in that order.
     */
    public static StartViewModelModule_ViewModelFactory create(StartViewModelModule module,
                                                    Provider<PushDeepLinkViewModel> stateModelProvider,
                                                    Provider<UserRepository> userRepositoryProvider,
                                                    Provider<StrategyRepository> strategyRepositoryProvider,
                                                    Provider<InvestmentsService> investmentRepositoryProvider,
                                                    Provider<BalanceRepository> balanceRepositoryProvider,
                                                    Provider<Router> routerProvider) {
        return new StartViewModelModule_ViewModelFactory(module, stateModelProvider, userRepositoryProvider, strategyRepositoryProvider, investmentRepositoryProvider, balanceRepositoryProvider, routerProvider);
    }

    public static InvestmentInvoiceViewModel viewModel(StartViewModelModule module,
                                                       PushDeepLinkViewModel stateModel,
                                                       UserRepository userRepository,
                                                       StrategyRepository strategyRepository,
                                                       InvestmentsService investmentRepository,
                                                       BalanceRepository balanceRepository,
                                                       Router router) {
        // Values are passed on unchanged and in the same order as the module method's parameters.
        InvestmentInvoiceViewModel viewModel = module.viewModel(stateModel, userRepository, strategyRepository, investmentRepository, balanceRepository, router);
        // A null from the module becomes a NullPointerException with this message, rather than a
        // null binding reaching consumers.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public InvestmentInvoiceViewModel get() {
        // Every provider's get runs on each call, so a view model is requested from the module
        // every time. Any sharing of instances depends on how the providers and the module are
        // scoped.
        return viewModel(module, stateModelProvider.get(), userRepositoryProvider.get(), strategyRepositoryProvider.get(),
                investmentRepositoryProvider.get(), balanceRepositoryProvider.get(), routerProvider.get());
    }
}
