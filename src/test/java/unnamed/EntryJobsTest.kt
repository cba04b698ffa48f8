/*
 * Launches the full App under Robolectric and checks what it sets up on its own after start. The
 * companion's BeforeClass reads AppHost.backend once before any test runs, and endProcess runs
 * after every test. The reminder test finds WorkManager unique work by a name built from the
 * interval in minutes. The banner tests fake connectivity changes through the shadow
 * ConnectivityManager and a broadcast, then advance the main looper clock before reading the
 * banner's translation.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.messaging.local.RetentionCampaignWorker
import com.miralio.presentation.brick.InternetConnectionFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** What the app does by itself from its start: the retention reminders and the offline banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EntryJobsTest {

    companion object {
        /**
         * Only the read matters here; its value is discarded.
         */
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    /**
     * Each test starts the app itself with launch, so ending the process after every test keeps
     * one test's app from carrying into the next.
     */
    @After fun endProcess() = AppHost.endProcess()

    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `the start schedules the retention reminders of 3, 7 and 30 days`() {
        AppHost.launch()
        for (days in listOf(3L, 7L, 30L)) {
            // Example: 3 days is 4320 minutes, so the work looked up is named
            // RETENTION_CAMPAIGN_4320.
            val minutes = TimeUnit.DAYS.toMinutes(days)
            // get waits up to 10 seconds for the query, and single() fails the test unless exactly
            // one work entry has that name.
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RETENTION_CAMPAIGN_$minutes").get(10, TimeUnit.SECONDS).single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            assertTrue(work.tags.contains(RetentionCampaignWorker::class.java.name))
        }
    }

    @Test
    fun `the offline banner slides in while the connection is lost and out when it is back`() {
        val container = AppHost.launch() as AppContainer
        val banner = AppHost.awaitFragment<InternetConnectionFragment>(container).requireView().findViewById<View>(R.id.contentView)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // network(false) sets no active network and network(true) sets a connected Wi-Fi network;
        // the broadcast tells receivers to check again, and 2 seconds of looper time let the slide
        // finish before translationY is read.
        fun network(up: Boolean) {
            connectivity.setActiveNetworkInfo(if (up) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // A negative translationY means the banner sits above its resting place, out of view; 0
        // means it has slid in.
        assertTrue(banner.translationY < 0)
        network(false)
        assertEquals(0f, banner.translationY)
        network(true)
        assertTrue(banner.translationY < 0)
    }

    @Test
    fun `the offline banner slides in while the network is still connecting`() {
        val container = AppHost.launch() as AppContainer
        val banner = AppHost.awaitFragment<InternetConnectionFragment>(container).requireView().findViewById<View>(R.id.contentView)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0f, banner.translationY)
    }
}
