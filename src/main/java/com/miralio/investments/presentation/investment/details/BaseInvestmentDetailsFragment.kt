/*
 * Renders an investment's details screen in one of three layouts (starting, active or stopping,
 * and archived) and runs the stop-copying flow. Each render method shows and hides views on the
 * shared InvestmentDetailsBinding and fills them with values formatted by ChartFormatter. A stop
 * goes from the stop button to a confirmation dialog; on OK a progress dialog opens, and its
 * Started and Retry states call StopCopyViewModel.stopCopy. Views that a render call does not
 * touch keep whatever an earlier call left, so what is visible can depend on the order in which
 * states were rendered.
 */
package com.miralio.investments.presentation.investment.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.widgets.alerts.AlertType
import com.miralio.investments.AppStateViewModel
import com.miralio.investments.R
import com.miralio.investments.presentation.common.progressdialog.InvestmentProgressDialogFragment
import com.miralio.investments.presentation.common.progressdialog.InvestmentProgressDialogViewModel
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogEvent
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.presentation.mvvm.fragment.MvvmBindingFragment
import java.text.DateFormat
import unnamed.Logger
import unnamed.BackPressHandler
import unnamed.ChartFormatter
import unnamed.ConfirmationDialogBuilder
import unnamed.FragmentUtils
import androidx.viewbinding.ViewBinding
import unnamed.HintType
import unnamed.Investment
import unnamed.Investment.StopMode
import unnamed.InvestmentDetailsBinding
import unnamed.InvestmentDetailsViewModel
import unnamed.InvestmentStatus
import unnamed.KeyboardUtils
import unnamed.NavigationUtils
import unnamed.ScrollUtils
import unnamed.StopCopyViewModel
import unnamed.setDebounceClickListener
import unnamed.setInvestmentStatusDisabled

/**
 * Subclasses supply the view binding. Every render method casts binding to
 * InvestmentDetailsBinding and viewModel to InvestmentDetailsViewModel, so a subclass must provide
 * those exact types or a render call throws ClassCastException.
 */
abstract class BaseInvestmentDetailsFragment : MvvmBindingFragment(), BackPressHandler {

    /**
     * Scoped to this fragment. It receives the confirm and cancel events and performs the actual
     * stopCopy call.
     */
    private val stopCopyViewModel: StopCopyViewModel by viewModels()

    /**
     * Fragment-scoped and handed to InvestmentProgressDialogFragment, which reports its state
     * changes back through the observer lambda in stopInvestment.
     */
    private val progressDialogViewModel: InvestmentProgressDialogViewModel by viewModels()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It is passed
     * into each stopCopy call.
     */
    private val appStateViewModel: AppStateViewModel by activityViewModels()

