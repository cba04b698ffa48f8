/*
 * Checks logout below the screens, without App. setUp starts a fresh Backend, points backend.url
 * at it, and signs in, keeping the access token in the AuthUser that the API client is given. The
 * test sets a passcode through AppLockManager and runs logoutNew. It then checks that the passcode
 * is gone, the lock state is UNAUTHORIZED, and a request with the old token fails.
 */
package unnamed

import android.app.Application
import android.os.Looper
import backend.Backend
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account screen's log out rule against the back-end stand-in, through the app lock repository that the
 * account screen calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {

    private lateinit var backend: Backend
    private lateinit var api: InvestmentApi
    private lateinit var users: UserApi
    /**
     * The token is set on this object after api is built from a lambda returning it, so later
     * requests carry the signed-in token.
     */
    private val authUser = AuthUser()

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("backend.url", backend.rootUrl())
        api = backendApi { authUser }
        authUser.jwtToken = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })
            .login("investor@example.com", "Investor1").blockingGet().token.accessToken
        users = InvestmentsBalanceRepository({ authUser }, api, InvestmentsWs(OkHttpClient()))
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    @Test
    fun `log out clears the passcode, locks the app out and ends the token`() {
        val context = RuntimeEnvironment.getApplication()
        val lock = AppLockManager(
            SharedPrefsStorage(SharedPrefsManager(Gson(), context)), InMemoryForegroundStorage(), DesEncryptor(),
            FingerprintChecker(context), 60, 30, api, { AfcHeaders() }
        )
        lock.saveEncryptedPassCode("1234").blockingAwait()
        assertTrue(lock.isPassCodeSet().blockingGet())

        // The push token is sent again last, in the background; the session ends before that.
        val logout = lock.logoutNew().subscribe({}, {})
        // Polls up to 50 times at 100 ms for the passcode to be cleared, instead of blocking on
        // the logout call.
        repeat(50) { if (lock.isPassCodeSet().blockingGet()) Thread.sleep(100) }
        shadowOf(Looper.getMainLooper()).idle()
        // Disposing stops the push-token step that is still running in the background.
        logout.dispose()

        assertFalse(lock.isPassCodeSet().blockingGet())
        assertEquals(AppLockState.UNAUTHORIZED, SessionStore.getAppLockStateLive().value)
        assertTrue(runCatching { users.getSubscriptions().blockingGet() }.isFailure)
    }
}
