/*
 * Supplies ConnectivityViewModel in Singleton scope from the application and binds it into the
 * ViewModel map by its class. It also lets InternetConnectionFragment be injected through
 * AndroidInjector.
 */
package unnamed

import android.app.Application
import com.miralio.presentation.brick.InternetConnectionFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class ConnectivityViewModelModule {

    /**
     * With Singleton scope, each lookup of this key within the component returns the same
     * instance.
     */
    @Provides
    @Singleton
    fun viewModel(app: Application) = ConnectivityViewModel(app)

    @Module
    @Suppress("UNUSED")
    abstract class ViewModelBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(ConnectivityViewModel::class)
        abstract fun bind(viewModel: ConnectivityViewModel): ViewModel


        @ContributesAndroidInjector
        abstract fun fragment(): InternetConnectionFragment
    }
}
