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
    fun partnershipViewModel(appsFlyerViewModel: AppsFlyerViewModel): PartnershipModule2 {
        return PartnershipModule2(appsFlyerViewModel)
    }

    @Module
    abstract class PartnershipBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(PartnershipModule2::class)
        abstract fun bind(viewModel: PartnershipModule2): ViewModel
    }
}
