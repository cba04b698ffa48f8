/*
 * Sets up WorkManager with the given worker factory and schedules three unique periodic
 * RetentionCampaignWorker jobs, at 3, 7 and 30 days. The companion tags notification intents with
 * a campaign name and sends analytics when a notification is received or opened. init(intent) both
 * schedules the jobs and reports the opening of the intent it is given.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.miralio.investments.presentation.messaging.local.RetentionCampaignWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory

class RetentionCampaignScheduler(context: Context, workerFactory: WorkerFactory) {

    companion object {

        /**
         * The campaign name put here under retention_campaign is read back by notificationOpened.
         */
        fun notificationInit(intent: Intent, name: String) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("retention_campaign", name)
        }

        fun notificationOpened(intent: Intent) {
            // Intents without the extra produce no event.
            val value = intent.getStringExtra("retention_campaign")
            value?.let {
                Analytics.event("push_notification_was_opened", "name", value)
            }
        }

        fun notificationReceived(name: String) {
            Analytics.event("push_notification_was_received", "name", name)
        }
    }

    /**
     * WorkManager.initialize fails if WorkManager is already initialized, so a second instance of
     * this class would throw.
     */
    init {
        WorkManager.initialize(context, Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build())
    }

    private fun scheduleWork(intervalInMinutes: Long) {
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Intervals of 100 minutes or more are extended by the hours left until 19:00
        val variableInterval = if (intervalInMinutes < 100) {
            0L
        } else {
            // At 10:00 the 3-day interval of 4320 minutes gets 9 hours added, giving a 4860-minute
            // period. After 19:00 the hour difference is negative, so at 21:00 the period is 120
            // minutes shorter.
            TimeUnit.HOURS.toMinutes((19 - hourOfDay).toLong())
        }
        // The interval put in the input data is the base value, without the added hours; the flex
        // window is 5 minutes.
        val request = PeriodicWorkRequest.Builder(RetentionCampaignWorker::class.java,
            intervalInMinutes + variableInterval, TimeUnit.MINUTES,
            5, TimeUnit.MINUTES)
            .setInputData(Data.Builder()
                .putLong("interval", intervalInMinutes)
                .build()
            ).build()

        // The name includes the interval, so the three schedules do not replace one another.
        val workName = "RETENTION_CAMPAIGN_$intervalInMinutes"

        Logger.log(this@RetentionCampaignScheduler, "scheduleWork: {} with interval {} minutes", workName, intervalInMinutes)

        // Replaces any work already scheduled under the same name
        WorkManager.getInstance().enqueueUniquePeriodicWork(workName,
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Each call replaces the jobs that were already scheduled, so calling it again restarts all
     * three periods.
     */
    fun init(intent: Intent) {
        scheduleWork(TimeUnit.DAYS.toMinutes(3))
        scheduleWork(TimeUnit.DAYS.toMinutes(7))
        scheduleWork(TimeUnit.DAYS.toMinutes(30))

        notificationOpened(intent)
    }
}
