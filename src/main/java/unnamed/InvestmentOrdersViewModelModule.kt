/*
 * Creates InvestmentOrdersViewModel from the app state, both repositories, one investment and a
 * LiveData of status and count pairs, then binds it into the ViewModel map for lookup by class.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class InvestmentOrdersViewModelModule {

    /**
     * The constructor takes the trading API before the investments service, the reverse of this
     * parameter list.
     */
    @ViewModelScope
    @Provides
    fun viewModel(
         state: AppState,
         investmentRepository: InvestmentsService,
         strategyRepository: TradingApi,
         investment: Investment,
         countLiveData: MutableLiveData<Pair<ReplicationStatus,Int>>
    ) = InvestmentOrdersViewModel(state, strategyRepository, investmentRepository, investment, countLiveData)

    @Module
    abstract class ViewModelBindingModule {
        // Adds the view model to the ViewModel map under its class key.
        @IntoMap
        @ViewModelKey(InvestmentOrdersViewModel::class)
        @Binds
        abstract fun bind(viewModel: InvestmentOrdersViewModel): ViewModel
    }
}
