/*
 * Dagger module that wires the chat screen. It builds a Router under the chat tag from the shared
 * NavigationHolder. It then builds ChatContainerViewModel from the application, department
 * settings, remote config, that router and a ChatConfigProvider. The nested bindings module puts
 * the view model into the multibound ViewModel map, keyed by its class.
 */
package unnamed

import android.app.Application
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class ChatModule {

    companion object {
        const val CHAT_ROUTER_TAG = "CHAT_ROUTER_TAG"
    }

    @Module
    abstract class ChatBindingsModule {

        /**
         * Makes ChatContainerViewModel available from the ViewModel map under its own class key.
         */
        @Binds
        @IntoMap
        @ViewModelKey(ChatContainerViewModel::class)
        abstract fun bindIntoMap(viewModel: ChatContainerViewModel): ViewModel
    }

    @Provides
    fun provideChatRouter(sherpa: NavigationHolder) = Router(CHAT_ROUTER_TAG, sherpa)

    interface ChatConfigProvider {
        fun provideSalesforceConfig(): SalesforceConfig
        fun provideZendeskAccountKey(): String
        fun provideChatData(): ChatData
    }

    @Provides
    fun provideViewModel(
            app: Application,
            repository: DepartmentSettings,
            remoteConfigApi: RemoteConfigApi,
            router: Router,
            chatConfigProvider: ChatConfigProvider
    ) = ChatContainerViewModel(app, chatConfigProvider, repository, remoteConfigApi, router)
}
