/*
 * Dagger wiring for the SlTp screen: one SltpViewModel per FeatureScope, built from app state, the
 * investments service and the navigator, and exposed through the ViewModel map.
 */
package unnamed

import com.miralio.investments.presentation.investment.details.sltp.SlTpFragment
import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class SlTpModule {

    @Provides
    @FeatureScope
    fun viewModel(state: AppState, repository: InvestmentsService, router: Navigator2) =
            SltpViewModel(state, repository, router)

    /**
     * Generates the SlTpFragment injector and puts the scoped view model into the map under its
     * class key.
     */
    @dagger.Module
    abstract class SlTpBindingModule {

        @ContributesAndroidInjector
        abstract fun fragment(): SlTpFragment

        @Binds
        @IntoMap
        @ViewModelKey(SltpViewModel::class)
        abstract fun bind(viewModel: SltpViewModel): ViewModel

    }
}
