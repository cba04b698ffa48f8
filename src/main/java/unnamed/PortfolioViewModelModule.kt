/*
 * Dagger module for the portfolio screen. It provides one PortfolioViewModel per singleton
 * component, built from the navigator, app state and investments service. Its nested module
 * generates injectors for the main and account fragments and puts the view model into a ViewModel
 * map keyed by its class.
 */
package unnamed

import com.miralio.investments.presentation.account.AccountScreenFragment
import com.miralio.investments.presentation.main.MainFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class PortfolioViewModelModule {

    @Provides
    @Singleton
    fun viewModel(
        router: Navigator,
        state: AppState,
        investmentRepository: InvestmentsService,
    ): PortfolioViewModel = PortfolioViewModel(router, state, investmentRepository)

    @Module
    abstract class FragmentModule {

        @ContributesAndroidInjector
        abstract fun view(): MainFragment

        // The account fragment's generated subcomponent gets FeatureScope.
        @FeatureScope
        @ContributesAndroidInjector
        abstract fun accountScreenFragment(): AccountScreenFragment

        // Enters the provided instance into the ViewModel map under PortfolioViewModel::class;
        // since the provider is @Singleton, each lookup yields the same instance.
        @Binds
        @IntoMap
        @ViewModelKey(PortfolioViewModel::class)
        abstract fun bind(viewModel: PortfolioViewModel): ViewModel
    }
}
