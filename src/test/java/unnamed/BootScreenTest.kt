/*
 * Checks BootScreen.next, which picks the first screen from the stored user, the remote config
 * JSON and the installed version name.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class BootScreenTest {

    private fun signedIn() = AuthUser().apply {
        jwtToken = "token"
        uid = "0b1c2d3e4f5a4b6c8d7e9f0a1b2c3d4e"
    }

    @Test
    fun `a lowest supported version above the installed one sends boot to force update`() {
        val config = """{"min_app_version": "2.46.0"}"""
        // The version check comes before the session: 2.45.15 is below the minimum 2.46.0, so both
        // a signed-in user and nobody are sent to update, and the "-release" suffix must not stop
        // the comparison.
        assertEquals(BootScreen.FORCE_UPDATE, BootScreen.next(signedIn(), config, "2.45.15-release"))
        assertEquals(BootScreen.FORCE_UPDATE, BootScreen.next(null, config, "2.45.15-release"))
    }

    @Test
    fun `a restored session goes on to the main screen`() {
        // A version equal to the minimum passes, and a missing config lets a signed-in user
        // through.
        assertEquals(BootScreen.MAIN, BootScreen.next(signedIn(), """{"min_app_version": "2.45.15"}""", "2.45.15-release"))
        assertEquals(BootScreen.MAIN, BootScreen.next(signedIn(), null, "1.0"))
    }

    @Test
    fun `a visitor gets the get started screen`() {
        assertEquals(BootScreen.GET_STARTED, BootScreen.next(null, "{}", "1.0"))
        // An AuthUser with no token or uid counts as a visitor.
        assertEquals(BootScreen.GET_STARTED, BootScreen.next(AuthUser(), """{"min_app_version": "0.9"}""", "1.0"))
    }
}
