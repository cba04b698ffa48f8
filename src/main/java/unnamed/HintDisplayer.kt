/*
 * Shows the SLTP strategy hint dialog and logs an analytics event, but only when the context
 * provides a fragment manager.
 */
package unnamed

import android.content.Context
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment

object HintDisplayer {

    fun showHint(context: Context) {
        context.withSafeFragmentManager()?.let { manager ->
            HintDialogFragment.show(manager, StrategyHint.SLTP)
            Analytics.event("sltp_info_opened")
        }
    }
}
