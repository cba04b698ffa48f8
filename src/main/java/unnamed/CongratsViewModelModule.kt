package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class CongratsViewModelModule {
    /**
     * Puts CongratsViewModel into the ViewModel map under its class key; viewModel below
     * supplies it.
     */
    @Module
    abstract class ViewModelBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(CongratsViewModel::class)
        abstract fun bind(viewModel: CongratsViewModel): ViewModel
    }

    @Provides
    fun viewModel(
        state: AppState,
        router: Navigator2) = CongratsViewModel(
        state,
        router)
}
