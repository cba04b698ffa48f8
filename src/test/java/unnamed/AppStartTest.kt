/*
 * Checks that the launcher activity passes each kind of start on to AppContainer and tags it with
 * where the start came from. The forwarded helper builds EntryPointActivity around an intent,
 * requires that it finishes and opens AppContainer, and returns that started intent so the test
 * can read its extras and data.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.miralio.investments.AppContainer
import com.miralio.investments.EntryPointActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launcher activity hands every way in on to AppContainer with its launch source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartTest {

    /**
     * Any check failing here ends the test; a started intent with no component fails at the !!
     * with a null pointer rather than an assertion message.
     */
    private fun forwarded(intent: Intent): Intent {
        val entry = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup().get()
        assertTrue(entry.isFinishing)
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(AppContainer::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun `the launcher, a deep link and a push reach AppContainer with their launch source`() {
        // A bare ACTION_MAIN intent, with no data or extras, is expected to count as a launcher
        // start.
        assertEquals("LAUNCHER", forwarded(Intent(Intent.ACTION_MAIN)).getStringExtra("APP_LAUNCH_SOURCE_TAG"))

        val link = Uri.parse("https://invest.example/strategy/42")
        val deepLink = forwarded(Intent(Intent.ACTION_VIEW, link))
        assertEquals("DEEPLINK", deepLink.getStringExtra("APP_LAUNCH_SOURCE_TAG"))
        // The link itself must reach AppContainer unchanged, not only the source tag.
        assertEquals(link, deepLink.data)

        // This intent has no action and no data, only the push id and event extras, yet is
        // expected to count as a push, and the push id must travel on.
        val push = forwarded(Intent().putExtra(DeepLinkHandler.PARAM_PUSH_ID, "7").putExtra(DeepLinkHandler.PARAM_EVENT, "feed"))
        assertEquals("PUSH", push.getStringExtra("APP_LAUNCH_SOURCE_TAG"))
        assertEquals("7", push.getStringExtra(DeepLinkHandler.PARAM_PUSH_ID))
    }
}
