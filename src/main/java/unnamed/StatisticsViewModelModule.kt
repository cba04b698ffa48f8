/*
 * Builds the statistics view model once per view model scope from the app state, the strategy and
 * the trading API.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class StatisticsViewModelModule {

    @Provides
    @ViewModelScope
    fun viewModel(
        state: AppState,
        strategy: Strategy,
        strategyRepository: TradingApi
    ): StatisticsViewModel =
        StatisticsViewModel(
            state,
            strategy,
            strategyRepository
        )

    @Module
    abstract class ViewModelBindingModule {
        // Enters that same instance into the map keyed by class, with ViewModel as the value type.
        @Binds
        @IntoMap
        @ViewModelKey(StatisticsViewModel::class)
        abstract fun bind(viewModel: StatisticsViewModel): ViewModel
    }
}
