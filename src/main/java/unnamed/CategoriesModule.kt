/*
 * Dagger module for the categories screens. It provides a HomeViewModel from eleven injected
 * dependencies. Its nested module binds that view model into the ViewModel map under the
 * HomeViewModel key and generates injectors for CategoriesFragment and InstrumentsFragment.
 */
package unnamed

import com.miralio.investments.presentation.strategy.categories.CategoriesFragment
import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class CategoriesModule {

    /**
     * Builds HomeViewModel directly, passing each dependency through in the same order as the
     * constructor parameters, which is also the order they are declared here.
     */
    @Provides
    fun viewModel(
            router: Navigator2,
            state: AppState,
            storage: SharedPrefsStorage,
            pagesRepository: MainPageSource,
            settingsRepository: UserPreferences,
            strategyRepository: TradingApi,
            userRepository: UserApi,
            urlsRepository: UrlsRepository,
            remoteConfigApi: FeatureConfig,
            featuresRepository: FeaturesRepository,
            storiesRepository: StoryRepository
    ) = HomeViewModel(
            router,
            state,
            storage,
            pagesRepository,
            settingsRepository,
            strategyRepository,
            userRepository,
            urlsRepository,
            remoteConfigApi,
            featuresRepository,
            storiesRepository
    )

    /**
     * Binds the provided HomeViewModel into the map so a factory can look it up by class. The two
     * injector methods let both fragments receive it.
     */
    @Module
    abstract class CategoriesBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(HomeViewModel::class)
        abstract fun bind(viewModel: HomeViewModel): ViewModel

        @ContributesAndroidInjector
        abstract fun fragment(): CategoriesFragment

        // InstrumentsFragment's injector subcomponent is scoped with FeatureScope2, while
        // CategoriesFragment's injector has no scope.
        @FeatureScope2
        @ContributesAndroidInjector
        abstract fun instrumentsFragment(): InstrumentsFragment
    }
}
