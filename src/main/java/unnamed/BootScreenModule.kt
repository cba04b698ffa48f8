package unnamed

import com.miralio.investments.presentation.boot.BootScreenFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Singleton
import androidx.lifecycle.ViewModel

class BootScreenModule {

    /**
     * Singleton scope means every injection shares one BootViewModel1 instance.
     */
    @Provides
    @Singleton
    fun viewModel(
        router: Navigator2,
        state: AppPreferences3,
        featuresRepository: FeaturesRepository
    ): BootViewModel1 {
        return BootViewModel1(router, state, featuresRepository)
    }

    @Module
    abstract class BootScreenBindings {
        /**
         * Keyed by BootViewModel1's class so this binding can be found in the ViewModel
         * map.
         */
        @Binds
        @IntoMap
        @ViewModelKey(BootViewModel1::class)
        abstract fun bind(viewModel: BootViewModel1): ViewModel

        @ContributesAndroidInjector
        abstract fun view(): BootScreenFragment
    }
}
