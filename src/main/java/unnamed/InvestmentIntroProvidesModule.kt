/*
 * Dagger wiring for InvestmentIntroViewModel. The outer module builds it from AppState and
 * UserPreferences, scoped to ViewModelScope. The nested abstract module binds that instance into
 * the ViewModel map under its class key.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

/**
 * Dagger module providing [InvestmentIntroViewModel].
 */
@Module
class InvestmentIntroProvidesModule {

    @Provides
    @ViewModelScope
    fun viewModel(
        state: AppState,
        settingsRepository: UserPreferences
    ): InvestmentIntroViewModel =
        InvestmentIntroViewModel(state, settingsRepository)

    @Module
    abstract class InvestmentIntroBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(InvestmentIntroViewModel::class)
        abstract fun bind(viewModel: InvestmentIntroViewModel): ViewModel
    }
}
