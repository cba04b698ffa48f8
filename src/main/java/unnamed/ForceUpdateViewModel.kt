package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject

/**
 * The force-update screen: it sends the user to the store page of the app and reports each action.
 */
class ForceUpdateViewModel @Inject constructor(app: Application) : BaseViewModel(app) {

    /**
     * Opens the app's store page for a result when a store app can show it; the screen opens the
     * web store when the result says the update could not start. Without a store app the web store
     * page opens at once.
     */
    fun checkAndStartUpdate(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        if (intent.resolveActivity(activity.packageManager) != null) {
            launcher.launch(intent)
        } else {
            openPlayStore(activity)
        }
    }

    fun sendHelpActionEvent() = Analytics.event("force_update_help_tapped", SCREEN_NAME_KEY, SCREEN_NAME)

    fun sendUpdateActionEvent() = Analytics.event("force_update_update_tapped", SCREEN_NAME_KEY, SCREEN_NAME)

    fun sendWebActionEvent() = Analytics.event("force_update_web_version_tapped", SCREEN_NAME_KEY, SCREEN_NAME)

    companion object {
        private const val SCREEN_NAME_KEY = "screen_name"
        private const val SCREEN_NAME = "force_update"
    }
}
