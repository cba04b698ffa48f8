/*
 * Dagger module that supplies one PartnershipViewModel per component, built from the
 * AppsFlyerViewModel, and registers it in the ViewModel map keyed by its class.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class PartnershipModule {

    @Provides
    @Singleton
    fun partnershipViewModel(appsFlyerViewModel: AppsFlyerViewModel): PartnershipViewModel {
        return PartnershipViewModel(appsFlyerViewModel)
    }

    @Module
    abstract class PartnershipBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(PartnershipViewModel::class)
        abstract fun bind(viewModel: PartnershipViewModel): ViewModel
    }
}
