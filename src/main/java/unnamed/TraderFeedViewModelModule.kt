/*
 * Builds the trader feed view model once per view model scope from the state, navigator, strategy,
 * debug flag, preferences and communication repository.
 */
package unnamed

import dagger.Binds
import dagger.Provides
import dagger.multibindings.IntoMap

class TraderFeedViewModelModule {

    @Provides
    @ViewModelScope
    fun viewModel(
        state: AppState,
        router: Navigator2,
        strategy: Strategy,

        isDebugMode: Boolean,
        settingsRepository: UserPreferences,
        repository: CommunicationRepository
    ): TraderFeedViewModel {
        return TraderFeedViewModel(state, router, strategy, isDebugMode, settingsRepository, repository)
    }

    @dagger.Module
    abstract class ViewModelBindingModule {

        /**
         * The map entry's value type here is AppViewModel, not ViewModel as in the other binding
         * modules.
         */
        @Binds
        @IntoMap
        @ViewModelKey(TraderFeedViewModel::class)
        abstract fun viewModel(viewModel: TraderFeedViewModel): AppViewModel
    }
}
