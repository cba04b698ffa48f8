package unnamed

import com.miralio.investments.presentation.boot.BootScreenFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class BootScreenModule {

    /**
     * Singleton scope means every injection shares one BootViewModel instance.
     */
    @Provides
    @Singleton
    fun viewModel(
        router: Navigator2,
        state: AppState,
        featuresRepository: FeaturesRepository
    ): BootViewModel {
        return BootViewModel(router, state, featuresRepository)
    }

    @Module
    abstract class BootScreenBindings {
        /**
         * Keyed by BootViewModel's class so this binding can be found in the ViewModel
         * map.
         */
        @Binds
        @IntoMap
        @ViewModelKey(BootViewModel::class)
        abstract fun bind(viewModel: BootViewModel): ViewModel

        @ContributesAndroidInjector
        abstract fun view(): BootScreenFragment
    }
}
