/*
 * Provides DepositViewModel, built from the app state and application, and binds it into the
 * ViewModel map under its class key, so a map-reading factory can create it.
 */
package unnamed

import android.app.Application
import com.miralio.investments.presentation.onboarding.OnBoardingFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class DepositViewModelModule {

    @Provides
    fun viewModel(state: AppState, app: Application): DepositViewModel = DepositViewModel(state, app)

    @Module
    abstract class ViewModelBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(DepositViewModel::class)
        abstract fun bind(viewModel: DepositViewModel): ViewModel

        // Generates the subcomponent that lets OnBoardingFragment be injected through
        // AndroidInjector.
        @ContributesAndroidInjector
        abstract fun fragment(): OnBoardingFragment
    }
}
