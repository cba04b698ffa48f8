/*
 * Dagger wiring for the alert-editing screen. bundleArgs packs an investment and an optional alert
 * into fragment arguments. The feature-scoped providers read those arguments back, and viewModel
 * combines them with app services into InvestmentAlertViewModel. The nested module registers the
 * fragment for injection and adds the view model to the ViewModel map. The fragment must carry
 * bundleArgs arguments before injection.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment
import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@dagger.Module
class EditAlertProvider {

    @dagger.Module
    abstract class EditAlertBindings {

        @ContributesAndroidInjector
        abstract fun fragment(): EditAlertFragment

        /**
         * Adds the view model to the multibound ViewModel map under its class key, so a map-based
         * factory can look it up.
         */
        @Binds
        @ViewModelKey(InvestmentAlertViewModel::class)
        @IntoMap
        abstract fun bind(viewModel: InvestmentAlertViewModel): ViewModel
    }

    companion object {

        const val ARGUMENT_INVESTMENT = "ARGUMENT_INVESTMENT"
        const val ARGUMENT_ALERT = "ARGUMENT_ALERT"

        fun bundleArgs(investment: Investment, alert: InvestmentAlert2?): Bundle {
            val args = Bundle()
            args.putSerializable(ARGUMENT_INVESTMENT, investment)
            // A null alert is stored as a null entry, so provideAlert later yields null.
            args.putSerializable(ARGUMENT_ALERT, alert)
            return args
        }
    }

    @FeatureScope
    @Provides
    fun provideInvestment(fragment: EditAlertFragment): Investment {
        // Throws if the fragment has no arguments or the investment entry is missing.
        return fragment.arguments!!.getSerializable(ARGUMENT_INVESTMENT) as Investment
    }

    @FeatureScope
    @Provides
    fun provideAlert(fragment: EditAlertFragment): InvestmentAlert2? {
        // The nullable cast lets an absent alert pass through as null instead of throwing.
        return fragment.arguments!!.getSerializable(ARGUMENT_ALERT) as InvestmentAlert2?
    }

    @FeatureScope
    @Provides
    fun viewModel(
        state: AppState,
        investment: Investment,
        investmentAlert: InvestmentAlert2?,
        repository: InvestmentsService,
        router: Navigator
    ): InvestmentAlertViewModel {
        return InvestmentAlertViewModel(state, investment, investmentAlert, repository, router)
    }
}
