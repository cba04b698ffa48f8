/*
 * Context extensions for notification and channel state, activity lifetime checks and opening the
 * system notification settings. Channels are touched only on API 26 and above, and only for a
 * non-empty id. Most helpers swallow exceptions and return false where a result is needed.
 * withSafeFragmentManager relies on isContextDestroyed to return a FragmentManager only while
 * transactions can still be committed.
 */
package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun Context.areNotificationsEnabled(): Boolean {
    return try {
        // Any exception is treated as notifications being disabled.
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (_: Exception) {
        /* ignore */
        false
    }
}

fun Context.disableNotificationChannel(channelId: String?) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                val mNotificationMgr =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // getNotificationChannel returns null for an unknown id, and the
                // NullPointerException this causes is caught below, so a missing channel is
                // skipped without notice.
                val channel = mNotificationMgr.getNotificationChannel(channelId)
                channel.importance = NotificationManager.IMPORTANCE_NONE
                // Passing the changed channel back to createNotificationChannel is the step that
                // hands the new importance to the system.
                mNotificationMgr.createNotificationChannel(channel)
            }
        }
    } catch (_: Exception) {
        /* ignore */
    }
}

fun Context.enableNotificationChannel(channelId: String?) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                val mNotificationMgr =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = mNotificationMgr.getNotificationChannel(channelId)
                channel.importance = NotificationManager.IMPORTANCE_DEFAULT
            }
        }
    } catch (_: Exception) {
        /* ignore */
    }
}

val Context.isContextDestroyed: Boolean
    get() {
        // Only an Activity can report being destroyed; every other context gives false.
        return if (this is Activity) {
            isFinishing || isDestroyed
        } else false
    }

fun Context.isNotificationChannelEnabled(channelId: String?): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null or empty id counts as disabled on API 26 and above.
            if (!TextUtils.isEmpty(channelId)) {
                val mNotificationMgr =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = mNotificationMgr.getNotificationChannel(channelId)
                // Any importance other than IMPORTANCE_NONE counts as enabled, including low or
                // min. An unknown id throws inside the try and gives false.
                channel.importance != NotificationManager.IMPORTANCE_NONE
            } else false
        } else {
            // no notification channels before API 26, fall back to the app-wide setting
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    } catch (_: Exception) {
        /* ignore */
        false
    }
}

fun Context.openNotificationSettings() {
    val intent = Intent()

    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }

        else -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
    }

    // There is no exception handling here, so an ActivityNotFoundException from startActivity
    // reaches the caller.
    startActivity(intent)
}

fun Context.withSafeFragmentManager(): FragmentManager? {
    if (this is FragmentActivity) {
        val manager = supportFragmentManager
        // The isStateSaved check avoids handing out a manager whose commits would throw
        // IllegalStateException after onSaveInstanceState; contexts that are not a
        // FragmentActivity also get null.
        if (!isContextDestroyed && !manager.isDestroyed && !manager.isStateSaved) {
            return manager
        }
    }
    return null
}
