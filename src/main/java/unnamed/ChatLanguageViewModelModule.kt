/*
 * Supplies ChatLanguageViewModel to Dagger from the application, the department settings and the
 * router, and binds it into the ViewModel map under its class key.
 */
package unnamed

import android.app.Application

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class ChatLanguageViewModelModule {

    /**
     * Unscoped, so each injection gets a new instance.
     */
    @Provides
    fun viewModel(app: Application, repository: DepartmentSettings, router: Router) : ChatLanguageViewModel {
        return ChatLanguageViewModel(app, repository, router)
    }

    @Module
    abstract class ViewModelBindingModule {

        /**
         * Registers ChatLanguageViewModel as a ViewModel, keyed by its class.
         */
        @Binds
        @IntoMap
        @ViewModelKey(ChatLanguageViewModel::class)
        abstract fun bind(viewModel: ChatLanguageViewModel): ViewModel
    }
}
