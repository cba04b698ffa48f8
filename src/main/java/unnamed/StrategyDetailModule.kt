/*
 * Reads a strategy detail screen's arguments back out of its fragment's Bundle and passes them,
 * with shared services, into the view model. bundleArgs writes the same four keys that the provide
 * methods read, so the Bundle must be attached to the fragment before injection runs. The nested
 * module adds the view model to a ViewModel map keyed by its class.
 */
package unnamed

import android.os.Bundle

import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class StrategyDetailModule {

    @FeatureScope
    @Provides
    fun provideStrategy(fragment: StrategyDetailFragment): Strategy {
        // A non-null cast: if arguments is null or the key holds nothing, this throws instead of
        // returning null.
        return fragment.arguments?.getSerializable(ARGUMENT_STRATEGY) as Strategy
    }

    @FeatureScope
    @Provides
    fun provideStrategyFilter(fragment: StrategyDetailFragment): Strategy.Filter? {
        return fragment.arguments?.getSerializable(ARGUMENT_FILTER) as Strategy.Filter?
    }

    @FeatureScope
    @Provides
    fun provideTabIndex(fragment: StrategyDetailFragment): StrategyDetailTab? {
        // The safe cast yields null both when the key is absent and when it holds another type.
        return fragment.arguments?.getSerializable(ARGUMENT_TAB_INDEX) as? StrategyDetailTab
    }

    @FeatureScope
    @Provides
    fun provideDeepLink(fragment: StrategyDetailFragment): Boolean {
        // Comparing with true turns a null arguments Bundle into false.
        return fragment.arguments?.getBoolean(ARGUMENT_DEEP_LINK) == true
    }

    @FeatureScope
    @Provides
    fun viewModel(
        state: AppState,
        userRepository: UserApi,
        settingsRepository: UserPreferences,
        strategyRepository: TradingApi,
        urlsRepository: UrlsRepository,
        router: Navigator,
        strategy: Strategy,
        filter: Strategy.Filter?,
        tabIndex: StrategyDetailTab?,
        deepLink: Boolean,
        remoteConfig: FeatureConfig,
    ) = StrategyDetailViewModel(
        state,
        userRepository,
        settingsRepository,
        strategyRepository,
        urlsRepository,
        router,
        strategy,
        filter,
        tabIndex,
        deepLink,
        remoteConfig,
    )

    @Module
    abstract class StrategyDetailViewModelModule {

        @Binds
        @IntoMap
        @ViewModelKey(StrategyDetailViewModel::class)
        abstract fun bind(viewModel: StrategyDetailViewModel): ViewModel
    }

    companion object {
        const val ARGUMENT_STRATEGY = "ARGUMENT_STRATEGY"
        const val ARGUMENT_FILTER = "ARGUMENT_FILTER"
        const val ARGUMENT_TAB_INDEX = "ARGUMENT_TAB_INDEX"
        const val ARGUMENT_DEEP_LINK = "ARGUMENT_DEEP_LINK"

        fun bundleArgs(
            strategy: Strategy,
            filter: Strategy.Filter? = null,
            tabIndex: StrategyDetailTab? = null,
            deepLink: Boolean = false,
        ) =
            Bundle().apply {
                putSerializable(ARGUMENT_STRATEGY, strategy)
                // Null filter and tabIndex are stored as null entries, which the provide methods
                // read back as null.
                putSerializable(ARGUMENT_FILTER, filter)
                putSerializable(ARGUMENT_TAB_INDEX, tabIndex)
                putBoolean(ARGUMENT_DEEP_LINK, deepLink)
            }
    }
}
