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
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import com.miralio.investments.EntryPointActivity
import com.miralio.investments.host.PlayServices
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the host runs it, for the job tests (@Config(application = App::class)): the back-end
 * stand-in (started before App's graph reads `backend.url`: call [backend] in a @BeforeClass), the
 * manifest's providers, and the activities that the launcher and the app start.
 */
object AppHost {

    val backend: Backend by lazy { Backend.start().also { System.setProperty("backend.url", it.rootUrl()) } }

    /** Starts the app from the launcher (or [intent]) and follows the activities that it starts; returns the last. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Activity {
        val app = RuntimeEnvironment.getApplication()
        PlayServices.startProviders(app)
        var activity: Activity = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup().get()
        var next = shadowOf(activity).nextStartedActivity
        while (next?.component != null) {
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            next = shadowOf(activity).nextStartedActivity
        }
        return activity
    }

    /**
     * Ends the app's "process" after a test (call it in @After): the tests share one JVM, where a
     * device would start a new process, so the next test's app must not find this one's WorkManager,
     * which the app initializes once per process.
     */
    fun endProcess() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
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
}
