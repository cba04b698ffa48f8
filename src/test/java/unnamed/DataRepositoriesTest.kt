/*
 * Exercises the data-layer repositories over HTTP against a local back end that each test starts
 * anew. setUp starts the Backend, puts its root URL in the "backend.url" system property and only
 * after that builds the API client, whose auth supplier returns the shared authUser; tearDown
 * clears the property and stops the server. Signing in copies the returned access token into
 * authUser, so calls made afterwards through the same client go out with it. The remote-config
 * test polls the main looper because the fetch answers there.
 */
package unnamed

import android.app.Application
import android.os.Looper
import backend.Backend
import io.reactivex.Maybe
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The repositories of the data part against the back-end stand-in, through the app's own API client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoriesTest {

    private lateinit var backend: Backend
    private lateinit var api: InvestmentApi
    /**
     * One mutable instance that the lambda given to backendApi returns on every call, so a token
     * set later by signIn is what the client sees without rebuilding api.
     */
    private val authUser = AuthUser()

    @Before
    fun setUp() {
        backend = Backend.start()
        // Set before backendApi is called and cleared in tearDown, so no test keeps the URL of a
        // server that a previous test stopped.
        System.setProperty("backend.url", backend.rootUrl())
        api = backendApi { authUser }
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    /**
     * Builds a new repository on each call; the header supplier and the AppsFlyerInfo values are
     * fixed for every test.
     */
    private fun authRepository() = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })

    private fun signIn(email: String, password: String) {
        // Blocks until the login Single ends; a failed login throws here and fails the calling
        // test.
        val user = authRepository().login(email, password).blockingGet()
        // Tests that need an authenticated request must call signIn first, because authUser has no
        // token until this line runs.
        authUser.jwtToken = user.token.accessToken
    }

    @Test
    fun `registration and sign-in give tokens that the back end accepts`() {
        val registered = authRepository().registration("new.user@example.com", "Secret123", "TH", "en").blockingGet()
        assertNotNull(registered.token.accessToken)

        signIn("new.user@example.com", "Secret123")
        assertEquals("new.user@example.com", Mapper.INSTANCE.map(api.getUserData().blockingGet()).email)
    }

    @Test
    fun `a wrong password reaches the caller as the app's error type`() {
        // await blocks until the Single ends, and single() fails the test unless exactly one error
        // was emitted.
        val error = authRepository().login("investor@example.com", "wrong-password").test().await().errors().single()
        assertTrue(error is ApiErrorException)
        assertEquals(ApiErrorException.ErrorType.AUTHENTICATION_FAILED, (error as ApiErrorException).type)
        // The HTTP status must survive the mapping into ApiErrorException together with the error
        // type.
        assertEquals(403, error.statusCode)
    }

    @Test
    fun `the country look-up that names the ip-api host reaches the stand-in`() {
        // No URL is passed to the builder, so the expected country code is the one the local back
        // end answers with.
        assertEquals("GB", IpApi.IpApiBuilder().build().get().blockingGet().countryCode)
    }

    @Test
    fun `a flag changed on the back end reaches the remote config without a code edit`() {
        val remoteConfig = RemoteConfigRepository(JsonDateUtils.get(), 0, BackendRemoteConfig().remoteConfig())
        // assertNotEquals(true) also passes for false and for null, so an empty Maybe counts as
        // the flag being off.
        assertNotEquals(true, remoteConfig.isFixedProfitEnabled().awaitOnMainLooper())

        // Only the server value changes; the same repository object is read again below.
        backend.setRemoteConfig("feature_fixed_profit", true)
        // Each read fetches; what a fetch brings is activated after the read that started it.
        remoteConfig.isFixedProfitEnabled().awaitOnMainLooper()
        assertEquals(true, remoteConfig.isFixedProfitEnabled().awaitOnMainLooper())
    }

    /** The remote config's fetch answers on the main looper, which the test thread runs. */
    private fun <T> Maybe<T>.awaitOnMainLooper(): T? {
        // test() subscribes at once; the loop then idles the main looper until the Maybe emits,
        // fails or completes, sleeping 10 ms per round so other threads can post their answer.
        val observer = test()
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && observer.completions() == 0L) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        observer.assertNoErrors()
        // Returns null when the Maybe completes without a value.
        return observer.values().firstOrNull()
    }

    @Test
    fun `strategies are filtered and paged as the filter asks`() {
        val repository = InvestmentsRepository({ authUser }, api, InvestmentsWs(OkHttpClient()))
        // The unfiltered total is the baseline that the filtered total must fall below.
        val all = repository.getAll(Strategy.Filter()).blockingGet()

        val filter = Strategy.Filter().withRiskScoreEq(3)
        // With limit 2 and no offset, the first request returns at most the first two strategies
        // with risk score 3.
        filter.limit = 2
        val page = repository.getAll(filter).blockingGet()

        assertTrue(page.total < all.total)
        assertTrue(page.data.size <= 2)
        assertTrue(page.data.all { it.riskScore == 3 })
        // Offset 2 asks for the next page of the same filter: total stays the same because it
        // counts every match and not only the page, and no account from the first page may appear
        // again.
        filter.offset = 2
        val next = repository.getAll(filter).blockingGet()
        assertEquals(page.total, next.total)
        assertTrue(next.data.none { strategy -> page.data.any { it.account == strategy.account } })
    }

    @Test
    fun `starting an investment moves money from the wallet into the investment`() {
        signIn("investor@example.com", "Investor1")
        val balances = InvestmentsBalanceRepository({ authUser }, api, InvestmentsWs(OkHttpClient()))
        // The balance is read once before the investment and once after it, both with the same
        // true argument.
        val before = balances.getBalance(true).blockingGet()

        val request = Investment.TopUpRequest().apply {
            amount = 250f
            // The start request uses manager account 1001, so the back end must know that account.
            managerAccount = 1001L
            // The wallet account is fetched from the back end and is not fixed in the test.
            walletAccount = InvestmentAccountRepository({ authUser }, api).getUserAccount().blockingGet()
        }
        val started = InvestmentRepositoryImpl2({ authUser }, api, InvestmentsWs(OkHttpClient()), { AfcHeaders() })
            .start(request).blockingGet()
        assertNotNull(started.investment?.id)

        val after = balances.getBalance(true).blockingGet()
        // Example: a wallet of 1000.0 must drop to 750.0 while the invested amount grows by the
        // same 250.0; the 0.01 tolerance absorbs rounding between the float request amount and the
        // double balances.
        assertEquals(before.walletBalance - 250.0, after.walletBalance, 0.01)
        assertEquals(before.investedAmount + 250.0, after.investedAmount, 0.01)
    }
}
