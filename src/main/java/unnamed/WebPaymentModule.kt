/*
 * Dagger wiring for the web payment screen. The nested module binds WebPaymentViewModel into the
 * ViewModel map. The view model provider needs a WebPaymentData, which provideData reads back from
 * the WebPaymentFragment's arguments. bundleArgs writes that data under ARGUMENT_SCREEN_DATA, so
 * the fragment must carry those arguments before the graph is built for it.
 */
package unnamed

import android.app.DownloadManager
import android.os.Bundle
import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

public class WebPaymentModule {

    @Module
    public abstract class WebPaymentBindings {

        @Binds
        @IntoMap
        @ViewModelKey(WebPaymentViewModel::class)
        public abstract fun bind(viewModel: WebPaymentViewModel): ViewModel
    }

    @Provides
    public fun viewModel(
            state: AppState,
            paymentsRepository: InvoiceService,
            downloadManager: DownloadManager,
            router: Navigator2,
            data: WebPaymentData
    ): WebPaymentViewModel {
        return WebPaymentViewModel(state, paymentsRepository, downloadManager, router, data)
    }

    @Provides
    public fun provideData(fragment: WebPaymentFragment): WebPaymentData {
        // Fails with a null-pointer exception if the fragment has no arguments. A missing key
        // yields null, which the cast to the non-null type rejects, and a value of another type
        // fails the cast.
        return fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as WebPaymentData
    }

    public companion object {

        /**
         * bundleArgs writes and provideData reads under this key, so both depend on this one
         * constant.
         */
        public const val ARGUMENT_SCREEN_DATA: String = "ARGUMENT_SCREEN_DATA"
        /**
         * putSerializable requires WebPaymentData to be Serializable; provideData reads it back
         * with getSerializable.
         */
        public fun bundleArgs(data: WebPaymentData): Bundle = Bundle().apply {
                putSerializable(ARGUMENT_SCREEN_DATA, data)
        }
    }
}
