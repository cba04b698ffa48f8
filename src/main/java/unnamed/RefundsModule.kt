/*
 * Supplies the refunds screen's dependencies through Dagger: bundleArgs puts a RefundsData into a
 * Bundle, provideData reads it from the RefundsFragment, and viewModel passes it with the services
 * into a RefundsViewModel. The nested module binds that view model into a ViewModel map keyed by
 * its class.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.payments.refunds.RefundsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class RefundsModule {

    companion object {
        const val ARGUMENT_DATA = "ARGUMENT_DATA"

        fun bundleArgs(data: RefundsData) = Bundle().apply {
            putSerializable(ARGUMENT_DATA, data)
        }
    }

    @Module
    abstract class RefundsBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(RefundsViewModel::class)
        abstract fun bind(viewModel: RefundsViewModel): ViewModel

    }

    @Provides
    @FeatureScope2
    fun provideData(fragment: RefundsFragment) = fragment.arguments?.get(ARGUMENT_DATA) as RefundsData

    @Provides
    @FeatureScope2
    fun viewModel(
            state: AppState,
            paymentsRepository: InvoiceService,
            userRepository: UserApi,
            balanceRepository: BalanceRepository,
            router: Navigator2,
            data: RefundsData
    ): RefundsViewModel {
        return RefundsViewModel(
                state,
                paymentsRepository,
                userRepository,
                balanceRepository,
                router,
                data
        )
    }

}
