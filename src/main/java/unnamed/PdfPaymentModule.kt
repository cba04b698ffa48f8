/*
 * Wires the PDF payment screen for Dagger. bundleArgs stores a serialized PdfPaymentData in the
 * fragment arguments under ARGUMENT_SCREEN_DATA. provideData reads it back from the injected
 * fragment, and viewModel builds PaymentDownloadViewModel from it with AppState and
 * DownloadManager. BindingModule puts that view model into the ViewModel map keyed by its class.
 */
package unnamed

import android.app.DownloadManager
import android.os.Bundle
import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class PdfPaymentModule {
    companion object {
        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        fun bundleArgs(data: PdfPaymentData) = Bundle()
            .apply { putSerializable(ARGUMENT_SCREEN_DATA, data) }
    }

    @Module
    abstract class BindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(PaymentDownloadViewModel::class)
        abstract fun bind(viewModel: PaymentDownloadViewModel): ViewModel
    }

    /**
     * The fragment must have been given bundleArgs before injection, or arguments!! throws.
     */
    @Provides
    fun provideData(fragment: PdfPaymentFragment): PdfPaymentData =
        fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as PdfPaymentData

    @Provides
    fun viewModel(
        state: AppState,
        downloadManager: DownloadManager,
        data: PdfPaymentData
    ): PaymentDownloadViewModel = PaymentDownloadViewModel(state, downloadManager, data)
}
