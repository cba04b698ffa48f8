/*
 * Dagger wiring for the verification screen. Screen data travels in the fragment's arguments
 * Bundle, is read back for injection, and feeds a VerifyCodeViewModel bound into the ViewModel map
 * by its class.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.payments.verification.VerificationFragment
import dagger.Binds
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class VerificationModule {

    companion object {

        private const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        /**
         * Callers must build the fragment's arguments with this method, since provideData reads
         * the same key.
         */
        fun bundleArgs(data: VerificationData): Bundle = Bundle().apply {
            putSerializable(ARGUMENT_SCREEN_DATA, data)
        }

    }

    /**
     * Throws if the fragment has no arguments, and the cast fails if the key is missing or holds
     * another type.
     */
    @Provides
    fun provideData(fragment: VerificationFragment): VerificationData = fragment.arguments!!
            .getSerializable(ARGUMENT_SCREEN_DATA) as VerificationData

    /**
     * Unscoped, so Dagger builds a new view model each time one is requested.
     */
    @Provides
    fun provideViewModel(
        state: AppState,
        userRepo: UserApi,
        paymentsRepo: InvoiceService,
        router: Navigator2,
        data: VerificationData
    ): VerifyCodeViewModel =
        VerifyCodeViewModel(
            state,
            userRepo,
            paymentsRepo,
            router,
            data
        )

    @dagger.Module
    abstract class VerificationBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(VerifyCodeViewModel::class)
        abstract fun bind(viewModel: VerifyCodeViewModel): ViewModel

    }
}
