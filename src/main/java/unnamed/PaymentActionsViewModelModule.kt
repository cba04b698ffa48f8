/*
 * A Dagger module that builds PaymentActionsViewModel from the app state and the navigator. A
 * nested module registers that view model in the ViewModel map under its class key.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class PaymentActionsViewModelModule {
    @Provides
    fun viewModel(state: AppState, router: Navigator2): PaymentActionsViewModel {
        return PaymentActionsViewModel(
            state,
            router
        )
    }

    @Module
    abstract class ViewModelBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(PaymentActionsViewModel::class)
        abstract fun bind(viewModel: PaymentActionsViewModel): ViewModel
    }
}
