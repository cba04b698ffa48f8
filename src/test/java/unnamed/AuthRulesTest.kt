/*
 * Checks sign-up and sign-in validation, the passcode lock and the sign-up cookie through the
 * app's presenters and repositories, which talk over HTTP to a Backend started for each test.
 * setUp routes RxJava's io and main-thread schedulers to trampoline, so each Rx chain runs to its
 * end on the calling thread before a presenter call returns, and the tests can assert straight
 * after it. The in-memory storages are shared on purpose: the interceptor reads the token from
 * userStorage, AuthManager writes it there, and every AppLockManager built by appLock keeps its
 * passcode, attempt count and foreground time in passCodes and foreground, where the tests read
 * and set them directly.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import android.os.Looper
import backend.Backend
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.miralio.android.auth.R

/**
 * The rules that sign-up, sign-in and the app lock rest on, run through their presenters with the
 * real repositories against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRulesTest {

    /**
     * Started in setUp and stopped in tearDown; its baseUrl serves both the built API and the raw
     * OkHttp calls in these tests.
     */
    private lateinit var backend: Backend
    private lateinit var context: Application
    private lateinit var api: InvestmentApi
    private lateinit var userStorage: MemoryUserStorage
    private lateinit var authManager: AuthManager
    private lateinit var passCodes: PassCodeStorage
    private lateinit var foreground: InMemoryForegroundStorage

    @Before
    fun setUp() {
        // Trampoline runs each scheduled task at once on the current thread; without it,
        // assertions could run before the HTTP results come back.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = Backend.start()
        context = RuntimeEnvironment.getApplication()
        userStorage = MemoryUserStorage()
        // getToken reads userStorage each time it is called, not when the API is built, so
        // requests made after a login carry that login's token.
        api = ApiServiceBuilder()
            .withInterceptor(object : TokenAuthInterceptor2() {
                override fun getToken(): String? = userStorage.get()?.token?.accessToken
            })
            .build(InvestmentApi::class.java, backend.baseUrl(), "debug")
        val repository = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-id", "test-app") })
        authManager = AuthManager(repository, userStorage)
        // These two are handed to every AppLockManager that appLock builds, so a test can inspect
        // or change the stored state behind the manager.
        passCodes = MemoryPassCodeStorage()
        foreground = InMemoryForegroundStorage()
    }

    @After
    fun tearDown() {
        // Lets the lock states posted to SessionStore arrive, so none is left pending for the next test.
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is drained above before the backend stops, so a pending state does not arrive
        // after the server is gone.
        backend.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * pinSeconds is the lock timeout in seconds and authMinutes the session timeout in minutes:
     * with 60 seconds, 61 seconds away asks for the passcode, and with 30 minutes, 31 minutes away
     * without a passcode signs out.
     */
    private fun appLock(pinSeconds: Int = 60, authMinutes: Int = 30) = AppLockManager(
        passCodes, foreground, DesEncryptor(), FingerprintChecker(context), pinSeconds, authMinutes, api, { AfcHeaders() }
    )

    @Test
    fun `sign-up password needs eight characters, both cases and a digit`() {
        // Each input breaks one rule: a lone space counts as empty, "Abc1" has both cases and a
        // digit but only four characters, "password1" lacks an uppercase letter, "PASSWORD1" a
        // lowercase one, "Password" a digit; "Password1" meets all four.
        val validator = AuthConfig().getSignUpPasswordValidator(context)
        assertEquals(context.getString(R.string.field_validation_empty), validator.isValid(" ").error)
        assertEquals(context.getString(R.string.field_validation_password_least8long), validator.isValid("Abc1").error)
        assertEquals(context.getString(R.string.field_validation_password_uppercase), validator.isValid("password1").error)
        assertEquals(context.getString(R.string.field_validation_password_lowercase), validator.isValid("PASSWORD1").error)
        assertEquals(context.getString(R.string.field_validation_password_digit), validator.isValid("Password").error)
        assertTrue(validator.isValid("Password1").valid)
    }

    @Test
    fun `sign-in checks the e-mail and asks only for some password`() {
        val view = RecordingSignInView()
        val presenter = SignInPresenter(authManager, EmailValidator(context), AuthConfig().getSignInPasswordValidator(context),
            appLock(), RecordingRouter())
        presenter.setView(view)
        // A bad e-mail and an empty password must both be reported in the same call, with no
        // waiting state shown and no user stored.
        presenter.login("not an e-mail", "")
        assertEquals(context.getString(R.string.field_validation_email_invalid), view.emailError)
        assertEquals(context.getString(R.string.field_validation_empty), view.passwordError)
        assertFalse(view.waitingShown)
        assertNull(userStorage.get())
    }

    @Test
    fun `a wrong password is told under the password field and signs nobody in`() {
        val view = RecordingSignInView()
        val router = RecordingRouter()
        val presenter = SignInPresenter(authManager, EmailValidator(context), AuthConfig().getSignInPasswordValidator(context),
            appLock(), router)
        presenter.setView(view)
        // The same presenter is reused after the failure, so the second call also shows that a
        // rejected attempt leaves nothing that blocks a retry; the success navigates exactly once,
        // to setting a passcode.
        presenter.login("investor@example.com", "Wrong1234")
        assertEquals(context.getString(R.string.field_validation_password_wrong), view.passwordError)
        assertNull(authManager.authUser)
        assertTrue(router.destinations.isEmpty())

        presenter.login("investor@example.com", "Investor1")
        assertEquals("investor@example.com", authManager.authUser?.email)
        assertEquals(listOf(R.id.action_sign_in_to_set_passcode), router.destinations)
    }

    @Test
    fun `an e-mail that has an account is told apart from a new one`() {
        // test().await() blocks until the Completable ends; single() fails unless exactly one
        // error was emitted, which must be an ApiException whose message carries NOT_UNIQUE.
        val error = authManager.validateEmail("investor@example.com").test().await().errors().single()
        assertTrue(error is ApiException && error.message!!.contains("NOT_UNIQUE"))
        authManager.validateEmail("new.investor@example.com").test().await().assertNoErrors()
    }

    @Test
    fun `sign-up sends the attribution in one cookie header, its text encoded`() {
        // The tracker returns this map live through userProperties, so the entries added below are
        // seen when the request is built; the finally empties it, since nothing here removes the
        // tracker again.
        val properties = HashMap<String, Any>()
        Analytics.addTracker(object : Analytics.Tracker {
            override fun addUserProperties(props: Map<String, Any>) {}
            override fun error(event: String, ex: Throwable, args: Map<String, String>) {}
            override fun event(event: String, args: Map<String, String>) {}
            override val userProperties: Map<String, Any> get() = properties
        })
        properties += mapOf("utm_source" to "newsletter", "country" to "Österreich")
        var sent: Request? = null
        // The capturing interceptor is added second, so it sees the request after
        // RegistrationCookieInterceptor has added its headers.
        val client = OkHttpClient.Builder().addInterceptor(RegistrationCookieInterceptor(AppsFlyerViewModel(context, "")))
            .addInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }.build()
        try {
            client.newCall(Request.Builder().url(backend.baseUrl() + "registration/").build()).execute().close()
        } finally {
            properties.clear()
        }
        // Both properties must arrive in one Cookie header joined by "; ", with the non-ASCII
        // letter percent-encoded as UTF-8; comparing sets leaves their order open.
        assertEquals(setOf("utm_source=newsletter", "country=%C3%96sterreich"), sent!!.headers("Cookie").single().split("; ").toSet())
    }

    @Test
    fun `ten wrong passcodes sign the user out`() {
        // Logging in first gives the session a real server token, so the end of the test can show
        // that the tenth wrong code reaches the server and not only local state.
        authManager.login("investor@example.com", "Investor1").blockingGet()
        val token = userStorage.get()!!.token.accessToken
        val lock = appLock()
        lock.saveEncryptedPassCode("1234").blockingAwait()
        val view = RecordingPinView()
        val presenter = PassCodeViewModel(lock, VibrationUtils(context))
        presenter.setView(view)

        // One attempt short of the limit, each wrong code is only reported and the passcode stays
        // set.
        repeat(AppLockManager.PIN_ATTEMPTS_COUNT - 1) { presenter.onInput("0000") }
        assertEquals(AppLockManager.PIN_ATTEMPTS_COUNT - 1, view.wrongCodes)
        assertTrue(lock.isPassCodeSet().blockingGet())

        presenter.onInput("0000")
        // The UNAUTHORIZED state is posted to the main looper; idling delivers it before the
        // LiveData is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(lock.isPassCodeSet().blockingGet())
        assertEquals(AppLockState.UNAUTHORIZED, SessionStore.getAppLockStateLive().value)
        // The old token is expected to be refused with 401 once the lock has signed the user out.
        assertEquals(401, authorizedCall(token))
    }

    @Test
    fun `the right passcode unlocks and resets the count`() {
        val lock = appLock()
        lock.saveEncryptedPassCode("1234").blockingAwait()
        val view = RecordingPinView()
        val presenter = PassCodeViewModel(lock, VibrationUtils(context))
        presenter.setView(view)
        // Three wrong codes then the right one: three reports of a wrong code, one unlock, and the
        // stored attempt count back at zero.
        repeat(3) { presenter.onInput("4321") }
        presenter.onInput("1234")
        assertEquals(3, view.wrongCodes)
        assertEquals(1, view.unlocks)
        assertEquals(0, passCodes.passAttemptsCount.blockingGet())
    }

    @Test
    fun `the passcode is asked for once the app was away past the lock timeout`() {
        val lock = appLock(pinSeconds = 60)
        lock.saveEncryptedPassCode("1234").blockingAwait()
        // The stored passcode is expected to be something other than the typed digits.
        assertTrue(passCodes.passCode.blockingGet() != "1234")
        lock.saveLastForegroundTime().blockingAwait()
        // With the foreground time just saved, nothing has elapsed, so even a launch stays
        // unlocked.
        assertEquals(AppLockState.AUTHORIZED, lock.getAppLockState(needCheckPin = true, launch = true).blockingGet())

        // 61 000 ms is one second past the 60-second lock timeout set above, so the same call now
        // asks for the passcode.
        val away = System.currentTimeMillis() - 61_000L
        foreground.saveLastForegroundTime(InteractionTime(away, 0L))
        assertEquals(AppLockState.PIN_REQUIRED, lock.getAppLockState(needCheckPin = true, launch = true).blockingGet())
    }

    @Test
    fun `without a passcode the session ends after the sign-in timeout`() {
        val lock = appLock(pinSeconds = 60, authMinutes = 30)
        // No passcode is saved here, so only the session timeout applies: 29 minutes away is
        // inside the 30 minutes and stays authorized, 31 minutes is past it.
        foreground.saveLastForegroundTime(InteractionTime(System.currentTimeMillis() - 29 * 60_000L, 0L))
        assertEquals(AppLockState.AUTHORIZED, lock.getAppLockState(needCheckPin = true, launch = false).blockingGet())
        foreground.saveLastForegroundTime(InteractionTime(System.currentTimeMillis() - 31 * 60_000L, 0L))
        assertEquals(AppLockState.UNAUTHORIZED, lock.getAppLockState(needCheckPin = true, launch = false).blockingGet())
    }

    private fun authorizedCall(token: String): Int {
        // The call goes around the built API and its interceptor, sending the token in a "JWT
        // <token>" header itself; use closes the response and keeps only the status code.
        val request = Request.Builder().url(backend.baseUrl() + "v2/user/profile/").header("Authorization", "JWT $token").build()
        return OkHttpClient().newCall(request).execute().use { it.code }
    }

    /** Keeps what the app keeps in its preferences, in memory. */
    private class MemoryPassCodeStorage : PassCodeStorage {
        private val values = HashMap<String, Any>()
        /**
         * An unsaved key makes the callable return null, which Maybe.fromCallable turns into an
         * empty Maybe rather than an error; T is erased, so a value of the wrong type fails only
         * where the caller uses it.
         */
        private fun <T : Any> read(key: String): Maybe<T> = Maybe.fromCallable { @Suppress("UNCHECKED_CAST") (values[key] as T?) }
        private fun save(key: String, value: Any): Completable = Completable.fromAction { values[key] = value }
        override fun getPersistentLastForegroundTime(): Maybe<Long> = read("time")
        override fun getPassCode(): Maybe<String> = read("pass")
        override fun getFingerprintAttemptsAvailable(): Maybe<Boolean> = read("fpAttempts")
        override fun getFingerprintEnabled(): Maybe<Boolean> = read("fpEnabled")
        override fun getPassAttemptsCount(): Maybe<Int> = read("attempts")
        /**
         * Only the passcode goes; the attempt count, fingerprint flags, time and credentials stay
         * until clearAll.
         */
        override fun clearPassCode(): Completable = Completable.fromAction { values.remove("pass") }
        override fun savePersistentLastForegroundTime(lastForegroundTime: Long) = save("time", lastForegroundTime)
        override fun savePassCode(passCode: String) = save("pass", passCode)
        override fun saveFingerprintAttemptsAvailable(attemptsAvailable: Boolean) = save("fpAttempts", attemptsAvailable)
        override fun saveFingerprintEnabled(fingerprintEnabled: Boolean) = save("fpEnabled", fingerprintEnabled)
        override fun savePassAttemptsCount(attemptsCount: Int) = save("attempts", attemptsCount)
        override fun getCredentials(): Maybe<Pair<String, String>> = read("credentials")
        override fun saveCredentials(email: String, password: String) = save("credentials", Pair(email, password))
        override fun clearAll(): Completable = Completable.fromAction { values.clear() }
    }

    /**
     * Holds one user and one e-mail; clear drops the user but keeps the e-mail.
     */
    private class MemoryUserStorage : UserStorage {
        private var user: AuthorizedUser? = null
        private var email: String? = null
        override fun get(): AuthorizedUser? = user
        override fun put(authorizedUser: AuthorizedUser) { user = authorizedUser }
        override fun putEmail(email: String) { this.email = email }
        override fun clear() { user = null }
        override fun getEmail(): String? = email
    }

    /**
     * Records every navigateTo call's destination and arguments in call order instead of
     * navigating; back and backOrNavigateTo record nothing.
     */
    private class RecordingRouter : Router("AUTH_ROUTER", NavigationHolder()) {
        val destinations = mutableListOf<Int>()
        val args = mutableListOf<Bundle?>()
        override fun navigateTo(destinationId: Int, args: Bundle?, screenName: String?, screenArgs: Map<String, Any>?) {
            destinations += destinationId
            this.args += args
        }
        override fun back() {}
        override fun backOrNavigateTo(destinationId: Int, args: Bundle?) {}
    }

    /**
     * Collects every error shown into one list, with fixed words for the network and try-later
     * errors since those calls carry no text.
     */
    private open class RecordingBaseView : BaseView {
        val errors = mutableListOf<String?>()
        override fun showWrongCredentialsError(message: String?) { errors += message }
        override fun showNetworkError() { errors += "network" }
        override fun showSnack(message: String?) { errors += message }
        override fun showTryLaterError() { errors += "try later" }
    }

    private class RecordingSignInView : RecordingBaseView(), SignInView {
        var emailError: String? = null
        var passwordError: String? = null
        var waitingShown = false
        override fun setEmail(email: String) {}
        override fun resetEmailError() { emailError = null }
        override fun resetPasswordError() { passwordError = null }
        override fun showEmailError(error: String) { emailError = error }
        override fun showPasswordError(error: String) { passwordError = error }
        /**
         * Resolves the resource id with the application, so the field holds the same text the
         * tests compare with getString.
         */
        override fun showPasswordError(error: Int) { passwordError = RuntimeEnvironment.getApplication().getString(error) }
        override fun showSignInInWaiting() { waitingShown = true }
        override fun hideSignInInWaiting() {}
    }

    private class RecordingPinView : RecordingBaseView(), PinView {
        var wrongCodes = 0
        var unlocks = 0
        var signedOut = 0
        override fun setTouchIdBtnVisibility(visible: Boolean) {}
        override fun showTouchIdScreen() {}
        override fun showInputLength(length: Int) {}
        /**
         * Each counter grows by one per callback, so the tests can check how many times the lock
         * reported each outcome.
         */
        override fun onWrongCode() { wrongCodes++ }
        override fun onPinOk() { unlocks++ }
        override fun onUnauthorized() { signedOut++ }
    }
}
