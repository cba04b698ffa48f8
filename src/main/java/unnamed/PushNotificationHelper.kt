package unnamed

import android.content.Intent

/**
 * A push that the system shows while the app is in the background opens the launcher activity with
 * the message data as extras; these read and hand on those extras.
 */
object PushNotificationHelper {

    private val pushKeys = listOf(
        DeepLinkHandler.PARAM_PUSH_ID, DeepLinkHandler.PARAM_PUSH_TYPE, DeepLinkHandler.PARAM_EVENT,
        DeepLinkHandler.PARAM_ACTION, "google.message_id"
    )

    fun isAppOpenedByPush(intent: Intent?): Boolean =
        intent?.extras?.let { extras -> pushKeys.any { extras.containsKey(it) } } ?: false

    fun copyPushDataFromIntent(from: Intent, to: Intent) {
        val extras = from.extras ?: return
        for (key in extras.keySet()) {
            extras.getString(key)?.let { to.putExtra(key, it) }
        }
    }
}
