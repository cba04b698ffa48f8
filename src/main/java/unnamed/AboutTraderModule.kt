/*
 * Wires the about-trader screen: bundleArgs packs a Strategy into fragment arguments,
 * provideScreenData reads it back as a StrategyState, and that state goes into the view model
 * provider, whose result the nested module binds into the ViewModel map.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module(includes = [AboutTraderModule.AboutTraderViewModelModule::class])
class AboutTraderModule {

    @Module
    abstract class AboutTraderViewModelModule {

        /**
         * Puts the provided view model into the ViewModel map under its own class.
         */
        @Binds
        @IntoMap
        @ViewModelKey(StrategyBioTranslationViewModel::class)
        abstract fun bind(viewModel: StrategyBioTranslationViewModel): ViewModel
    }

    /**
     * The fragment must have been built with bundleArgs, because missing arguments fail on the !!
     * and a missing key fails the cast.
     */
    @Provides
    @FeatureScope
    fun provideScreenData(fragment: AboutTraderFragment): StrategyState = fragment.arguments!!.getSerializable(ARGUMENT_SCREEN_DATA) as StrategyState

    @Provides
    @FeatureScope
    fun viewModel(state: AppState, localizationRepository: LocalizationRepository, data: StrategyState, router: Navigator): StrategyBioTranslationViewModel {
        return StrategyBioTranslationViewModel(state, localizationRepository, data, router)
    }

    companion object {

        const val ARGUMENT_SCREEN_DATA = "ARGUMENT_SCREEN_DATA"

        fun bundleArgs(strategy: Strategy): Bundle {
            return Bundle().apply {
                putSerializable(ARGUMENT_SCREEN_DATA, StrategyState(strategy))
            }
        }
    }
}
