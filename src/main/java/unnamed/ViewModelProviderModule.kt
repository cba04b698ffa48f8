/*
 * Dagger wiring for ScreenViewModel: the nested module binds it into the ViewModel map under its
 * own class key, and the provider method builds it from four injected dependencies.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class ViewModelProviderModule {
    @Module
    abstract class ViewModelBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(ScreenViewModel::class)
        abstract fun bind(viewModel: ScreenViewModel): ViewModel
    }

    @Provides
    fun viewModel(state: AppState,
                  authRepository: AppLockRepository,
                  userRepository: UserApi,
                  router: Navigator2): ScreenViewModel =
        ScreenViewModel(state, authRepository, userRepository, router)
}
