/*
 * Dagger module for the properties screen: reads PropertiesData from the fragment arguments and
 * builds a PaymentViewModel from it and the repositories. The nested module binds that view model
 * into the ViewModel map under its class. bundleArgs writes the same key that provideData reads,
 * so the fragment must receive its arguments from bundleArgs.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.payments.properties.PropertiesFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class PropertiesModule {

    /**
     * Throws if the fragment has no arguments, and the cast fails if the stored value is not
     * PropertiesData.
     */
    @Provides
    fun provideData(fragment: PropertiesFragment) =
        fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as PropertiesData

    @Provides
    fun viewModel(
        state: AppState,
        paymentsRepository: InvoiceService,
        userRepository: UserApi,
        balanceRepository: BalanceRepository,
        featuresRepository: FeaturesRepository,
        router: Navigator,
        data: PropertiesData
    ) = PaymentViewModel(
        state,
        paymentsRepository,
        userRepository,
        balanceRepository,
        featuresRepository,
        router,
        data
    )

    @Module
    abstract class ViewModelBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(PaymentViewModel::class)
        abstract fun bind(viewModel: PaymentViewModel): ViewModel
    }

    companion object {

        private const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        /**
         * Builds the argument bundle that provideData later unpacks.
         */
        fun bundleArgs(data: PropertiesData) = Bundle().apply {
            putSerializable(ARGUMENT_SCREEN_DATA, data)
        }
    }
}
