/*
 * Provides DepositSuggestViewModel built from AppState and Navigator. The nested binding module
 * adds it to the multibound ViewModel map under its class key.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class RouterViewModelModule {

    @Provides
    fun viewModel(state: AppState, router: Navigator): DepositSuggestViewModel =
        DepositSuggestViewModel(state, router)

    @Module
    abstract class RouterViewModelBinding {
        @Binds
        @IntoMap
        @ViewModelKey(DepositSuggestViewModel::class)
        abstract fun bind(viewModel: DepositSuggestViewModel): ViewModel
    }
}
