package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The rules of investing and the portfolio, through their view models and the real repositories against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvestmentJobsTest {

    private lateinit var backend: Backend
    private lateinit var api: InvestmentApi
    private lateinit var state: AppPreferences3
    private lateinit var investments: InvestmentRepositoryImpl2

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("backend.url", backend.rootUrl())
        state = AppPreferences3(RuntimeEnvironment.getApplication())
        api = backendApi { state.authUser }
        investments = InvestmentRepositoryImpl2({ state.authUser }, api, InvestmentsWs(OkHttpClient()), { AfcHeaders() })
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

    private val router = MainRouter(NavigationHolder())

    private val faq = object : Faq {
        override fun showArticle(context: Context, article: ArticleAnalyticsEvent) = Unit
        override fun start(context: Context) = Unit
    }

    /** Copies strategy 1001 with the amount and gives the running investment. */
    private fun invest(amount: Float): Investment {
        val request = Investment.TopUpRequest().apply {
            this.amount = amount
            managerAccount = 1001L
            walletAccount = InvestmentAccountRepository({ state.authUser }, api).getUserAccount().blockingGet()
        }
        return investments.getDetails(investments.start(request).blockingGet().investment!!.id!!).blockingGet()
    }

    private fun <T> await(liveData: LiveData<T>, seconds: Int = 10, check: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = liveData.value
            if (value != null && check(value)) return value
            Thread.sleep(50)
        }
        throw AssertionError("no value that passes the check within $seconds s: ${liveData.value}")
    }

    @Test
    fun `a stop loss outside the options is refused and one inside them is saved`() {
        val investment = invest(500f)
        val limit = ProtectionLevel.Limit(type = FeeType.PERCENTAGE.key, direction = InvestmentAlert2.AlertDirection.LOSS.value)
        val viewModel = LimitEditViewModel(faq, state, investment, limit, investments, router)
        viewModel.onCreated()
        val options = await(viewModel.limitsOptionsLiveData)

        viewModel.onChangeEquity("${-options.slMin + 1}")
        assertFalse(await(viewModel.canBeSavedLiveData))
        viewModel.onChangeEquity("${-options.slMax - 1}")
        assertFalse(await(viewModel.canBeSavedLiveData))

        viewModel.onChangeEquity("20")
        assertTrue(await(viewModel.canBeSavedLiveData))
        viewModel.onSave()
        await(viewModel.limitSavedLiveData) { it }
        val stopLoss = investments.getDetails(investment.id!!).blockingGet().protectionLevel?.sl
        assertNotNull(stopLoss)
        assertEquals(-20.0, stopLoss!!.value!!, 0.01)
    }

    @Test
    fun `an alert is saved on the investment`() {
        val investment = invest(400f)
        val viewModel = InvestmentAlertViewModel(state, investment, null, investments, router)
        viewModel.onCreated()
        assertFalse(await(viewModel.alertCanBeSavedLiveData))

        viewModel.onChangeEquity("350")
        assertTrue(await(viewModel.alertCanBeSavedLiveData) { it })
        viewModel.onSave()
        val end = System.currentTimeMillis() + 10_000
        var alerts: List<InvestmentAlert>? = null
        while (System.currentTimeMillis() < end && alerts.isNullOrEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            alerts = investments.getDetails(investment.id!!).blockingGet().alerts
            Thread.sleep(50)
        }
        assertEquals(350.0, alerts!!.single().value, 0.01)
    }

    @Test
    fun `a start moves the wallet into the portfolio and a stop ends the investment`() {
        val balances = InvestmentsBalanceRepository({ state.authUser }, api, InvestmentsWs(OkHttpClient()))
        val repository = InvestmentRepositoryImpl(balances, investments)
        val published = mutableListOf<Investment>()
        PushDeepLinkViewModel.investmentLiveData.observeForever { published.add(it) }
        val before = balances.getBalance(true).blockingGet()

        val request = Investment.TopUpRequest().apply {
            amount = 300f
            managerAccount = 1001L
            walletAccount = InvestmentAccountRepository({ state.authUser }, api).getUserAccount().blockingGet()
        }
        val started = repository.start(request).blockingGet().investment!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(started.id, published.last().id)
        assertEquals(before.walletBalance - 300.0, balances.getBalance(true).blockingGet().walletBalance, 0.01)

        val stopped = repository.stop(started).blockingGet()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReplicationStatus.ARCHIVE, stopped.investment?.status)
        assertEquals(ReplicationStatus.ARCHIVE, published.last().status)
        val copying = repository.getAll(Investment.StatusFilter().apply { status = ReplicationStatus.COPYING; offset = 0; limit = 50 }).blockingGet()
        assertFalse(copying.data.any { it.id == started.id })
    }
}
