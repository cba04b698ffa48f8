/*
 * Dagger module for the profit screen: a nested module makes ProfitFragment injectable and adds
 * FixedProfitViewModel to the ViewModel map, while the outer module builds that view model from
 * its four dependencies.
 */
package unnamed

import com.miralio.investments.presentation.investment.details.profit.ProfitFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class ProfitModule {
    @Module
    abstract class ProfitBindingModule {
        @ContributesAndroidInjector
        abstract fun fragment(): ProfitFragment

        @Binds
        @IntoMap
        @ViewModelKey(FixedProfitViewModel::class)
        abstract fun bind(viewModel: FixedProfitViewModel): ViewModel
    }
    
    /**
     * One instance is kept per FeatureScope2 component.
     */
    @Provides
    @FeatureScope2
    fun viewModel(
        faq: Faq,
        state: AppState,
        repository: InvestmentsService,
        router: Navigator2) = FixedProfitViewModel(
        faq,
        state,
        repository,
        router)
}
