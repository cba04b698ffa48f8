/*
 * Drives starting and stopping an investment through InvestmentRepositoryImpl, which is built from
 * the balance repository and InvestmentRepositoryImpl2, against a local back end started for each
 * test. setUp logs in once and writes the login, token and uid into the AppState's authUser; the
 * repository lambdas read state.authUser on each call, so these fields apply to every request.
 * With the paused looper mode, main-looper posts run only when the test idles the looper, which is
 * why it is idled after the start and after the stop before reading what PushDeepLinkViewModel
 * published.
 */
package unnamed

import android.app.Application
import android.os.Looper
import backend.Backend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The rules of investing, through the real repositories against the back-end stand-in (stop loss and alerts: PortfolioJobsTest, from the start). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvestmentJobsTest {

    private lateinit var backend: Backend
    private lateinit var api: InvestmentApi
    private lateinit var state: AppState
    private lateinit var investments: InvestmentRepositoryImpl2

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("backend.url", backend.rootUrl())
        // AppState is built on the Robolectric application, and its authUser is filled in at the
        // end of setUp.
        state = AppState(RuntimeEnvironment.getApplication())
        api = backendApi { state.authUser }
        investments = InvestmentRepositoryImpl2({ state.authUser }, api, InvestmentsWs(OkHttpClient()), { AfcHeaders() })
        // Logging in happens after the repositories are built, which is allowed because their
        // lambdas read authUser only when a request is made.
        val user = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })
            .login("investor@example.com", "Investor1").blockingGet()
        state.authUser.login = "investor@example.com"
        state.authUser.jwtToken = user.token.accessToken
        state.authUser.uid = user.uuid
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    @Test
    fun `a start moves the wallet into the portfolio and a stop ends the investment`() {
        val balances = InvestmentsBalanceRepository({ state.authUser }, api, InvestmentsWs(OkHttpClient()))
        val repository = InvestmentRepositoryImpl(balances, investments)
        val published = mutableListOf<Investment>()
        // observeForever is bound to no lifecycle, so published gets every investment the LiveData
        // sends from here on, and last() is the newest one.
        PushDeepLinkViewModel.investmentLiveData.observeForever { published.add(it) }
        val before = balances.getBalance(true).blockingGet()

        val request = Investment.TopUpRequest().apply {
            amount = 300f
            managerAccount = 1001L
            walletAccount = InvestmentAccountRepository({ state.authUser }, api).getUserAccount().blockingGet()
        }
        val started = repository.start(request).blockingGet().investment!!
        // Runs the LiveData dispatch that the start posted to the paused main looper, so published
        // holds the started investment.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(started.id, published.last().id)
        assertEquals(before.walletBalance - 300.0, balances.getBalance(true).blockingGet().walletBalance, 0.01)

        // Stops the same investment object that the start returned.
        val stopped = repository.stop(started).blockingGet()
        shadowOf(Looper.getMainLooper()).idle()
        // The stop must show the ARCHIVE status both in its own result and in the value published
        // to the LiveData.
        assertEquals(ReplicationStatus.ARCHIVE, stopped.investment?.status)
        assertEquals(ReplicationStatus.ARCHIVE, published.last().status)
        // Only the first 50 investments with COPYING status are requested; the stopped one must
        // not be among them.
        val copying = repository.getAll(Investment.StatusFilter().apply { status = ReplicationStatus.COPYING; offset = 0; limit = 50 }).blockingGet()
        assertFalse(copying.data.any { it.id == started.id })
    }
}
