/*
 * Dagger wiring for the stop investment screen. The fragment's argument bundle supplies an
 * InvestmentWrapper, which is injected into InvestmentDetailsViewModel2, and that view model is
 * bound into the ViewModel map. bundleArgs builds this bundle, so the fragment must carry it
 * before injection.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class StopInvestmentModule {

    /**
     * Throws if the fragment has no arguments; the value under ARGUMENT_SCREEN_DATA must be an
     * InvestmentWrapper.
     */
    @Provides
    fun provideScreenData(
            fragment: StopInvestmentFragment
    ): InvestmentWrapper =
            fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as InvestmentWrapper

    @Provides
    fun viewModel(
            state: AppState,
            investmentRepository: InvestmentsService,
            data: InvestmentWrapper,
            router: Navigator
    ) = InvestmentDetailsViewModel2(state, data, investmentRepository, router)

    @Module
    abstract class ViewModelBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(InvestmentDetailsViewModel2::class)
        abstract fun bind(viewModel: InvestmentDetailsViewModel2): ViewModel
    }

    companion object {

        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        fun bundleArgs(investment: Investment) =
            Bundle().apply {
                putSerializable(
                    ARGUMENT_SCREEN_DATA,
                    InvestmentWrapper(investment)
                )
            }
    }

}
