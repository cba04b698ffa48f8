package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import com.miralio.android.auth.presentation.login.LoginActivity
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment
import com.miralio.android.auth.presentation.registration.RegistrationFragment
import com.miralio.android.auth.presentation.signin.SignInFragment
import com.miralio.investments.AppContainer
import com.miralio.investments.EntryPointActivity
import com.miralio.investments.R
import com.miralio.investments.host.PlayServices
import com.miralio.investments.presentation.getstarted.GetStartedFragment
import com.miralio.investments.presentation.main.MainFragment
import com.miralio.investments.presentation.portfolio.PortfolioFragment
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import com.miralio.investments.presentation.wallet.WalletFragment
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController


/**
 * The app as the host runs it, for the job tests (@Config(application = App::class)): the back-end
 * stand-in (started before App's graph reads `backend.url`: call [backend] in a @BeforeClass), the
 * manifest's providers, and the activities that the launcher and the app start.
 */
object AppHost {

    private val started: Backend by lazy { Backend.start() }

    /** The stand-in; its URL is set again for each test class, as rule tests with their own stand-in clear it. */
    val backend: Backend get() = started.also { System.setProperty("backend.url", it.rootUrl()) }

    /** Starts the app from the launcher (or [intent]) and follows the activities that it starts; returns the last. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Activity {
        val app = RuntimeEnvironment.getApplication()
        PlayServices.startProviders(app)
        var activity: Activity = start(intent.setClass(app, EntryPointActivity::class.java))
        var next = shadowOf(activity).nextStartedActivity
        while (next?.component != null) {
            val from = activity
            activity = start(next)
            // As on a device, the one below stops once the next one shows, and ends if it has finished (EntryPointActivity).
            if (from.isFinishing) controllers.remove(from)?.pause()?.stop()?.destroy() else controllers[from]?.pause()?.stop()
            next = shadowOf(activity).nextStartedActivity
        }
        return activity
    }

    private val controllers = LinkedHashMap<Activity, ActivityController<out Activity>>()

    /** The last started of the app's running activities of [type] (one below the front one, say). */
    fun <T : Activity> running(type: Class<T>): T = type.cast(controllers.keys.last { type.isInstance(it) })

    private fun start(intent: Intent): Activity = Robolectric
        .buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        .also { controllers[it.get()] = it }.setup().get()

    /** Opens the activity that [from] has started, [from] going to the background as on a device. */
    fun next(from: Activity): Activity {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started nothing", intent)
        controllers[from]?.pause()?.stop()
        return start(intent)
    }

    /** [done] has finished: its result goes to [to], which comes back to the front. */
    fun back(done: Activity, to: Activity) {
        assertTrue("${done.javaClass.simpleName} has not finished", idleUntil { done.isFinishing })
        controllers.remove(done)?.pause()?.stop()?.destroy()
        controllers[to]?.restart()
        shadowOf(to).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        controllers[to]?.resume()
    }

    /** The user leaves [activity] for good (backs out of the app): it finishes and is destroyed. */
    fun finish(activity: Activity) {
        activity.finish()
        controllers.remove(activity)?.pause()?.stop()?.destroy()
    }

    /**
     * Signs in as a user does from the start: get started, the registration's sign-in link, the
     * sign-in form against the stand-in, a new passcode typed twice, then [afterPasscode] on the login screen (a step
     * that the device adds); returns AppContainer on the main screen.
     */
    fun signIn(email: String = "investor@example.com", password: String = "Investor1", passcode: String = "1234", afterPasscode: (LoginActivity) -> Unit = {}): AppContainer {
        val container = launch() as AppContainer
        click(awaitFragment<GetStartedFragment>(container).requireView(), R.id.getStartedButton)
        val login = next(container) as LoginActivity
        click(awaitFragment<RegistrationFragment>(login).requireView(), R.id.btnSignIn)
        val form = awaitFragment<SignInFragment>(login).requireView()
        form.findViewById<TextView>(R.id.emailView).text = email
        form.findViewById<TextView>(R.id.passwordView).text = password
        click(form, R.id.signInView)
        keys(awaitFragment<SetPassCodeFragment>(login).requireView(), passcode + passcode)
        afterPasscode(login)
        back(login, container)
        awaitFragment<MainFragment>(container)
        return container
    }

