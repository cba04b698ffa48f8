/*
 * Base activity that logs its creation and destruction, treats the toolbar home button as back
 * navigation, and offers helpers for toasts, snackbars, error dialogs and a progress dialog. The
 * progress dialog is added to the activity's fragment manager under a fixed tag. showWaiting first
 * calls hideWaiting, and both use the state-loss-tolerant fragment calls.
 */
package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.miralio.android.auth.presentation.base.dialog.ProgressDialogFragment

abstract class BaseActivity : CoreActivity(true) {

    val log = Logger.get(this)
    /**
     * The activity's own fragment manager holds the dialog, so the tag stays the same when the
     * activity is recreated and a restored dialog is still found.
     */
    private val PROGRESS_DIALOG_TAG: String = "${javaClass.name}.ProgressDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        log.debug("onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        log.debug("onDestroy")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow acts like the back key and the event is consumed; any other item goes
            // to the superclass.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun showError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    fun showError(messageRes: Int) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
    }

    fun showNetworkError() {
        showNetworkErrorDialog(this)
    }

    fun showSnack(message: String) {
        showSnackBar(this, message)
    }

    fun showTryLaterError() {
        showTryAgainLaterDialog(this)
    }

    fun showWaiting(messageRes: Int) {
        // Dismisses any dialog already found under the tag before a new one is added.
        hideWaiting()
        supportFragmentManager
            .beginTransaction()
            .add(
                ProgressDialogFragment.newInstance(0, messageRes),
                PROGRESS_DIALOG_TAG
            )
            .commitAllowingStateLoss()
    }

    fun hideWaiting() {
        (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

}
