/*
 * Provides BalanceViewModel built from AppState, UserApi and Navigator. The nested binding module
 * adds it to the multibound ViewModel map keyed by its class.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class UserViewModelModule {

    @Provides
    fun viewModel(state: AppState, userRepository: UserApi, router: Navigator): BalanceViewModel =
        BalanceViewModel(state, userRepository, router)

    @Module
    abstract class UserViewModelBinding {
        @Binds
        @IntoMap
        @ViewModelKey(BalanceViewModel::class)
        abstract fun bind(viewModel: BalanceViewModel): ViewModel
    }
}
