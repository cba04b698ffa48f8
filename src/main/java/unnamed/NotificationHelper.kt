/*
 * Creates a promotional notification channel on construction and posts notifications that reopen
 * the app's launch activity. show builds the launch intent, lets RetentionCampaignScheduler tag it
 * with the event, wraps it in a PendingIntent keyed by the notification id, posts it on the promo
 * channel and then reports receipt. Failures in either step are sent to Analytics instead of being
 * thrown.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import com.miralio.investments.R
import androidx.core.app.NotificationCompat

class NotificationHelper(val context: Context) {

    companion object {
        const val CHANNEL_PROMO = "social_trading_promo"
    }

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        try {
            // Notification channels exist only from API 26; older versions post without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = context.getString(R.string.notification_channel_promo)
                val channel = NotificationChannel(CHANNEL_PROMO, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                // At channel level these notifications are hidden entirely on the lock screen.
                channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                notificationManager.createNotificationChannel(channel)
            }
        } catch (exc: Exception) {
            Analytics.error("error_create_notification_helper", exc)
        }
    }

    /**
     * Calling show again with the same id replaces the earlier notification, since notify is keyed
     * by id.
     */
    fun show(title: String, text: String, event: String, id: Int = ViewUtils.nextId()) {
        try {
            // The !! throws when the package has no launch activity; the catch then logs it and no
            // notification is posted.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            RetentionCampaignScheduler.notificationInit(intent, event)

            // Using the id as request code keeps PendingIntents for different ids distinct, and
            // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists for the same id.
            val pendingIntent =
                PendingIntent.getActivity(context.applicationContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notification = NotificationCompat.Builder(context.applicationContext, CHANNEL_PROMO)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setContentIntent(pendingIntent)
                .setChannelId(CHANNEL_PROMO)
                .setSound(soundUri)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build()

            notificationManager.notify(id, notification)

            // Reached only when notify returned without throwing.
            RetentionCampaignScheduler.notificationReceived(event)
        } catch (exc: Exception) {
            Analytics.error("error_show_notification", exc)
        }
    }
}
