package unnamed

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity

/**
 * Starts the support chat container over the screen's activity; ChatContainerViewModel then picks
 * Zendesk or Salesforce.
 */
class ChatManagerImpl(private val app: Application) : ChatManager {

    override fun start(activity: Activity) {
        ChatContainerActivity.start(activity as FragmentActivity)
    }
}
