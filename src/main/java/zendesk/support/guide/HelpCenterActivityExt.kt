/*
 * Extends the help center activity to log its lifecycle and loading callbacks and to send
 * analytics events when it opens and closes. A shared flag records whether content finished
 * loading: it is set when loading is announced and cleared by an article load error. onDestroy
 * reads the flag to report a failed load before reporting the close.
 */
package zendesk.support.guide

import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Analytics
import unnamed.Logger
import zendesk.core.RetryAction

class HelpCenterActivityExt : HelpCenterActivity() {

    /**
     * Stays false until announceContentLoaded runs. A later article error sets it back to false,
     * so it holds the outcome of the most recent load.
     */
    @JvmField
    val isContentLoaded = AtomicBoolean(false)

    override fun announceContentLoaded() {
        Logger.log(this, "HelpCenterActivityExt:: announceContentLoaded")
        super.announceContentLoaded()
        isContentLoaded.set(true)
        Analytics.event("help_center_loaded_successfully")
    }

    /**
     * Only finishes this activity and does not call the superclass version.
     */
    override fun exitActivity() {
        Logger.log(this, "HelpCenterActivityExt:: exitActivity")
        finish()
    }

    override fun hideLoadingState() {
        Logger.log(this, "HelpCenterActivityExt:: hideLoadingState")
        super.hideLoadingState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.event("faq_was_started")
    }

    override fun onDestroy() {
        Logger.log(this, "HelpCenterActivityExt:: onDestroy")
        // Reports a failure if nothing loaded, and also if the last article load ended in an error
        // after earlier content had loaded.
        if (!isContentLoaded.get()) {
            Analytics.event("help_center_failed_load")
        }
        Analytics.event("faq_was_closed")
        super.onDestroy()
    }

    override fun showLoadArticleErrorWithRetry(errorType: HelpCenterMvp.ErrorType?, retryAction: RetryAction?) {
        super.showLoadArticleErrorWithRetry(errorType, retryAction)
        // Cleared after the superclass shows the error, so a load that succeeds afterwards can set
        // it true again.
        isContentLoaded.set(false)
        Logger.log(this, "HelpCenterActivityExt:: showLoadArticleErrorWithRetry: {}", errorType)
    }

    override fun showLoadingState() {
        Logger.log(this, "HelpCenterActivityExt:: showLoadingState")
        super.showLoadingState()
    }

    override fun showNoConnectionError() {
        Logger.log(this, "HelpCenterActivityExt:: showNoConnectionError")
        super.showNoConnectionError()
    }

}
