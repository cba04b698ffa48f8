package unnamed

import android.app.Application
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

/**
 * The install-attribution view model, over the attribution key of this build.
 */
@Module
class ConfigModule {

    /**
     * Singleton built from the Application and an injected String, so a String binding must exist.
     */
    @Provides
    @Singleton
    fun viewModel(
            app: Application,
            key: String
    ): AppsFlyerViewModel = AppsFlyerViewModel(app, key)

    @Module
    abstract class Bindings {

        // Puts AppsFlyerViewModel into the multibound map under its own class key.
        @Binds
        @IntoMap
        @ViewModelKey(AppsFlyerViewModel::class)
        abstract fun bind(viewModel: AppsFlyerViewModel): ViewModel
    }
}