    /**
     * Registers a new investor as a user does from the start: get started, country (the one found for
     * the device), e-mail, password, a new passcode typed twice; returns AppContainer, which then
     * offers a first deposit.
     */
    fun register(email: String, password: String = "Newcomer1", passcode: String = "1234"): AppContainer {
        val container = launch() as AppContainer
        click(awaitFragment<GetStartedFragment>(container).requireView(), R.id.getStartedButton)
        val login = next(container) as LoginActivity
        val form = awaitFragment<RegistrationFragment>(login).requireView()
        idleUntil { form.findViewById<View>(R.id.btnContinue).isEnabled }
        click(form, R.id.btnContinue)
        form.findViewById<TextView>(R.id.etEmail).text = email
        Thread.sleep(1000) // a button takes one tap a second
        click(form, R.id.btnContinue)
        idleUntil { form.findViewById<View>(R.id.etPassword).isShown }
        form.findViewById<TextView>(R.id.etPassword).text = password
        Thread.sleep(1000)
        click(form, R.id.btnContinue)
        keys(awaitFragment<SetPassCodeFragment>(login).requireView(), passcode + passcode)
        back(login, container)
        return container
    }

    fun click(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        assertNotNull("no view ${root.resources.getResourceEntryName(id)}", view)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen's wallet tab, selected as a user does from the bottom navigation. */
    fun wallet(container: AppContainer): WalletFragment {
        awaitFragment<MainFragment>(container).requireView()
            .findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = MainFragment.ITEM_WALLET
        return awaitFragment(container)
    }

    /** The main screen's portfolio tab, on its page of [type] investments, chosen as a user does. */
    fun portfolio(container: AppContainer, type: OrdersType = OrdersType.COPYING): View {
        awaitFragment<MainFragment>(container).requireView()
            .findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = MainFragment.ITEM_PORTFOLIO
        awaitFragment<PortfolioTabsFragment>(container).requireView()
            .findViewById<TabLayout>(R.id.tabs).getTabAt(type.ordinal)!!.select()
        idleUntil { fragments(container).any { it is PortfolioFragment && it.tabType == type && it.isResumed } }
        return fragments(container).first { it is PortfolioFragment && it.tabType == type }.requireView()
    }

    /** Presses the keys labelled by the characters of [labels] under [root], one by one. */
    fun keys(root: View, labels: String) = labels.forEach { label ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val key = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == label.toString() }
        assertNotNull("no key $label", key)
        key!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Ends the app's "process" after a test (call it in @After): the tests share one JVM, where a
     * device would start a new process, so the next test's app must not find this one's WorkManager,
     * which the app initializes once per process.
     */
    fun endProcess() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        controllers.clear()
        // The process-wide live data start again empty, without this app's observers.
        val push = PushDeepLinkViewModel.Companion
        listOf(BaseViewModel.authorizationLiveData, push.userPropertiesLiveData, push.pushTokenLiveData, push.pushDeepLinkLiveData,
            push.investmentLiveData, push.strategyLiveData, SessionStore.getAppLockStateLive(), SessionStore.getSelectedInvestmentLive(),
            ChatNavigator.navigateToChatLiveData)
            .forEach { forget(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun forget(liveData: LiveData<*>) {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("mObservers").get(liveData) as Iterable<*>).map { (it as Map.Entry<*, *>).key as Observer<Any?> }
            .forEach { (liveData as LiveData<Any?>).removeObserver(it) }
        field("mData").set(liveData, field("NOT_SET").get(null))
        // A value posted but not yet delivered went with the old main looper's queue; left pending, it kept postValue from posting again.
        field("mPendingData").set(liveData, field("NOT_SET").get(null))
        field("mVersion").setInt(liveData, -1)
    }

    /** Runs the main looper while the app's background requests answer, until [done] or [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Every fragment added under [activity], nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    inline fun <reified T : Fragment> awaitFragment(activity: FragmentActivity, timeoutMs: Long = 10_000): T {
        idleUntil(timeoutMs) { fragments(activity).any { it is T && it.isResumed } }
        val found = fragments(activity).firstOrNull { it is T }
        assertNotNull("${T::class.java.simpleName} not shown; shown: ${fragments(activity).map { it.javaClass.simpleName }}", found)
        return found as T
    }

    /** The visible text under [view]. */
    fun text(view: View): String = StringBuilder().also { collect(view, it) }.toString()

    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && !v.text.isNullOrEmpty()) out.append(v.text).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** Lets the app run (its clock going on, for frames, animations and timers) until [done] or [timeoutMs]. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** Lets the app run until [label] is shown under [root]. */
    fun shows(root: View, label: String, timeoutMs: Long = 10_000) = runUntil(timeoutMs) { text(root).contains(label) }

    /** Taps what shows [label] under [root], as a user does: the nearest clickable view holding it. */
    fun tap(root: View, label: String) {
        assertTrue("'$label' not shown in:\n${text(root)}", shows(root, label))
        var view: View? = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString().contains(label) }
        while (view != null && !view.isClickable) view = view.parent as? View
        assertNotNull("nothing to tap at '$label'", view)
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
