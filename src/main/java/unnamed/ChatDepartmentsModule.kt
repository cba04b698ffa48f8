/*
 * Dagger wiring for the chat departments screen: the nested module binds ChatDepartmentsViewModel
 * into the ViewModel map under its class key, and the provider method builds it from the
 * Application, DepartmentSettings and Router.
 */
package unnamed

import android.app.Application
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

public class ChatDepartmentsModule {

    @Module
    public abstract class ChatDepartmentsBindings {

        @Binds
        @IntoMap
        @ViewModelKey(ChatDepartmentsViewModel::class)
        public abstract fun bind(viewModel: ChatDepartmentsViewModel): ViewModel
    }

    @Provides
    public fun viewModel(app: Application, repository: DepartmentSettings, router: Router): ChatDepartmentsViewModel {
        return ChatDepartmentsViewModel(app, repository, router)
    }
}
