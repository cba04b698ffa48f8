/*
 * Ties an injected presenter to the activity lifecycle. The activity hands itself to the presenter
 * as its view on create, starts and stops it with the screen, and destroys it at the end. While
 * resumed, it registers its navigation controller with the injected holder under its router tag,
 * and it removes that registration on pause.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miralio.android.auth.R
import javax.inject.Inject
import androidx.navigation.NavController

abstract class BaseMvpActivity<V : BaseView, P : BasePresenter<V>> : BaseActivity() {

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var sherpa: NavigationHolder

    protected abstract val routerTag: String

    protected abstract val navController: NavController?

    private val navhostFragmentsStack: List<Fragment>?
        get() =
            supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments


    /**
     * Only the last child fragment of the nav host is checked, and the result is null if that
     * fragment does not implement BackPressedHandler.
     */
    private val topBackButtonListenerFragment: BackPressedHandler?
        get() =
            navhostFragmentsStack?.lastOrNull() as? BackPressedHandler

    /**
     * Returns false when there is no nav host, no fragment, or no handler on top, so the caller
     * can fall back to default back handling.
     */
    fun fragmentBackPress(): Boolean {
        return topBackButtonListenerFragment?.onFragmentBackPressed()
            ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with removal in onPause, so the holder has this tag's
        // controller only between resume and pause.
        sherpa.setNavController(navController, routerTag)
    }

    override fun onPause() {
        super.onPause()
        sherpa.removeNavController(routerTag)
    }

}
