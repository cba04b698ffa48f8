/*
 * Builds the strategy details view model once per view model scope. The strategy and its optional
 * filter are first wrapped into StrategyOverviewData. That data is then passed with the state,
 * repositories, remote config and navigator into the view model. The nested module enters the
 * result into the ViewModel map under its class.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class StrategyDetailsViewModelModule {

    /**
     * A null filter is passed on as is.
     */
    @ViewModelScope
    @Provides
    fun provideScreenData(strategy: Strategy, filter: Strategy.Filter?): StrategyOverviewData =
        StrategyOverviewData(strategy = strategy, filter = filter)

    @ViewModelScope
    @Provides
    fun viewModel(
        state: AppState,
        strategyRepository: TradingApi,
        userRepository: UserApi,
        localizationRepository: LocalizationRepository,
        data: StrategyOverviewData,
        remoteConfig: FeatureConfig,
        router: Navigator
    ): StrategyDetailsViewModel =
        StrategyDetailsViewModel(
            state,
            strategyRepository,
            userRepository,
            localizationRepository,
            data,
            remoteConfig,
            router
        )

    @Module
    abstract class ViewModelBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(StrategyDetailsViewModel::class)
        abstract fun bind(viewModel: StrategyDetailsViewModel): ViewModel
    }
}
