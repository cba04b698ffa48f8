/*
 * Dagger module that builds the deposit confirmation view model from data passed in the fragment's
 * arguments. bundleArgs stores ConfirmationData under ARGUMENT_SCREEN_DATA and provideData reads
 * it back, so both must use the same key. The nested binding module adds the view model to the
 * ViewModel map, keyed by its class.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class ConfirmationModule {

    companion object {
        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        fun bundleArgs(data: ConfirmationData): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_SCREEN_DATA, data)
            return bundle
        }
    }

    @Provides
    fun provideData(fragment: ConfirmationFragment): ConfirmationData {
        // Throws if the fragment was created without arguments or if the stored value is not a
        // ConfirmationData.
        return fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as ConfirmationData
    }

    @Provides
    fun viewModel(state: AppState, paymentsRepository: InvoiceService,
                  router: Navigator2, data: ConfirmationData): DepositConfirmationViewModel {
        return DepositConfirmationViewModel(state, paymentsRepository, router, data)
    }

    @Module
    abstract class ConfirmationBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(DepositConfirmationViewModel::class)
        abstract fun bind(viewModel: DepositConfirmationViewModel): ViewModel
    }
}
