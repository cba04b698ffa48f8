/*
 * Dagger module for the payment details screen. It reads DetailsData from the fragment's arguments
 * under ARGUMENT_SCREEN_DATA, builds PaymentDetailViewModel from it, and puts that view model into
 * the ViewModel map by class. bundleArgs writes data under the same key, so it must be used when
 * creating the fragment.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.payments.details.DetailsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class DetailsModule {

    /**
     * Throws if the fragment has no arguments, and fails the cast if the stored value is not
     * DetailsData.
     */
    @Provides
    fun provideData(fragment: DetailsFragment): DetailsData = fragment.arguments!!
        .getSerializable(ARGUMENT_SCREEN_DATA) as DetailsData

    @Provides
    fun viewModel(
        state: AppState,
        paymentsRepository: InvoiceService,
        router: Navigator2,
        data: DetailsData,
    ): PaymentDetailViewModel = PaymentDetailViewModel(
        state, paymentsRepository, router, data
    )

    @Module
    abstract class ViewModelBindings {
        // Adds the view model to a multibound map keyed by its class, for lookup by a map-based
        // factory.
        @Binds
        @IntoMap
        @ViewModelKey(PaymentDetailViewModel::class)
        abstract fun bind(viewModel: PaymentDetailViewModel): ViewModel
    }

    companion object {
        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        fun bundleArgs(data: DetailsData): Bundle = Bundle().apply {
            putSerializable(ARGUMENT_SCREEN_DATA, data)
        }
    }
}
