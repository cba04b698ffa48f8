package unnamed

import android.app.Application
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

class ViewModelModule {

    /**
     * Singleton built from the Application and an injected String, so a String binding must exist.
     */
    @Provides
    @Singleton
    fun viewModel(
            app: Application,
            key: String
    ): AnalyticsViewModel = AnalyticsViewModel(app, key)

    @Module
    abstract class Bindings {

        // Puts AnalyticsViewModel into the multibound map under its own class key.
        @Binds
        @IntoMap
        @ViewModelKey(AnalyticsViewModel::class)
        abstract fun bind(viewModel: AnalyticsViewModel): ViewModel
    }
}
