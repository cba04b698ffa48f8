/*
 * Dagger wiring for the investment history screen: the provider method builds
 * InvestmentHistoryViewModel from its injected services, the investment and two LiveData holders,
 * and the nested module puts that instance into the ViewModel map. A ViewModel factory can then
 * look it up by class. It is scoped per ViewModelScope.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class InvestmentHistoryViewModelModule {

    @Provides
    @ViewModelScope
    fun viewModel(
            state: AppState,
            investmentRepository: InvestmentsService,
            strategyRepository: TradingApi,
            investment: Investment,
            countLiveData: MutableLiveData<Pair<ReplicationStatus, Int>>,
            investmentLiveData: MutableLiveData<Investment>
    ): InvestmentHistoryViewModel {
        // The constructor takes the TradingApi before the InvestmentsService, so these two
        // arguments appear in a different order than this method's parameters.
        return InvestmentHistoryViewModel(
                state,
                strategyRepository,
                investmentRepository,
                investment,
                countLiveData,
                investmentLiveData
        )
    }

    @Module
    abstract class InvestmentBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(InvestmentHistoryViewModel::class)
        abstract fun bind(viewModel: InvestmentHistoryViewModel): ViewModel
    }
}
