/*
 * Supplies the strategies screen's Dagger graph. A StrategiesData record read from the fragment
 * arguments feeds a StrategyFilterViewModel, which goes into the ViewModel map under its class.
 * Callers must open StrategiesFragment with the Bundle from bundleArgs, because provideScreenData
 * reads the same key and casts the value.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment
import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class StrategyScreenModule {

    @FeatureScope2
    @Provides
    fun provideScreenData(fragment: StrategiesFragment): StrategiesData {
        // Fails unless the fragment has arguments holding a StrategiesData under
        // ARGUMENT_SCREEN_DATA.
        return fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as StrategiesData
    }

    @FeatureScope2
    @Provides
    fun viewModel(
        state: AppState,
        strategyRepository: TradingApi,
        userRepository: UserApi,
        urlsRepository: UrlsRepository,
        data: StrategiesData,
        router: Navigator2
    ): StrategyFilterViewModel = StrategyFilterViewModel(
        state, strategyRepository, userRepository, urlsRepository, data, router
    )

    @Module
    @Suppress("unused")
    abstract class ViewModelBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(StrategyFilterViewModel::class)
        abstract fun bind(viewModel: StrategyFilterViewModel): ViewModel
    }

    companion object {
        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA2"

        /**
         * StrategiesData takes symbol before nonCountrySpecificStrategy, so the constructor
         * arguments below run in a different order from these parameters. By default, EUR is
         * unsupported, the strategy is country-specific, the symbol is UNKNOWN and display-only is
         * off.
         */
        fun bundleArgs(
            filter: Strategy.Filter,
            query: String?,
            eurSupported: Boolean = false,
            nonCountrySpecificStrategy: Boolean = false,
            symbol: SymbolView.CurrencySymbol = SymbolView.CurrencySymbol.UNKNOWN,
            isDisplayOnly: Boolean = false
        ): Bundle =
            Bundle().also {
                it.putSerializable(
                    ARGUMENT_SCREEN_DATA, StrategiesData(
                        filter,
                        query,
                        eurSupported,
                        symbol,
                        nonCountrySpecificStrategy,
                        isDisplayOnly
                    )
                )
            }
    }
}
