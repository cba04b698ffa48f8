/*
 * A Dagger module that adds InvestmentsViewModel to the ViewModel map under its class key and
 * generates an Android injector for PortfolioFragment.
 */
package unnamed

import com.miralio.investments.presentation.portfolio.PortfolioFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
abstract class PortfolioBindingModule {

    @Binds
    @IntoMap
    @ViewModelKey(InvestmentsViewModel::class)
    abstract fun bind(viewModel: InvestmentsViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun view(): PortfolioFragment
}
