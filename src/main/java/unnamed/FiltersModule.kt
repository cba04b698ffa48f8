/*
 * Wires the filters screen into Dagger. The outer module builds one FilterViewModel from the app
 * state, navigator and data sources. The nested module puts that model into the ViewModel map
 * under its class key and generates an injector for FiltersFragment.
 */
package unnamed

import com.miralio.investments.presentation.strategy.filters.FiltersFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class FiltersModule {
    /**
     * Singleton scope means every request for this model in the component gets the same instance.
     */
    @Provides
    @Singleton
    fun viewModel(
        state: AppState,
        router: Navigator2,
        countryRepository: CountryProvider,
        strategyRepository: TradingApi,
        userRepository: UserApi
    ): FilterViewModel = FilterViewModel(
        state, router, countryRepository, strategyRepository, userRepository
    )

    @Module
    abstract class FiltersBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(FilterViewModel::class)
        abstract fun bind(viewModel: FilterViewModel): ViewModel

        @ContributesAndroidInjector
        abstract fun filtersFragment(): FiltersFragment
    }
}
