package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ViewModelModule18 {
    /**
     * Puts CongratsViewModel into the ViewModelBinding map under its class key; viewModel below
     * supplies it.
     */
    @Module
    abstract class ViewModelBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(CongratsViewModel::class)
        abstract fun bind(viewModel: CongratsViewModel): ViewModelBinding
    }

    @Provides
    fun viewModel(
        state: AppPreferences3,
        router: Navigator2) = CongratsViewModel(
        state,
        router)
}
