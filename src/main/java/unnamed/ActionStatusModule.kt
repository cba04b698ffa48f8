/*
 * Registers the investment action screen with Dagger: the outer module builds the
 * InvestmentActionViewModel, and the nested module puts it into the ViewModel map under its class
 * key and generates an injector for ActionStatusDetailsActivity.
 */
package unnamed

import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity
import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@dagger.Module
class ActionStatusModule {
    @Provides
    @Singleton
    fun viewModel(state: AppState, investmentRepository: InvestmentsService) : InvestmentActionViewModel {
        return InvestmentActionViewModel(state, investmentRepository)
    }

    @dagger.Module
    abstract class ActionStatusBindings {
        @Binds
        @IntoMap
        @ViewModelKey(InvestmentActionViewModel::class)
        abstract fun bind(viewModel: InvestmentActionViewModel): ViewModel

        @ContributesAndroidInjector()
        abstract fun view(): ActionStatusDetailsActivity
    }
}
