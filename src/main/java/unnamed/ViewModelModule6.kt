package unnamed

import dagger.Binds
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class ViewModelModule6 {
    /**
     * Unscoped, so every injection builds a new AppLockViewModel.
     */
    @Provides
    fun viewModel(state: AppPreferences3,
                  authRepository: AppLockRepository,
                  vibrator: VibrationUtils,
                  router: Navigator2) : AppLockViewModel {

        return AppLockViewModel(state, authRepository, vibrator,
                router)
    }

    @dagger.Module
    abstract class ViewModelBindings {
        /**
         * Adds AppLockViewModel to the multibound ViewModel map under its class key.
         */
        @Binds
        @IntoMap
        @ViewModelKey(AppLockViewModel::class)
        abstract fun bind(viewModel: AppLockViewModel): ViewModel
    }
}
