/*
 * Shows strategy hint dialogs. The alerts hint appears only when the context yields a fragment
 * manager; otherwise nothing is shown.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment

object HintController {

    fun showHint(context: Context) {
        context.withSafeFragmentManager()?.let { manager ->
            HintDialogFragment.show(manager, StrategyHint.ALERTS)
        }
    }

    fun showFloatingHint(parent: Fragment, view: View, viewModel: InvestmentDetailsViewModel) {
    }
}