    /**
     * Left abstract so each subclass chooses its layout. Whatever is returned here becomes
     * binding, which the render methods cast to InvestmentDetailsBinding.
     */
    abstract override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
        root: View?
    ): ViewBinding

    /**
     * The qualified super call picks BackPressHandler's own implementation rather than any
     * implementation inherited from MvvmBindingFragment.
     */
    override fun onFragmentBackPressed(): Boolean {
        return super<BackPressHandler>.onFragmentBackPressed()
    }

    /**
     * Wording for an investment already closed by stop loss. It uses the same amount as the
     * "closing" variant and differs only in the string resource.
     */
    private fun getStopLossClosedDescription(investment: Investment): CharSequence {
        return getString(
            R.string.investment_details_closed_stop_loss,
            ChartFormatter.formatAmount(getStopLossReachedValue(investment))
        )
    }

    /**
     * Used while the investment is still STOPPING because stop loss was reached; see
     * renderActiveOrStoppingState.
     */
    private fun getStopLossClosingDescription(investment: Investment): CharSequence {
        return getString(
            R.string.investment_details_closing_stop_loss,
            ChartFormatter.formatAmount(getStopLossReachedValue(investment))
        )
    }

    /**
     * New allocations prefer the stop-loss target equity, then current equity. Other investments
     * use only current equity. The `?: return 0.0` leaves the function early, so a missing value
     * yields 0.0. For example, a new allocation with no protectionLevel and equity 120 gives
     * 120.0; with equity also null it gives 0.0.
     */
    private fun getStopLossReachedValue(investment: Investment): Double {
        return if (investment.isNewAllocation) {
            investment.protectionLevel?.sl?.targetEquity
                ?: investment.equity?.toDouble() ?: return 0.0
        } else {
            investment.equity?.toDouble() ?: return 0.0
        }
    }

    /**
     * Closed-by-take-profit text, shown in the archived state's stopped alert.
     */
    private fun getTakeProfitClosedDescription(investment: Investment): CharSequence {
        return getString(
            R.string.investment_details_closed_take_profit,
            ChartFormatter.formatAmount(getTakeProfitReachedValue(investment))
        )
    }

    /**
     * Closing-by-take-profit text, shown in the stopping alert.
     */
    private fun getTakeProfitClosingDescription(investment: Investment): CharSequence {
        return getString(
            R.string.investment_details_closing_take_profit,
            ChartFormatter.formatAmount(getTakeProfitReachedValue(investment))
        )
    }

    /**
     * Same fallback chain as getStopLossReachedValue, but it reads the take-profit target. A
     * non-new allocation with equity 80 gives 80.0 even when a tp target exists.
     */
    private fun getTakeProfitReachedValue(investment: Investment): Double {
        return if (investment.isNewAllocation) {
            investment.protectionLevel?.tp?.targetEquity
                ?: investment.equity?.toDouble() ?: return 0.0
        } else {
            investment.equity?.toDouble() ?: return 0.0
        }
    }

    /**
     * Asks for confirmation before stopping. Nothing is sent to stop the investment unless OK is
     * pressed.
     */
    private fun stopInvestment(investment: Investment) {
        ConfirmationDialogBuilder(requireContext())
            .setTitle(R.string.investment_stop_confirm_title)
            .setMessage(R.string.investment_stop_confirm_message)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                stopCopyViewModel.sendConfirmStopEvent(
                    investment,
                    (viewModel as InvestmentDetailsViewModel).strategyDetailsLiveData.value,
                    (viewModel as InvestmentDetailsViewModel).userBalanceLiveData.value
                )

                // The progress dialog is shown in the fragment manager of the navigation fragment
                // found from this fragment, not in this fragment's own manager. Its observer keeps
                // referring to this fragment and its view models.
                InvestmentProgressDialogFragment.show(
                    parentFragmentManager = FragmentUtils.fragmentManagerOf(
                        NavigationUtils.requireNavigationFragment(this)
                    ),
                    viewModel = progressDialogViewModel,
                    observer = { state ->
                        Logger.log(
                            this@BaseInvestmentDetailsFragment,
                            "InvestmentProgressDialogFragment :: handle state: {}",
                            state
                        )
                        when (state) {
                            is ProgressDialogEvent.StartedState -> {
                                // StartedState triggers the first stop request, using the
                                // investment captured when the stop button was clicked.
                                stopCopyViewModel.stopCopy(
                                    viewModel = viewModel as InvestmentDetailsViewModel,
                                    appStateViewModel = appStateViewModel,
                                    investment = investment
                                )
                            }

                            is ProgressDialogEvent.RetryState -> {
                                // RetryState repeats exactly the same call with the same captured
                                // investment. Retrying never picks up a newer Investment.
                                stopCopyViewModel.stopCopy(
                                    viewModel = viewModel as InvestmentDetailsViewModel,
                                    appStateViewModel = appStateViewModel,
                                    investment = investment
                                )
                            }

                            is ProgressDialogEvent.ShowDetailsState -> Unit

                            is ProgressDialogEvent.NavigateState -> Unit
                        }
                    },
                )

                // The confirmation dialog is dismissed only after the confirm event is sent and
                // the progress dialog is shown.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                stopCopyViewModel.sendStopCopyingCanceledEvent(investmentId = investment.id)

                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Used for both running and STOPPING investments. isActive is false for new allocations, which
     * hides the coefficient card and the fixed-profit block while leaving the SL/TP container
     * visible.
     */
    fun renderActiveOrStoppingState(investment: Investment) {
        val isActive = !investment.isNewAllocation

        // Undoes what the archived and starting states change: it hides the history group and the
        // starting label, and shows the active group and tabs.
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).grHistory)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).tvStatusStartingInvestment)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).grActiveInvestment)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).viewPager)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).tabLayout)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).tabBottomLine)
        (binding as InvestmentDetailsBinding).cardCoefficient.isVisible = isActive
        (binding as InvestmentDetailsBinding).sltpContainer.isVisible = true
        (binding as InvestmentDetailsBinding).fixedProfitContainer.isVisible = isActive
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).btnFinancialResultHint)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).tvCopyingOrders)
        (binding as InvestmentDetailsBinding).tvFinResultActive.setInvestmentStatusDisabled(false)
        (binding as InvestmentDetailsBinding).tvProfitability.setInvestmentStatusDisabled(false)
        (binding as InvestmentDetailsBinding).tvEquity.setInvestmentStatusDisabled(false)

        // The financial result is computed against the current equity from equityLiveData, which
        // may be null. If the result is null, tvPassiveIncomeValue and tvFinResultActive keep
        // their previous text.
        investment.getActiveInvestmentFinResult(
            totalEquity = (viewModel as InvestmentDetailsViewModel).equityLiveData.value?.currentEquity
        )?.let { finResult ->
            (binding as InvestmentDetailsBinding).tvPassiveIncomeValue.text = ChartFormatter.formatEquityUsd(
                finResult.toDouble(),
                requireContext(),
                true
            )
            (binding as InvestmentDetailsBinding).tvFinResultActive.text = ChartFormatter.formatEquityUsd(
                finResult.toDouble(),
                requireContext(),
                true
            )
        }
        (binding as InvestmentDetailsBinding).tvInvestment.text = ChartFormatter.formatEquityUsd(
            investment.amount,
            requireContext(),
            false,
            false
        )
        (binding as InvestmentDetailsBinding).tvProfitability.text = ChartFormatter.formatProfitability(
            context = requireContext(),
            investment = investment
        )
        (binding as InvestmentDetailsBinding).tvEquity.text = ChartFormatter.formatEquityUsd(
            investment.equity?.toDouble(),
            requireContext(),
            false,
            false
        )
        (binding as InvestmentDetailsBinding).tvCopyingOrders.setText(R.string.investment_details_copying_orders)
        (binding as InvestmentDetailsBinding).tvCopyingOrders.setDebounceClickListener {
            // Hint for orders still being copied. The archived state rebinds the same view to the
            // copied-orders hint.
            HintDialogFragment.show(childFragmentManager, HintType.COPYING_ORDERS)
        }

        // Exactly one of the stop button and the stopping alert is visible, chosen by this flag.
        val isStopping = investment.status == InvestmentStatus.STOPPING

        (binding as InvestmentDetailsBinding).btnStopCopying.setInvestmentStatusDisabled(false)
        (binding as InvestmentDetailsBinding).btnStopCopying.setEnabled(true)
        (binding as InvestmentDetailsBinding).btnStopCopying.isVisible = !isStopping
        (binding as InvestmentDetailsBinding).alertStatusStoppingInvestment.isVisible = isStopping

        // The stopping alert text depends on stopMode. Any mode not listed, including a null
        // stopMode if the type allows it, falls to the archived-closing text.
        if (isStopping) {
            (binding as InvestmentDetailsBinding).alertStatusStoppingInvestment.setType(
                AlertType.InfoType(
                    iconRes = R.drawable.uikit_icon_clock_hour_4
                )
            )
            (binding as InvestmentDetailsBinding).alertStatusStoppingInvestment.setDescription(
                when (investment.stopMode) {
                    // FAILED_START and USER/ADMIN use different "takes minutes" strings. Swapping
                    // these branches changes which message users see.
                    StopMode.FAILED_START -> getString(R.string.investment_details_closing_takes_minutes)
                    StopMode.USER, StopMode.ADMIN -> getString(R.string.investment_details_closing_takes_minutes_market_closed)
                    StopMode.STOP_OUT -> getString(R.string.investment_details_closing_stop_out)
                    // The amount comes from getTakeProfitReachedValue. For example, a new
                    // allocation with tp targetEquity 150.0 shows 150.0 formatted by
                    // ChartFormatter.formatAmount.
                    StopMode.TAKE_PROFIT -> getTakeProfitClosingDescription(investment)
                    StopMode.STOP_LOSS -> getStopLossClosingDescription(investment)
                    else -> getString(R.string.investment_details_closing_archived)
                }
            )

            // btnAddAlert is hidden only on the stopping path. This method never makes it visible
            // again when the investment is not stopping.
            KeyboardUtils.invisible((binding as InvestmentDetailsBinding).btnAddAlert)
        }

        (binding as InvestmentDetailsBinding).btnStopCopying.setOnClickListener {
            (viewModel as InvestmentDetailsViewModel).sendStopCopyEvent()

            // The stop event is sent before the confirmation dialog opens, so it is recorded even
            // if the user then cancels. The listener is replaced on each render, so the click uses
            // the investment from the latest render.
            stopInvestment(investment)
        }

        // Clears the stopped alert that renderArchivedState may have shown.
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).alertStatusStoppedInvestment)

        // Re-enables scrolling, which renderStartingState turns off.
        ScrollUtils.setScrollEnabled(binding = (binding as InvestmentDetailsBinding).nsvInvestmentDetails, enabled = true)
    }

    /**
     * Shows the history layout for a finished investment. The financial result comes from
     * investment.financialResult, not from live equity.
     */
    fun renderArchivedState(investment: Investment) {
        // This method does not change viewPager, btnStopCopying or fixedProfitContainer directly.
        // Their state depends on the group visibility and on earlier renders.
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).grActiveInvestment)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).grHistory)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).tabLayout)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).tabBottomLine)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).cardCoefficient)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).alertStatusStoppingInvestment)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).sltpContainer)

        (binding as InvestmentDetailsBinding).tvPassiveIncomeValue.text = ChartFormatter.formatEquityUsd(
            investment.financialResult,
            requireContext(),
            true
        )
        (binding as InvestmentDetailsBinding).tvFinancialResult.text = ChartFormatter.formatEquityUsd(
            investment.financialResult,
            requireContext(),
            true
        )
        (binding as InvestmentDetailsBinding).tvProfitabilityHistory.text = ChartFormatter.formatProfitability(
            context = requireContext(),
            investment = investment
        )
        (binding as InvestmentDetailsBinding).tvInvestmentHistory.text = ChartFormatter.formatEquityUsd(
            investment.amount,
            requireContext(),
            false,
            false
        )
        (binding as InvestmentDetailsBinding).tvCopyingPeriod.text = buildString {
            // Uses the default-locale date-time format. If archivedTime is null, the text ends
            // with the dash and nothing after it, for example "start — ".
            val dateTimeFormat = DateFormat.getDateTimeInstance()
            append(dateTimeFormat.format(investment.dateTime))
            append(" — ")
            append(investment.archivedTime?.let { archivedTime ->
                dateTimeFormat.format(archivedTime)
            } ?: "")
        }
        (binding as InvestmentDetailsBinding).tvCopyingOrders.setText(R.string.investment_details_copied_orders)
        (binding as InvestmentDetailsBinding).tvCopyingOrders.setDebounceClickListener {
            HintDialogFragment.show(childFragmentManager, HintType.COPIED_ORDERS)
        }
        (binding as InvestmentDetailsBinding).tvCommissionLabel.text = getString(
            R.string.strategy_details_performance_fee_title_percent,
            investment.manager?.commission?.toString().orEmpty()
        )
        (binding as InvestmentDetailsBinding).tvCommission.text = investment.commissionTotal?.let { commission ->
            ChartFormatter.formatAmountInUsd(commission.toDouble())
        }

        // Stops started by the user or an admin, and failed starts, show no stopped alert. Every
        // other mode shows a warning with a reason.
        if (
            investment.stopMode == StopMode.USER ||
            investment.stopMode == StopMode.ADMIN ||
            investment.stopMode == StopMode.FAILED_START
        ) {
            KeyboardUtils.gone((binding as InvestmentDetailsBinding).alertStatusStoppedInvestment)
        } else {
            KeyboardUtils.visible((binding as InvestmentDetailsBinding).alertStatusStoppedInvestment)
            (binding as InvestmentDetailsBinding).alertStatusStoppedInvestment.setType(
                AlertType.WarningType(
                    iconRes = R.drawable.uikit_icon_circle_info
                )
            )
            (binding as InvestmentDetailsBinding).alertStatusStoppedInvestment.setDescription(
                when (investment.stopMode) {
                    // The amount shown uses the same fallback as while closing, so the "closing"
                    // and "closed" messages show the same figure for the same Investment data.
                    StopMode.TAKE_PROFIT -> getTakeProfitClosedDescription(investment)
                    StopMode.STOP_LOSS -> getStopLossClosedDescription(investment)
                    StopMode.STOP_OUT -> getString(R.string.investment_details_closed_stop_out)
                    else -> getString(R.string.investment_details_closed_archived)
                }
            )
        }

        // Dividends appear only when they are strictly positive. A value of 0.0, a negative value
        // or null goes to the run block, which hides both the text and its divider.
        investment.dividends?.toDouble()
            ?.takeIf { it > 0 }
            ?.let {
                (binding as InvestmentDetailsBinding).tvHistoryDividends.text = getString(
                    R.string.investment_details_copy_dividends,
                    ChartFormatter.formatAmountInUsd(it)
                )

                // The divider's visibility is kept in step with the dividends line, so no
                // separator is left without text below it.
                KeyboardUtils.visible((binding as InvestmentDetailsBinding).tvHistoryDividends)
                KeyboardUtils.visible((binding as InvestmentDetailsBinding).div6)
            }
            ?: run {
                KeyboardUtils.gone((binding as InvestmentDetailsBinding).tvHistoryDividends)
                KeyboardUtils.gone((binding as InvestmentDetailsBinding).div6)
            }

        ScrollUtils.setScrollEnabled(binding = (binding as InvestmentDetailsBinding).nsvInvestmentDetails, enabled = true)
    }

    /**
     * Shown while copying has not started yet. The layout is the active one, but the figures are
     * greyed out, the stop button is visible and disabled, and the tabs and pager are hidden.
     */
    fun renderStartingState(investment: Investment) {
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).grHistory)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).grActiveInvestment)

        KeyboardUtils.gone((binding as InvestmentDetailsBinding).tabLayout)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).tabBottomLine)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).alertStatusStoppedInvestment)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).alertStatusStoppingInvestment)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).tvStatusStartingInvestment)
        KeyboardUtils.visible((binding as InvestmentDetailsBinding).btnStopCopying)

        KeyboardUtils.gone((binding as InvestmentDetailsBinding).cardCoefficient)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).viewPager)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).sltpContainer)
        KeyboardUtils.gone((binding as InvestmentDetailsBinding).fixedProfitContainer)
        // Invisible rather than gone, so these views still take up layout space.
        KeyboardUtils.invisible((binding as InvestmentDetailsBinding).btnFinancialResultHint)
        KeyboardUtils.invisible((binding as InvestmentDetailsBinding).tvCopyingOrders)
        (binding as InvestmentDetailsBinding).tvFinResultActive.text = ChartFormatter.formatEquityUsd(
            0.0,
            requireContext(),
            true
        )

        (binding as InvestmentDetailsBinding).tvProfitability.text = ChartFormatter.formatProfitability(
            context = requireContext(),
            investment = investment
        )
        (binding as InvestmentDetailsBinding).tvInvestment.text = ChartFormatter.formatEquityUsd(
            investment.amount,
            requireContext(),
            false,
            false
        )
        (binding as InvestmentDetailsBinding).tvEquity.text = ChartFormatter.formatEquityUsd(
            investment.equity?.toDouble(),
            requireContext(),
            false,
            false
        )

        (binding as InvestmentDetailsBinding).tvFinResultActive.setInvestmentStatusDisabled(true)
        (binding as InvestmentDetailsBinding).tvProfitability.setInvestmentStatusDisabled(true)
        (binding as InvestmentDetailsBinding).tvEquity.setInvestmentStatusDisabled(true)
        (binding as InvestmentDetailsBinding).btnStopCopying.setInvestmentStatusDisabled(true)
        (binding as InvestmentDetailsBinding).btnStopCopying.setEnabled(false)

        // Scrolling is turned off only in this state. The other two render methods turn it back
        // on.
        ScrollUtils.setScrollEnabled(binding = (binding as InvestmentDetailsBinding).nsvInvestmentDetails, enabled = false)
    }
}
