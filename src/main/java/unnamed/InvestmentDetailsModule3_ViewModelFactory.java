package unnamed;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Dagger factory for InvestmentDetailsViewModel. The module builds the view model; this class only
 * collects its eleven dependencies. Every get() resolves each provider again and returns a new
 * result from the module, so nothing is kept between calls. The providers' own bindings decide
 * whether the two LiveData instances are shared between view models.
 */
public final class InvestmentDetailsModule3_ViewModelFactory implements Factory<InvestmentDetailsViewModel> {
    /**
     * The Module.
     */
    public final InvestmentDetailsModule3 module;

    /**
     * The State provider.
     */
    public final Provider<AppState> stateProvider;

    /**
     * The Investment repository provider.
     */
    public final Provider<InvestmentsService> investmentRepositoryProvider;

    /**
     * The Strategy repository provider.
     */
    public final Provider<TradingApi> strategyRepositoryProvider;

    /**
     * The Settings repository provider.
     */
    public final Provider<UserPreferences> settingsRepositoryProvider;

    /**
     * The Balance repository provider.
     */
    public final Provider<BalanceRepository> balanceRepositoryProvider;

    /**
     * The User repository provider.
     */
    public final Provider<UserApi> userRepositoryProvider;

    /**
     * The Data provider.
     */
    public final Provider<InvestmentDetailsData> dataProvider;

    /**
     * The Router provider.
     */
    public final Provider<Navigator2> routerProvider;

    /**
     * The Count live data provider.
     */
    public final Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider;

    /**
     * The Investment live data provider.
     */
    public final Provider<MutableLiveData<Investment>> investmentLiveDataProvider;

    /**
     * Creates the factory.
     *
     * @param module module.
     * @param stateProvider state provider.
     * @param investmentRepositoryProvider investment repository provider.
     * @param strategyRepositoryProvider strategy repository provider.
     * @param settingsRepositoryProvider settings repository provider.
     * @param balanceRepositoryProvider balance repository provider.
     * @param userRepositoryProvider user repository provider.
     * @param dataProvider data provider.
     * @param routerProvider router provider.
     * @param countLiveDataProvider count live data provider.
     * @param investmentLiveDataProvider investment live data provider.
     */
    public InvestmentDetailsModule3_ViewModelFactory(final InvestmentDetailsModule3 module, final Provider<AppState> stateProvider,
            final Provider<InvestmentsService> investmentRepositoryProvider,
            final Provider<TradingApi> strategyRepositoryProvider,
            final Provider<UserPreferences> settingsRepositoryProvider,
            final Provider<BalanceRepository> balanceRepositoryProvider, final Provider<UserApi> userRepositoryProvider,
            final Provider<InvestmentDetailsData> dataProvider, final Provider<Navigator2> routerProvider,
            final Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider,
            final Provider<MutableLiveData<Investment>> investmentLiveDataProvider) {
        // Only the providers are stored; nothing is resolved until get() is called.
        this.module = module;
        this.stateProvider = stateProvider;
        this.investmentRepositoryProvider = investmentRepositoryProvider;
        this.strategyRepositoryProvider = strategyRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dataProvider = dataProvider;
        this.routerProvider = routerProvider;
        this.countLiveDataProvider = countLiveDataProvider;
        this.investmentLiveDataProvider = investmentLiveDataProvider;
    }

    /**
     * Creates the factory.
     *
     * @param module module.
     * @param stateProvider state provider.
     * @param investmentRepositoryProvider investment repository provider.
     * @param strategyRepositoryProvider strategy repository provider.
     * @param settingsRepositoryProvider settings repository provider.
     * @param balanceRepositoryProvider balance repository provider.
     * @param userRepositoryProvider user repository provider.
     * @param dataProvider data provider.
     * @param routerProvider router provider.
     * @param countLiveDataProvider count live data provider.
     * @param investmentLiveDataProvider investment live data provider.
     * @return the factory.
     */
    public static InvestmentDetailsModule3_ViewModelFactory create(final InvestmentDetailsModule3 module,
            final Provider<AppState> stateProvider,
            final Provider<InvestmentsService> investmentRepositoryProvider,
            final Provider<TradingApi> strategyRepositoryProvider,
            final Provider<UserPreferences> settingsRepositoryProvider,
            final Provider<BalanceRepository> balanceRepositoryProvider, final Provider<UserApi> userRepositoryProvider,
            final Provider<InvestmentDetailsData> dataProvider, final Provider<Navigator2> routerProvider,
            final Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider,
            final Provider<MutableLiveData<Investment>> investmentLiveDataProvider) {
        // Static entry point with the same argument order as the constructor. Adding or removing a
        // dependency means changing the fields, the constructor, this method, viewModel and get
        // together.
        return new InvestmentDetailsModule3_ViewModelFactory(module, stateProvider, investmentRepositoryProvider, strategyRepositoryProvider,
                settingsRepositoryProvider, balanceRepositoryProvider, userRepositoryProvider, dataProvider,
                routerProvider, countLiveDataProvider, investmentLiveDataProvider);
    }

    /**
     * View model investment details view model.
     *
     * @param module module.
     * @param state state.
     * @param investmentRepository investment repository.
     * @param strategyRepository strategy repository.
     * @param settingsRepository settings repository.
     * @param balanceRepository balance repository.
     * @param userRepository user repository.
     * @param data data.
     * @param router router.
     * @param countLiveData count live data.
     * @param investmentLiveData investment live data.
     * @return the investment details view model.
     */
    public static InvestmentDetailsViewModel viewModel(final InvestmentDetailsModule3 module,
            final AppState state, final InvestmentsService investmentRepository,
            final TradingApi strategyRepository, final UserPreferences settingsRepository,
            final BalanceRepository balanceRepository, final UserApi userRepository,
            final InvestmentDetailsData data, final Navigator2 router,
            final MutableLiveData<Pair<ReplicationStatus, Integer>> countLiveData,
            final MutableLiveData<Investment> investmentLiveData) {
        // All construction logic lives in the module; the arguments are passed through in the
        // order of its parameters.
        final InvestmentDetailsViewModel viewModel = module.viewModel(state, investmentRepository,
                strategyRepository, settingsRepository, balanceRepository, userRepository, data, router,
                countLiveData, investmentLiveData);
        // A null from the module fails here with NullPointerException and this message, not later
        // when the view model is used.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    /**
     * Gets the investment details view model.
     *
     * @return the investment details view model.
     */
    @Override
    public InvestmentDetailsViewModel get() {
        // The order must match viewModel's parameters. Most parameters have distinct types, so a
        // swap fails to compile. The two LiveData arguments differ only in their type arguments,
        // and that is still enough to catch a swap at compile time.
        return viewModel(this.module, this.stateProvider.get(), this.investmentRepositoryProvider.get(),
                this.strategyRepositoryProvider.get(), this.settingsRepositoryProvider.get(),
                this.balanceRepositoryProvider.get(), this.userRepositoryProvider.get(), this.dataProvider.get(),
                this.routerProvider.get(), this.countLiveDataProvider.get(), this.investmentLiveDataProvider.get());
    }
}
