/*
 * Supplies MessagesViewModel to Dagger. The provides method builds it from the app state, the
 * communication and localization repositories, the strategy and the navigator. The nested bindings
 * module adds it to the view-model map under its class.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class MessagesViewModelModule {

    @Module
    abstract class ViewModelBindings {

        /**
         * Registers MessagesViewModel in the multibound view-model map, keyed by its class and
         * exposed as ViewModel.
         */
        @Binds
        @IntoMap
        @ViewModelKey(MessagesViewModel::class)
        abstract fun bind(viewModel: MessagesViewModel): ViewModel
    }

    @Provides
    @ViewModelScope
    fun viewModel(
            state: AppState,
            communicationRepository: CommunicationRepository,
            localizationRepository: LocalizationRepository,
            strategy: Strategy,
            router: Navigator2
    ): MessagesViewModel {
        return MessagesViewModel(state, communicationRepository, localizationRepository, strategy, router)
    }
}
