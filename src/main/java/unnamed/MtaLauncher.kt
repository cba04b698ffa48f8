/*
 * Starts the app with the fixed package name, or opens its store listing through a view intent
 * when the package manager gives no launch intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

object MtaLauncher {

    /**
     * Launches the app if it's installed, otherwise opens its store page.
     */
    fun openMta(context: Context) {
        val packageName = "com.miralio.android.pa"

        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
            }

        // This flag lets the intent start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
