/*
 * Creates InvestmentStopViewModel from the app state, navigator and investments service, and binds
 * it into the ViewModel map under its class key.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class InvestmentStopViewModelModule {

    /**
     * Scoped, so each FeatureScope2 component reuses one instance.
     */
    @Provides
    @FeatureScope2
    fun viewModel(
        state: AppState,
        router: Navigator2,
        investmentRepository: InvestmentsService
    ): InvestmentStopViewModel {
        return InvestmentStopViewModel(state, router, investmentRepository)
    }

    @Module
    abstract class ViewModelBinding {
        @Binds
        @IntoMap
        @ViewModelKey(InvestmentStopViewModel::class)
        abstract fun bind(viewModel: InvestmentStopViewModel): ViewModel
    }
}
