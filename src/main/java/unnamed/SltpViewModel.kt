/*
 * Backs the stop-loss and take-profit controls of the investment selected in SessionStore, reading
 * that investment again on each call. Edit handlers navigate to the editor with a copy of the
 * existing limit, or a new one, carrying the matching direction. Deleting shows a confirmation
 * dialog whose positive button calls the repository. On success it clears the matching limit on
 * the stored investment, shows a snackbar and selects the updated investment again in
 * SessionStore.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.text.style.ForegroundColorSpan
import com.miralio.investments.R
import unnamed.InvestmentAlert2.AlertDirection
import androidx.appcompat.app.AlertDialog
import unnamed.ProtectionLevel.Limit

class SltpViewModel(
    val state: AppState,
    val repository: InvestmentsService,
    private val router: Navigator
) : BaseViewModel(state.app) {

    /**
     * Used as the negative button of every delete dialog; it only cancels the dialog.
     */
    object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * It is inner so it can use the view model's repository, subscribeBy, string and snackbar. It
     * keeps the limit and investment as they were when the dialog was built.
     */
    inner class DeleteLimitListener(private val limit: Limit, private val investment: Investment) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            Analytics.event(
                "sltp_deleted",
                "alert_id", limit.id,
                "investment_id", investment.id,
                "direction", limit.directionCode
            )
            // Both ids are force-unwrapped, so a limit or investment without an id throws here. On
            // success the investment is read from SessionStore again rather than taken from the
            // captured one, so the change applies to whatever is selected at that moment.
            subscribeBy(repository.deleteInvestmentLimit(investment.id!!, limit.id!!)) {

                    val investment = SessionStore.getSelectedInvestment()
                    if (investment?.protectionLevel != null) {
                        // A limit that is neither stop loss nor take profit gives null: nothing is
                        // cleared and no snackbar is shown, but the investment is still selected
                        // again.
                        val messageRes = when {
                            limit.isStopLoss -> {
                                investment.protectionLevel =
                                    investment.protectionLevel?.copy(sl = null)
                                R.string.sltp_stop_loss_toast_deleted
                            }
                            limit.isTakeProfit -> {
                                investment.protectionLevel =
                                    investment.protectionLevel?.copy(tp = null)
                                R.string.sltp_take_profit_toast_deleted
                            }
                            else -> null
                        }

                        messageRes?.let { snackbar(string(it)) }
                        SessionStore.selectInvestment(investment)
                    }
                }

            // The dialog is cancelled as soon as the request is started, without waiting for its
            // result.
            dialog.cancel()
        }
    }

    fun getStopLoss(limit: Limit?): CharSequence {
        // A missing limit is shown as a formatted zero amount.
        val stopLoss = limit?.targetEquity ?: 0.0
        return FormatHelper.formatAmountInUsd(stopLoss)
    }

    fun getTakeProfit(limit: Limit?): CharSequence {
        val takeProfit = limit?.targetEquity ?: 0.0
        return FormatHelper.formatAmountInUsd(takeProfit)
    }

    fun isAvailable(): Boolean {
        val features = state.features
        // Null features count as disabled.
        return features?.protectionLevelSlTpEnabled ?: false
    }

    fun hasStopLoss(): Boolean {
        val investment = SessionStore.getSelectedInvestment()
        return investment?.hasStopLoss() ?: false
    }

    fun hasTakeProfit(): Boolean {
        val investment = SessionStore.getSelectedInvestment()
        return investment?.hasTakeProfit() ?: false
    }

    private fun onDeleteLimit(context: Context, titleRes: Int, limit: Limit) {
        val investment = SessionStore.getSelectedInvestment()

        if (investment != null) {
            // The delete button label is colored with the theme's negative color attribute.
            val message = SpannableBuilder()
                .append(
                    string(R.string.button_delete),
                    ForegroundColorSpan(ThemeColors.getColor(context, com.miralio.design.R.attr.colorNegative))
                )
                .build()

            AlertDialog.Builder(context)
                .setTitle(string(R.string.sltp_confirm_delete_title, string(titleRes)))
                .setMessage(R.string.sltp_confirm_delete_message)
                .setPositiveButton(message, DeleteLimitListener(limit, investment))
                .setNegativeButton(R.string.button_cancel, CancelClickListener)
                .show()
        }
    }

    fun onDeleteTakeProfit(context: Context) {
        val investment = SessionStore.getSelectedInvestment()
        val takeProfit = investment?.protectionLevel?.tp

        // Does nothing when no investment is selected or it has no take-profit limit.
        if (investment != null && takeProfit != null) {
            onDeleteLimit(context, R.string.sltp_take_profit_title, takeProfit)
        }
    }

    fun onDeleteStopLoss(context: Context) {
        val investment = SessionStore.getSelectedInvestment()
        val stopLoss = investment?.protectionLevel?.sl

        if (investment != null && stopLoss != null) {
            onDeleteLimit(context, R.string.sltp_stop_loss_title, stopLoss)
        }
    }

    fun onEditStopLoss() {
        // Forces the LOSS direction onto a copy of the existing stop loss, or creates a blank
        // Limit with that direction. Nothing happens when no investment is selected.
        SessionStore.getSelectedInvestment()?.let { investment ->
            val stopLoss =
                investment.protectionLevel?.sl?.copy(direction = AlertDirection.LOSS.value)
                    ?: Limit(direction = AlertDirection.LOSS.value)

            router.navigateTo(R.id.action_edit_sltp, SlTpEditModule.bundleArgs(stopLoss))
        }
    }

    fun onEditTakeProfit() {
        SessionStore.getSelectedInvestment()?.let { investment ->
            val takeProfit =
                investment.protectionLevel?.tp?.copy(direction = AlertDirection.PROFIT.value)
                    ?: Limit(direction = AlertDirection.PROFIT.value)

            router.navigateTo(R.id.action_edit_sltp, SlTpEditModule.bundleArgs(takeProfit))
        }
    }
}
