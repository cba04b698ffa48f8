/*
 * Dagger module that provides one ChatManager per component, built as ChatManagerImpl from the
 * Application.
 */
package unnamed

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChatManagerModule {

    @Singleton
    @Provides
    fun chat(app: Application): ChatManager = ChatManagerImpl(app)
}
