/*
 * Dagger wiring for the suggested-strategies screen. The nested module contributes a fragment
 * injector and puts the view model into a ViewModel map keyed by its class, while the outer
 * provider methods build that view model from its dependencies.
 */
package unnamed

import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class SuggestedStrategiesViewModelModule {

    @Module
    abstract class SuggestedStrategiesBindingModule {

        @ContributesAndroidInjector
        abstract fun fragment(): SuggestedStrategiesFragment

        @Binds
        @IntoMap
        @ViewModelKey(SuggestedStrategiesViewModel::class)
        abstract fun bind(viewModel: SuggestedStrategiesViewModel): ViewModel
    }


    @FeatureScope2
    @Provides
    fun provideInvestment(): Investment? {
        // Read from SessionStore when Dagger calls this provider, so it is null if no investment
        // has been selected yet.
        return SessionStore.getSelectedInvestment()
    }

    @Provides
    @FeatureScope2
    fun viewModel(
        faq: Faq,
        state: AppState,
        investment: Investment?,
        userRpeository: UserApi,
        strategyRepository: TradingApi,
        router: Navigator2
    ): SuggestedStrategiesViewModel = SuggestedStrategiesViewModel(
        faq,
        state,
        investment,
        userRpeository,
        strategyRepository,
        router
    )
}
