/*
 * Asks the user to confirm stopping an investment and, on confirmation, runs the stop behind a
 * progress screen. The OK listener creates the stop view model and opens a progress activity whose
 * state changes drive the flow. Started and completed both call stopCopy, cancelled opens the
 * action status details from the view model's last status, and idle hands the resulting investment
 * to the caller's callback. Cancel only logs an analytics event and closes the dialog.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.miralio.investments.R
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity
import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity

object InvestmentStopDialog {

    /**
     * updateInvestmentDetailsOnSuccess defaults to true and is passed unchanged to every stopCopy
     * call.
     */
    fun stop(context: Context, viewModelFactory: ViewModelFactory, investment: Investment, callback: (Investment) -> Unit, updateInvestmentDetailsOnSuccess: Boolean = true) {
        AlertDialog.Builder(
            context
        )
            .setTitle(R.string.investment_stop_confirm_title)
            .setMessage(R.string.investment_stop_confirm_message)
            .setPositiveButton(
                R.string.button_ok,
                StopConfirmListener(
                    viewModelFactory,
                    context,
                    investment,
                    updateInvestmentDetailsOnSuccess,
                    callback
                )
            )
            .setNegativeButton(R.string.button_cancel, CancelStopListener)
            .show()
    }

    class StopConfirmListener(
        private val viewModelFactory: ViewModelFactory,
        private val context: Context,
        private val investment: Investment,
        private val updateInvestmentDetailsOnSuccess: Boolean,
        private val callback: (Investment) -> Unit
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

            val viewModel = viewModelFactory
                .create(InvestmentStopViewModel::class.java)

            ProgressDialogActivity.show(
                context, viewModelFactory, object : LiveDataObserver<ScreenState> {
                    override fun onChanged(state: ScreenState) {
                        Logger.log(InvestmentStopDialog, "ProgressDialogActivity :: handle state: {}", state)

                        if (state is ScreenState.StartedState) {
                            viewModel.stopCopy(investment, updateInvestmentDetailsOnSuccess)
                        } else if (state is ScreenState.CompletedState) {
                            viewModel.stopCopy(investment, updateInvestmentDetailsOnSuccess)
                        } else if (state is ScreenState.CancelledState) {
                            // The cancelled branch needs actionStatusLiveData to already hold a
                            // status with an investment; if either is null, the !! throws.
                            val status = viewModel.actionStatusLiveData.value!!
                            val investmentId = status.investment?.id!!
                            val uid = status.uid

                            ActionStatusDetailsActivity.show(
                                context,
                                viewModelFactory,
                                investmentId,
                                uid,
                                R.string.investment_stop_title,
                                status.orders,
                                status.message
                            )
                        } else if (state is ScreenState.IdleState) {
                            // The callback gets the investment from the latest action status, not
                            // the one given to stop.
                            val investment = viewModel.actionStatusLiveData.value!!.investment!!

                            callback(investment)
                        }
                    }
                }
            )

            // The confirm dialog is dismissed right after the progress screen is requested,
            // without waiting for any state.
            dialog.dismiss()
        }
    }

    /**
     * Leaves the investment untouched and only records that stopping was cancelled.
     */
    object CancelStopListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            Analytics.event("stop_copying_canceled")

            dialog.dismiss()
        }
    }
}
