/*
 * Builds AlertDialogs for the investment details screen from a context and its
 * InvestmentDetailsViewModel. Every method returns the created dialog without showing it, so the
 * caller shows it. Positive buttons call into the view model to stop the investment, turn on a
 * push topic or open the settings. Negative buttons only close the dialog, except on the stop
 * dialogs, whose buttons come from InvestmentStopDialog's listeners.
 */
package com.miralio.investments.presentation.investment.details

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.miralio.investments.R
import unnamed.Analytics
import unnamed.InvestmentDetailsViewModel
import unnamed.InvestmentStopDialog

/**
 * Confirmation dialogs of the investment details screen. Confirming stops the selected investment
 * the same way the portfolio's stop sheet does; cancelling only logs and closes.
 */
class DialogProvider {

    /**
     * These are companion methods, so the screen calls them on the class without a DialogProvider
     * instance.
     */
    companion object {

        /**
         * Builds the same dialog as the stop-loss variant, with the plain stop title fixed in.
         */
        fun createStopCopyingConfirmation(
            context: Context,
            viewModel: InvestmentDetailsViewModel,
            analytics: Analytics
        ): Dialog = createStopCopyingWithStopLossConfirmationDialog(
            context, R.string.investment_stop_confirm_title, viewModel, analytics
        )

        fun createStopCopyingWithStopLossConfirmationDialog(
            context: Context,
            @StringRes titleRes: Int,
            viewModel: InvestmentDetailsViewModel,
            analytics: Analytics
        ): Dialog {
            // The investment is read once, when the dialog is built: the live value if it is set,
            // otherwise viewModel.data.investment. A later change of selection does not reach a
            // dialog that is already built.
            val investment = viewModel.selectedInvestmentLiveData.value ?: viewModel.data.investment
            // The stop listener gets the factory, the context, the investment and a callback, and
            // whatever it passes back goes to onNewInvestmentStopped. Cancel uses the shared
            // CancelStopListener object rather than a new listener for each dialog.
            return AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(R.string.investment_stop_confirm_message)
                .setPositiveButton(
                    R.string.button_ok,
                    InvestmentStopDialog.StopConfirmListener(
                        viewModel.viewModelFactory, context, investment, true
                    ) { viewModel.onNewInvestmentStopped(it) }
                )
                .setNegativeButton(R.string.button_cancel, InvestmentStopDialog.CancelStopListener)
                .create()
        }

        /**
         * The orders pushes of investments are off for the user; confirming turns them on.
         */
        fun createOrdersTopicConfirmation(context: Context, viewModel: InvestmentDetailsViewModel): Dialog =
            AlertDialog.Builder(context)
                .setTitle(R.string.investment_details_orders_topic_title)
                .setMessage(R.string.investment_details_orders_topic_message)
                .setPositiveButton(R.string.button_ok) { dialog, _ ->
                    viewModel.onTurnOnPushTopicConfirmed()
                    // The view model is told before the dialog closes.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
                .create()

        /**
         * Notifications are off on the device; confirming opens the settings.
         */
        fun createOrdersSettingsConfirmation(context: Context, viewModel: InvestmentDetailsViewModel): Dialog =
            AlertDialog.Builder(context)
                .setTitle(R.string.investment_details_orders_settings_title)
                .setMessage(R.string.investment_details_orders_settings_message)
                .setPositiveButton(R.string.button_ok) { dialog, _ ->
                    viewModel.onGoToSettings()
                    // Same order as above: the view model first, then the close.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
    }
}
