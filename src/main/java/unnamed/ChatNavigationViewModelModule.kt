/*
 * Supplies ChatNavigationViewModel to Dagger from the application, the department settings and the
 * router, and adds it to the multibound ViewModel map under its class key.
 */
package unnamed

import android.app.Application
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class ChatNavigationViewModelModule {

    /**
     * Unscoped, so every request builds a new one.
     */
    @Provides
    fun viewModel(app: Application, repository: DepartmentSettings, router: Router): ChatNavigationViewModel {
        return ChatNavigationViewModel(app, repository, router)
    }

    @Module
    abstract class ViewModelBindings {
        @Binds
        @IntoMap
        @ViewModelKey(ChatNavigationViewModel::class)
        abstract fun bind(viewModel: ChatNavigationViewModel): ViewModel
    }
}
