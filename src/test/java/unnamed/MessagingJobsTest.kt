/*
 * Runs the two workers directly by calling doWork with hand-built WorkerParameters, so WorkManager
 * does not run the worker checks. UserApi is a dynamic proxy that answers only saveStarred, with a
 * lambda given per case. The pending starred list is read and written through SyncStarredWorker's
 * static helpers against the context, so it carries across the three worker runs of one test.
 * Sign-in state is switched by replacing AppState.authUser, and the retention test reads each
 * posted notification back by its id.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.miralio.investments.R
import com.miralio.investments.presentation.messaging.local.RetentionCampaignWorker
import com.miralio.investments.work.SyncStarredWorker
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The background jobs: the starred sync retries and keeps its list when the back end fails, and
 * the retention campaigns are scheduled at 3, 7 and 30 days and show the text for the user's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingJobsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test even though the app class here is a plain Application.
     */
    @After fun end() = AppHost.endProcess()

    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    private fun params(input: Data = Data.EMPTY) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), unused(TaskExecutor::class.java),
        object : WorkerFactory() {
            // Returns null for any class name.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        },
        unused(ProgressUpdater::class.java), unused(ForegroundUpdater::class.java)
    )

    private fun authorized(state: AppState, yes: Boolean) {
        // Signed out is an AuthUser with no token; signed in has a token and a uid set.
        state.authUser = AuthUser().apply { if (yes) { jwtToken = "token"; uid = "u1" } }
    }

    private fun userApi(saveStarred: (List<StarredAccount>) -> Single<List<Long>>): UserApi =
        Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "saveStarred") saveStarred(args[0] as List<StarredAccount>) else throw UnsupportedOperationException(method.name)
        } as UserApi

    @Test
    fun starredSyncRetriesOnFailureAndSendsTheListOnSuccess() {
        val state = AppState(context)
        // Account 7 is queued as starred and account 9 as unstarred.
        SyncStarredWorker.addToSyncList(context, listOf(StarredAccount(7), StarredAccount(9, starred = false)))

        authorized(state, false)
        // While signed out the lambda throws, so the success result shows no call was made, and
        // the list still holds both entries.
        val notSignedIn = SyncStarredWorker(userApi { throw AssertionError("no call while signed out") }, state, params())
        assertEquals(ListenableWorker.Result.success(), notSignedIn.doWork())
        assertEquals(2, SyncStarredWorker.getSyncList(context).size)

        authorized(state, true)
        val failing = SyncStarredWorker(userApi { Single.error(RuntimeException("back end down")) }, state, params())
        // A failing call asks for a retry and leaves the list unchanged, in its original order.
        assertEquals(ListenableWorker.Result.retry(), failing.doWork())
        assertEquals(listOf(7L, 9L), SyncStarredWorker.getSyncList(context).map { it.account })

        var sent: List<StarredAccount>? = null
        // The fake back end answers with only 7; the worker still reports success, sends both
        // entries with their flags and empties the list.
        val working = SyncStarredWorker(userApi { sent = it; Single.just(listOf(7L)) }, state, params())
        assertEquals(ListenableWorker.Result.success(), working.doWork())
        assertEquals(listOf(7L to true, 9L to false), sent!!.map { it.account to it.starred })
        assertTrue(SyncStarredWorker.getSyncList(context).isEmpty())
    }

    @Test
    fun retentionCampaignsAreScheduledAndShowTheTextForTheUsersState() {
        val state = AppState(context)
        val viewModel = AppStateViewModel(state, SharedPrefsManager(Gson(), context))
        val helper = NotificationHelper(context)
        val scheduler = RetentionCampaignScheduler(context, object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                RetentionCampaignWorker(helper, workerParameters, viewModel)
        })
        // The scheduler is started with an empty Intent before the unique work is looked up.
        scheduler.init(Intent())

        for (days in listOf(3L, 7L, 30L)) {
            // The three names are built from 4320, 10080 and 43200 minutes.
            val infos = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork("RETENTION_CAMPAIGN_${TimeUnit.DAYS.toMinutes(days)}").get(10, TimeUnit.SECONDS)
            assertEquals(1, infos.size)
            assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
        }

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Runs one retention worker for the given minutes and returns the text of the notification
        // whose id is those minutes as an Int, or null when none was posted.
        fun shownText(minutes: Long): String? {
            val input = Data.Builder().putLong(RetentionCampaignWorker.PARAM_INTERVAL, minutes).build()
            assertEquals(ListenableWorker.Result.success(), RetentionCampaignWorker(helper, params(input), viewModel).doWork())
            return notifications.getNotification(minutes.toInt())?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        }

        authorized(state, true)
        // 4320 minutes is the 3-day campaign and 43200 the 30-day one, each with the signed-in
        // text.
        assertEquals(context.getString(R.string.notification_local_retention_3_days_registered), shownText(4320))
        assertEquals(context.getString(R.string.notification_local_retention_30_days_registered), shownText(43200))
        authorized(state, false)
        // After signing out, the 10080-minute (7-day) campaign shows the unregistered text.
        assertEquals(context.getString(R.string.notification_local_retention_7_days_unregistered), shownText(10080))
        // An interval that is no campaign shows nothing.
        assertEquals(null, shownText(60))
    }
}
