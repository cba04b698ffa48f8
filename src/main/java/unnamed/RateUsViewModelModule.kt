/*
 * Supplies RateUsViewModel to Dagger: viewModel builds it from the app state, user preferences and
 * router, and ViewModelBindings adds it to the ViewModel map under its class key.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class RateUsViewModelModule {

    @Provides
    fun viewModel(
        state: AppState,
        repository: UserPreferences,
        router: Navigator
    ): RateUsViewModel = RateUsViewModel(state, repository, router)

    @Module
    abstract class ViewModelBindings {
        @Binds
        @IntoMap
        @ViewModelKey(RateUsViewModel::class)
        abstract fun bind(viewModel: RateUsViewModel): ViewModel
    }
}
