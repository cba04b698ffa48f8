/*
 * Supplies SlTpEditFragment's dependencies in FeatureScope2: the selected investment from
 * SessionStore, the Limit read from the fragment arguments, and a LimitEditViewModel built from
 * them. The nested module adds that view model to the ViewModel map and contributes the fragment's
 * injector. bundleArgs stores the Limit under the key that provideLimit reads.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class SlTpEditModule {

    @Provides
    @FeatureScope2
    fun provideInvestment(): Investment = SessionStore.getSelectedInvestment()!!

    @Provides
    @FeatureScope2
    fun provideLimit(fragment: SlTpEditFragment) =
        fragment.arguments!!.getSerializable(ARGUMENT_LIMIT) as ProtectionLevel.Limit

    @Provides
    @FeatureScope2
    fun viewModel(faq: Faq, state: AppState, investment: Investment, limit: ProtectionLevel.Limit, repository: InvestmentsService,router: Navigator2)
            = LimitEditViewModel(faq, state, investment, limit, repository, router)

    @Module
    abstract class SlTpEditBindingsModule {
        @Binds
        @IntoMap
        @ViewModelKey(LimitEditViewModel::class)
        abstract fun bind(viewModel: LimitEditViewModel): ViewModel

        @ContributesAndroidInjector
        abstract fun fragment(): SlTpEditFragment
    }

    companion object {
        const val ARGUMENT_LIMIT = "ARGUMENT_LIMIT"
        const val ARGUMENT_INVESTMENT = "ARGUMENT_INVESTMENT"

        fun bundleArgs(limit: ProtectionLevel.Limit) = Bundle().apply {
            putSerializable(ARGUMENT_LIMIT, limit)
        }

    }
}
