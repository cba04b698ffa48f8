package unnamed

import android.app.Application
import backend.Backend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings' push channels, through the user repository the settings screen saves them with, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {

    private lateinit var backend: Backend
    private lateinit var users: UserApi
    private val authUser = AuthUser()

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("backend.url", backend.rootUrl())
        val api = ApiServiceBuilder()
            .withInterceptor(object : TokenAuthInterceptor() {
                override fun getToken(): String? = authUser.jwtToken
                override fun getRefreshToken(expiredToken: String): String? = authUser.jwtToken
            })
            .build(InvestmentApi::class.java, BackendUrls.api, "debug")
        authUser.jwtToken = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })
            .login("investor@example.com", "Investor1").blockingGet().token.accessToken
        users = InvestmentsBalanceRepository({ authUser }, api, InvestmentsWs(OkHttpClient()))
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    private fun channels() = users.getSubscriptions().blockingGet().associate { it.channelId to it.isActive }

    @Test
    fun `a push channel switched off is saved and stays off, the others on`() {
        val before = channels()
        assertEquals(true, before["FEED"])

        users.saveSubscription(PushSubscription("FEED", false)).blockingAwait()

        assertEquals(before + ("FEED" to false), channels())
    }
}
