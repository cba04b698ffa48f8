/*
 * Launches App from the launcher intent with no signed-in user, and checks that it lands on get
 * started inside AppContainer itself.
 */
package unnamed

import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.presentation.getstarted.GetStartedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start from the launcher: App, EntryPointActivity, AppContainer and boot's choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppBootTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun end() = AppHost.endProcess()

    @Test
    fun `a visitor is taken from the launcher to get started`() {
        val container = AppHost.launch() as AppContainer
        val getStarted = AppHost.awaitFragment<GetStartedFragment>(container)
        assertTrue(AppHost.text(getStarted.requireView()).contains("Get started"))
        // An exact class comparison, so a subclass of AppContainer fails here even though the cast
        // above would accept it.
        assertEquals(AppContainer::class.java, container.javaClass)
    }
}
