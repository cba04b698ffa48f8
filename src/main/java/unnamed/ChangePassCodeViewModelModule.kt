package unnamed

import dagger.Binds
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class ChangePassCodeViewModelModule {
    /**
     * Unscoped, so every injection builds a new ChangePassCodeViewModel.
     */
    @Provides
    fun viewModel(state: AppState,
                  authRepository: AppLockRepository,
                  vibrator: VibrationUtils,
                  router: Navigator2) : ChangePassCodeViewModel {

        return ChangePassCodeViewModel(state, authRepository, vibrator,
                router)
    }

    @dagger.Module
    abstract class ViewModelBindings {
        /**
         * Adds ChangePassCodeViewModel to the multibound ViewModel map under its class key.
         */
        @Binds
        @IntoMap
        @ViewModelKey(ChangePassCodeViewModel::class)
        abstract fun bind(viewModel: ChangePassCodeViewModel): ViewModel
    }
}
