/*
 * Shows strategy hint dialogs from a Context. showHint records the analytics event first, so it is
 * logged even when no dialog appears, and then opens the fixed-profit HintDialogFragment only when
 * withSafeFragmentManager returns a non-null manager.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment

object HintNavigator {
    fun showHint(
        context: Context
    ) {
        Analytics.event("profitfix_info_opened")

        context
            .withSafeFragmentManager()
            ?.let { fragmentManager ->
                HintDialogFragment.show(fragmentManager, StrategyHint.FIXED_PROFIT)
            }
    }

    fun showFloatingHint(
        parent: Fragment,
        view: View,
        investment: Investment,
        viewModel: InvestmentDetailsViewModel
    ) {
    }
}
