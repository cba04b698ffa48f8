/*
 * Checks that Router commands reach, through the NavigationHolder, only the NavController
 * registered under the router's tag. Before each test two NavHostControllers are built over the
 * same three-screen graph, one registered as APP_ROUTER_TAG and one under another tag, so a
 * command sent to the wrong controller shows up as that controller leaving screen 1. Commands
 * arrive on the main thread later, so each check first runs deliver until the expected state
 * appears. The last two tests check the names ScreenTracker keeps.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.miralio.investments.R
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A router sends its commands through the holder to the NavController registered under the
 * router's tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationCommandBusTest {

    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private val sherpa = NavigationHolder()
    private val router = Router("APP_ROUTER_TAG", sherpa)
    private lateinit var app: NavController
    private lateinit var other: NavController

    /**
     * Each controller gets graph 100 with destinations 1, 2 and 3 and starts at 1.
     */
    private fun controller(): NavController = NavHostController(RuntimeEnvironment.getApplication()).apply {
        val screens = ScreenNavigator()
        navigatorProvider.addNavigator(screens)
        graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 100
            listOf(1, 2, 3).forEach { screenId -> addDestination(screens.createDestination().apply { id = screenId }) }
            setStartDestination(1)
        }
    }

    /** Lets the dispatcher thread hand the queued commands to the main thread and runs them. */
    private fun deliver(done: () -> Boolean) {
        // At most 200 rounds of about 5 ms; it returns as soon as done() holds, and otherwise ends
        // quietly so that the assertion after it decides.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
    }

    @Before
    fun register() {
        app = controller()
        other = controller()
        sherpa.setNavController(app, "APP_ROUTER_TAG")
        // Registering a second controller under another tag makes misrouted commands visible.
        sherpa.setNavController(other, "AUTH_ROUTER")
    }

    @Test
    fun `navigate reaches only the controller of the router's tag`() {
        // The id argument must arrive in the Bundle of the new back stack entry.
        router.navigateTo(2, Bundle().apply { putString("id", "7") })
        deliver { app.currentDestination?.id == 2 }
        assertEquals(2, app.currentDestination?.id)
        assertEquals("7", app.currentBackStackEntry?.arguments?.getString("id"))
        assertEquals(1, other.currentDestination?.id)
    }

    @Test
    fun `back and back-to pop the registered controller`() {
        router.navigateTo(2)
        router.navigateTo(3)
        // 1 to 2 to 3, then back returns to 2.
        router.back()
        deliver { app.currentDestination?.id == 2 }
        assertEquals(2, app.currentDestination?.id)

        router.navigateTo(3)
        // From 3, backTo(1) pops straight to the start screen.
        router.backTo(1)
        deliver { app.currentDestination?.id == 1 }
        assertEquals(1, app.currentDestination?.id)
    }

    @Test
    fun `a result goes back and reaches the listener of its result tag`() {
        var received: Any? = null
        router.setResultListener("picked", NavigationResultListener { received = it })
        router.navigateTo(2)
        router.navigateTo(3)
        // Goes from screen 3 back to screen 1 and hands "EUR" to the listener registered for
        // "picked".
        router.backWithResult("picked", "EUR", destinationId = 1)
        deliver { received != null }
        assertEquals("EUR", received)
        assertEquals(1, app.currentDestination?.id)

        received = null
        router.removeResultListener("picked")
        router.navigateTo(2)
        // Once the listener is removed, the result is not delivered, but the back step from 2 to 1
        // still happens.
        router.backWithResult("picked", "USD")
        deliver { app.currentDestination?.id == 1 }
        assertNull(received)
    }

    @Test
    fun `commands wait while no controller is registered under the tag`() {
        sherpa.removeNavController("APP_ROUTER_TAG")
        router.navigateTo(3)
        // Runs every deliver round, so the command has had every chance to reach a controller.
        deliver { false }
        assertEquals(1, app.currentDestination?.id)

        sherpa.setNavController(app, "APP_ROUTER_TAG")
        // Registering the controller again runs the waiting command at once, with no deliver step.
        assertEquals(3, app.currentDestination?.id)
    }

    @Test
    fun `a screen named by its navigation is tracked until back pops it`() {
        // The third argument names the screen for tracking.
        router.navigateTo(2, null, "deposit_suggest")
        deliver { app.currentDestination?.id == 2 }
        assertEquals("deposit_suggest", ScreenTracker.getPreviousScreenName())

        router.back()
        deliver { app.currentDestination?.id == 1 }
        assertNotEquals("deposit_suggest", ScreenTracker.getPreviousScreenName())
    }

    @Test
    fun `the calendar list and invite friends are tracked under their own names`() {
        // onScreenActivated is called directly with command objects, with no navigation taking
        // place.
        ScreenTracker.onScreenActivated(NavigateToDestination("APP_ROUTER_TAG", R.id.action_calendar_events, null))
        assertEquals("calendar_list_of_news", ScreenTracker.getCurrentScreen())
        ScreenTracker.onScreenActivated(NavigateToDestination("APP_ROUTER_TAG", R.id.action_to_invite_friends, null))
        assertEquals("invite_friends", ScreenTracker.getCurrentScreen())
    }
}
