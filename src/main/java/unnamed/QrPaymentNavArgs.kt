/*
 * Dagger module for the QR code screen: bundleArgs packs a QrCodeData into fragment arguments,
 * provideData reads it back from QrCodeFragment, and viewModel hands it with other dependencies to
 * QrCodeViewModel, which the nested module adds to the ViewModel map.
 */
package unnamed

import android.os.Bundle

import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class QrPaymentNavArgs {
    @Module
    abstract class QrCodeBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(QrCodeViewModel::class)
        abstract fun bind(viewModel: QrCodeViewModel): ViewModel
    }

    companion object {
        /**
         * The same key is used by bundleArgs and provideData, so it must stay shared.
         */
        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        fun bundleArgs(data: QrCodeData): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_SCREEN_DATA, data)
            return bundle
        }
    }

    @Provides
    fun provideData(fragment: QrCodeFragment): QrCodeData {
        // The fragment must have been given the Bundle from bundleArgs; with no arguments or
        // another type stored here, this throws.
        return fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as QrCodeData
    }

    @Provides
    fun viewModel(
        state: AppState,
        paymentsRepository: InvoiceService,
        router: Navigator2,
        data: QrCodeData) = QrCodeViewModel(
        state,
        paymentsRepository,
        router,
        data
    )
}
