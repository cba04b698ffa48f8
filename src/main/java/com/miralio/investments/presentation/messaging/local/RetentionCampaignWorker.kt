/*
 * Shows one local retention notification, chosen by how many minutes the work was scheduled for
 * and by whether the current user is authorized. The interval is read from the input data under
 * PARAM_INTERVAL. The user's state and localized strings come from the injected AppStateViewModel,
 * whose app also serves as the Worker context. Six interval and authorization pairs map to a
 * string resource and an event name. The event is logged, and the notification goes through
 * NotificationHelper only when a pair matched.
 */
package com.miralio.investments.presentation.messaging.local

import androidx.work.Worker
import androidx.work.WorkerParameters
import com.miralio.investments.R
import unnamed.AppStateViewModel
import unnamed.AuthUser
import unnamed.NotificationHelper
import unnamed.log

class RetentionCampaignWorker(
    val notificationHelper: NotificationHelper,
    workerParameters: WorkerParameters,
    val viewModel: AppStateViewModel
) : Worker(viewModel.app, workerParameters) {

    override fun doWork(): Result {
        val state: AuthUser = viewModel.appState.authUser
        // A missing interval reads as 0L, which matches no branch, so nothing is shown.
        val interval = inputData.getLong(PARAM_INTERVAL,0L)
        val title = viewModel.string(R.string.app_name).toString()

        var message = 0
        var event: String? = null
        // Intervals are in minutes. For example 3 * 24 * 60 = 4320, 7 days = 10080 and 30 days =
        // 43200; any other value leaves message at 0.
        if(interval == 3 * 24 * 60L && state.isAuthorized){
            message = R.string.notification_local_retention_3_days_registered
            event = "RETENTION_3_DAYS_REGISTERED"
        }

        else if(interval == 3 * 24 * 60L && !state.isAuthorized){
            message = R.string.notification_local_retention_3_days_unregistered
            event = "RETENTION_3_DAYS_UNREGISTERED"
        } else if(interval == 7 * 24 * 60L && state.isAuthorized){
            message = R.string.notification_local_retention_7_days_registered
            event = "RETENTION_7_DAYS_REGISTERED"
        }
        else if(interval == 7 * 24 * 60L && !state.isAuthorized){
            message = R.string.notification_local_retention_7_days_unregistered
            event = "RETENTION_7_DAYS_UNREGISTERED"
        } else if(interval == 30 * 24 * 60L && state.isAuthorized){
            message = R.string.notification_local_retention_30_days_registered
            event = "RETENTION_30_DAYS_REGISTERED"
        }
        else if(interval == 30 * 24 * 60L && !state.isAuthorized){
            message = R.string.notification_local_retention_30_days_unregistered
            event = "RETENTION_30_DAYS_UNREGISTERED"
        }

        log("doWork: {}", event)
        // Every branch sets message and event together, so event is non-null here and the !! below
        // holds.
        if(message != 0){
            val value = viewModel.string(message).toString()
            // The interval minutes, such as 4320, are also passed as the last integer, which gives
            // each campaign its own value.
            notificationHelper.show(title, value, event!!, interval.toInt())
        }

        // Success is returned whether or not a notification was shown, so an unmatched interval
        // never triggers a retry.
        return Result.success()
    }

    companion object {
        public const val PARAM_INTERVAL = "interval"
    }
}
