/*
 * Dagger module that constructs StrategyFeedViewModel in the feature scope. Through the nested
 * binding module, it registers that view model in the ViewModel map under its class key.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class RepositoryViewModelModule {

    @Provides
    @FeatureScope2
    fun viewModel(
        state: AppState,
        router: Navigator2,
        repository: TradingApi
    ): StrategyFeedViewModel =
            StrategyFeedViewModel(
                    state = state,
                    router = router,
                    repository = repository
            )

    @Module
    @Suppress("UNUSED")
    internal abstract class BindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(StrategyFeedViewModel::class)
        abstract fun viewModel(viewModel: StrategyFeedViewModel): ViewModel
    }
}
