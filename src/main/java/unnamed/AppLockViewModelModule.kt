/*
 * Builds AppLockViewModel from AppState and Navigator2, then binds that same instance into the
 * multibound ViewModel map under its class key.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class AppLockViewModelModule {

    @Provides
    fun viewModel(
            state: AppState,
            router: Navigator2
    ): AppLockViewModel =
            AppLockViewModel(
                    state = state,
                    router = router
            )

    @Module
    @Suppress("UNUSED")
    internal abstract class BindingModule {

        // Without this entry, no AppLockViewModel appears in the map under
        // AppLockViewModel::class.
        @Binds
        @IntoMap
        @ViewModelKey(AppLockViewModel::class)
        abstract fun bind(viewModel: AppLockViewModel): ViewModel
    }
}
