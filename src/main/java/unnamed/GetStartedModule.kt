/*
 * Dagger module that builds AppViewModel from the Application. Its nested bindings create an
 * injector for GetStartedFragment and add AppViewModel to the multibound ViewModel map.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import com.miralio.investments.presentation.getstarted.GetStartedFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
class GetStartedModule {

    @Provides
    fun viewModel(app: Application) = AppViewModel(app)

    @Module
    abstract class GetStartedBindings {
        @ContributesAndroidInjector
        abstract fun fragment(): GetStartedFragment

        @Binds
        @IntoMap
        @ViewModelKey(AppViewModel::class)
        abstract fun bind(viewModel: AppViewModel): ViewModel

    }

}
