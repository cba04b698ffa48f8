/*
 * Dagger module for the payments list. It reads an operation type from the fragment arguments into
 * PaymentsListData and builds PaymentsListViewModel in the feature scope from that data and other
 * dependencies. It also binds the view model into the ViewModel map. bundleArgs writes the
 * argument under the same key that provideData reads.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class PaymentsListModule {

    @Provides
    @FeatureScope
    fun provideData(fragment: PaymentsListFragment): PaymentsListData {
        return PaymentsListData(
            paymentOperationType = fragment.arguments?.get(ARGUMENT_OPERATION_TYPE).let { it as? PaymentMethod.OperationType }
        )
    }

    @Provides
    @FeatureScope
    fun viewModel(
        state: AppState,
        paymentsRepository: InvoiceService,
        userRepository: UserApi,
        balanceRepository: BalanceRepository,
        kycViewModel: KycPermissionsViewModel,
        router: Navigator,
        date: PaymentsListData
    ) =
        PaymentsListViewModel(
            state,
            paymentsRepository,
            userRepository,
            balanceRepository,
            kycViewModel,
            router,
            date
        )


    @Module
    abstract class PaymentsListViewModelModule {
        // Adds the view model to the multibound ViewModel map under its class key.
        @Binds
        @IntoMap
        @ViewModelKey(PaymentsListViewModel::class)
        abstract fun bind(viewModel: PaymentsListViewModel): ViewModel
    }

    companion object {
        const val ARGUMENT_OPERATION_TYPE = "ARGUMENT_OPERATION_TYPE"

        /**
         * The bundle built here is what provideData expects to find as the fragment's arguments.
         */
        fun bundleArgs(operationType: PaymentMethod.OperationType): Bundle {
            return Bundle().apply {
                putSerializable(ARGUMENT_OPERATION_TYPE, operationType)
            }
        }
    }

}
