/*
 * Wires the payments frame screen into Dagger: buildArgs stores an operation type in the
 * fragment's arguments, provideType reads it back, and viewModel builds a PaymentFrameViewModel
 * with that type. The nested binding module registers the fragment for injection and puts the view
 * model into a ViewModel map keyed by its class. The fragment must be created with arguments from
 * buildArgs before injection, or provideType fails.
 */
package unnamed

import android.app.DownloadManager
import android.os.Bundle
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class PaymentsFrameModule {

    companion object {
        const val ARG_PAYMENT_TYPE = "ARG_PAYMENT_TYPE"

        fun buildArgs(type: PaymentMethod.OperationType): Bundle =
            Bundle().apply {
                putSerializable(ARG_PAYMENT_TYPE, type)
            }
    }

    @Module
    abstract class PaymentsFrameBindingModule {

        @ContributesAndroidInjector
        abstract fun fragment(): PaymentsFrameFragment

        @Binds
        @IntoMap
        @ViewModelKey(PaymentFrameViewModel::class)
        abstract fun bind(viewModel: PaymentFrameViewModel): ViewModel

    }

    @Provides
    @FeatureScope2
    fun provideType(fragment: PaymentsFrameFragment): PaymentMethod.OperationType {
        // Throws if the fragment has no arguments, and a missing or differently typed entry fails
        // the cast.
        return fragment.requireArguments().getSerializable(ARG_PAYMENT_TYPE) as PaymentMethod.OperationType
    }

    @Provides
    @FeatureScope2
    fun viewModel(
        router: Navigator2, state: AppState,
        type: PaymentMethod.OperationType,
        userRepository: UserApi,
        deviceUtils: DeviceIdProvider,
        downloadManager: DownloadManager,
    ): PaymentFrameViewModel =
        PaymentFrameViewModel(
            router = router,
            state = state,
            type = type,
            userRepository = userRepository,
            deviceUtils = deviceUtils,
            downloadManager = downloadManager,
        )
}
