/*
 * Builds the investment details screen's view model for dependency injection, along with the
 * screen data and live data it shares within the feature scope. The data flows from the fragment's
 * argument Bundle, written by bundleArgs, into InvestmentDetailsData, then into the Investment,
 * then into a live data seeded with it. All of these reach the view model. The fragment's
 * arguments must therefore be set before the graph is built.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class InvestmentDetailsModule3 {

    @Module
    abstract class InvestmentDetailsViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(InvestmentDetailsViewModel::class)
        abstract fun bind(viewModel: InvestmentDetailsViewModel): ViewModel
    }

    @Provides
    @FeatureScope
    fun viewModel(
        state: AppState,
        investmentRepository: InvestmentsService,
        strategyRepository: TradingApi,
        settingsRepository: UserPreferences,
        balanceRepository: BalanceRepository,
        userRepository: UserApi,
        data: InvestmentDetailsData,
        router: Navigator,
        countLiveData: MutableLiveData<Pair<ReplicationStatus, Int>>,
        investmentLiveData: MutableLiveData<Investment>,
    ) = InvestmentDetailsViewModel(
        state,
        investmentRepository,
        strategyRepository,
        settingsRepository,
        balanceRepository,
        userRepository,
        data,
        router,
        countLiveData,
        investmentLiveData
    )

    /**
     * Starts with no value and is scoped to the feature, so the view model and any other consumer
     * in the scope share this one instance.
     */
    @Provides
    @FeatureScope
    fun provideCountLiveData() = MutableLiveData<Pair<ReplicationStatus, Int>>()

    /**
     * postValue delivers the investment on the main thread later, so reading value right after
     * creation can still return null.
     */
    @Provides
    @FeatureScope
    fun provideInvestmentLiveData(investment: Investment) =
        MutableLiveData<Investment>().apply { postValue(investment) }

    @Provides
    @FeatureScope
    fun provideInvesrtment(data: InvestmentDetailsData): Investment = data.investment

    /**
     * Throws if the fragment has no arguments, or if they lack this key, because the non-null cast
     * fails on a null value.
     */
    @Provides
    @FeatureScope
    fun provideScreenData(fragment: InvestmentDetailsFragment): InvestmentDetailsData =
        fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as InvestmentDetailsData

    companion object InvestmentDetailsArgs {
        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        /**
         * fromExpert defaults to false, and both values are wrapped into one serializable object
         * so provideScreenData can read them back with a single key.
         */
        fun bundleArgs(investment: Investment, fromExpert: Boolean = false) = Bundle().apply {
            putSerializable(ARGUMENT_SCREEN_DATA, InvestmentDetailsData(investment, fromExpert))
        }
    }
}
