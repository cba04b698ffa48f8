/*
 * Dagger wiring for the investment start screen. It builds the invoice view model from its
 * repositories and router, and registers the start fragment for Android injection. It also puts
 * the model into the multibound ViewModel map.
 */
package unnamed

import com.miralio.investments.presentation.investment.start.InvestmentStartFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class StartViewModelModule {

    /**
     * Singleton scope means a single instance is shared for the component's lifetime.
     */
    @Provides
    @Singleton
    fun viewModel(
        stateModel: PushDeepLinkViewModel,
        userRepository: UserApi,
        strategyRepository: TradingApi,
        investmentRepository: InvestmentsService,
        balanceRepository: BalanceRepository,
        router: Navigator2
    ) = InvestmentInvoiceViewModel(
        stateModel,
        userRepository,
        strategyRepository,
        investmentRepository,
        balanceRepository,
        router
    )

    @Module
    abstract class StartFragmentBindings {
        @ContributesAndroidInjector
        abstract fun view(): InvestmentStartFragment

        // Adds the provided instance to the ViewModel map under the key set by ViewModelKey.
        @Binds
        @IntoMap
        @ViewModelKey(InvestmentInvoiceViewModel::class)
        abstract fun bind(viewModel: InvestmentInvoiceViewModel): ViewModel
    }
}
