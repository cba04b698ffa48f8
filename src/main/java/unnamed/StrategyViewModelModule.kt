/*
 * Dagger wiring for OpenTradesViewModel: the outer module builds it in ViewModelScope from app
 * state, a strategy and the trading API, and the nested module binds it into the ViewModel map
 * under its class key.
 */
package unnamed

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class StrategyViewModelModule {

    @Provides
    @ViewModelScope
    fun viewModel(state: AppState, strategy: Strategy, strategyRepository: TradingApi): OpenTradesViewModel {
        return OpenTradesViewModel(state, strategy, strategyRepository)
    }

    @Module
    abstract class StrategyViewModelBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(OpenTradesViewModel::class)
        abstract fun bind(viewModel: OpenTradesViewModel): ViewModel
    }
}
