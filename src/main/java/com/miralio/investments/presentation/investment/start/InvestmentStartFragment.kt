/*
 * Shows a bottom-sheet dialog where the user enters an amount to start an investment. The amount
 * is checked against the invoice's minimum, maximum and wallet balance, all read from the shared
 * view model. The companion's show functions initialise that view model before creating the
 * fragment. bind wires the amount field and buttons, and observes two streams: the invoice stream
 * fills the form, and the load-state stream switches among the progress, error, deposit and KYC
 * containers. Continuing passes the amount to a progress dialog, whose state callbacks submit it
 * and then open status details or close the sheet.
 */
package com.miralio.investments.presentation.investment.start

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import com.miralio.investments.R
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity
import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_investment_start.*
import unnamed.CallbackTextWatcher
import unnamed.Investment
import unnamed.InvestmentInvoiceViewModel
import unnamed.KycPermissionGate
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.Logger
import unnamed.NumberFormatter
import unnamed.PaymentMethod
import unnamed.PaymentsFrameModule
import unnamed.PaymentsListModule
import unnamed.ScreenState
import unnamed.Strategy
import unnamed.ThemeColors
import unnamed.ViewModelFactory
import unnamed.gone
import unnamed.hideKeyboard
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible
import unnamed.withSafeFragmentManager

/**
 * A dialog which handles the input of start amount,
 * displays the errors and promotes the deposit and KYC processes,
 * if needed.
 */
class InvestmentStartFragment : MvvmBottomSheetDialogFragment<InvestmentInvoiceViewModel>() {

    override fun getViewModelType(): Class<InvestmentInvoiceViewModel> {
        return InvestmentInvoiceViewModel::class.java
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_investment_start
    }

    override val screenName: String?
        get() = "investment_start"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, so the no-background theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bind(viewModel: InvestmentInvoiceViewModel) {
        // Every text change re-runs checkAmount, so the continue button and the helper message
        // follow the typed value.
        amountInput.editText?.addTextChangedListener(CallbackTextWatcher { checkAmount() })
        amountInput.editText?.filters = arrayOf(AmountInputFilter)
        // Setting the text runs the watcher, so checkAmount sets the initial state of the button.
        amountInput.editText?.setText("")

        continueButton.setDebounceClickListener {
            // The checks from checkAmount are repeated at click time against the current invoice,
            // which must already be loaded.
            val invoice = viewModel.getInvoice()!!
            val min = invoice.bounds!!.minimumAmount
            val max = invoice.bounds!!.maximumAmount
            val amount = amountInput.editText?.text?.toString()?.toFloatOrNull()
            // With bounds 100..1000, the values 50 and 1200 fail here, as do empty or unparsable
            // text (null) and 0.
            if (amount == null || amount < min || amount > max || amount == 0f) {
                val message = getString(
                    R.string.investment_start_error_amountIsWrong,
                    min,
                    max
                )
                showMessage(message, true)
                return@setDebounceClickListener
            }
            // An amount within bounds but above the balance is rejected here, e.g. 500 against a
            // balance of 300, which is shown with two decimals.
            if (amount > invoice.walletAccount!!.balance) {
                val message = getString(
                    R.string.investment_start_error_amountIsInsufficient,
                    NumberFormatter.formatNumber(invoice.walletAccount!!.balance, 2, false)
                )
                showMessage(message, true)
                return@setDebounceClickListener
            }
            // On success the helper text goes back to the neutral bounds hint instead of being
            // cleared.
            val message = getString(R.string.investment_start_error_amountIsWrong, min, max)
            showMessage(message, false)
            amountInput.hideKeyboard()

            // The amount is captured from this click, so later edits to the field do not change
            // what the state callbacks submit.
            ProgressDialogActivity.show(context!!, viewModelFactory,
                object : LiveDataObserver<ScreenState> {

                    override fun onChanged(screenState: ScreenState?) {
                        Logger.log(this@InvestmentStartFragment, "ProgressDialogActivity :: handle state: {}", screenState)
                        if (screenState is ScreenState.StartedState) {
                            viewModel.submit(amount)
                        } else if (screenState is ScreenState.CompletedState) {
                            viewModel.submit(amount)
                        } else if (screenState is ScreenState.CancelledState) {
                            // When cancelled, the invoice is read again and is expected to hold a
                            // result whose uid, orders and message feed the status details screen.
                            val invoice = viewModel.getInvoice()!!
                            ActionStatusDetailsActivity.show(context!!, viewModelFactory, invoice.managerAccount!!, invoice.result!!.uid, R.string.investment_start_details_title, invoice.result!!.orders, invoice.result!!.message)
                        } else if (screenState is ScreenState.IdleState) {
                            viewModel.showInvestmentDetails()
                            // dismissAllowingStateLoss closes the sheet even if the host state has
                            // already been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            )
        }
        depositButton.setDebounceClickListener {

            // Missing features or flags count as false, which falls back to the payments-list
            // route.
            if (viewModel.stateModel.state.features?.featurePaymentFrame?.allowDeposit ?: false) {
                viewModel.router.navigateTo(
                    R.id.action_payments_flow,
                    PaymentsFrameModule.buildArgs(PaymentMethod.OperationType.DEPOSIT)
                )
            } else {
                val arguments = PaymentsListModule.bundleArgs(PaymentMethod.OperationType.DEPOSIT)
                viewModel.router.navigateTo(R.id.action_strategy_details_to_deposit, arguments)
            }

            dismiss()
        }
        kycButton.setDebounceClickListener {
            activity?.let { activity ->

                KycPermissionGate.withKycPermissions(
                    viewModelFactory,
                    requireActivity(),
                    *KycPermissionGate.permissionsForDepositAndStartCopy
                ) { _ -> }

            }
            // The sheet closes at once, without waiting for the permission callback.
            dismiss()
        }
        closeIcon.setDebounceClickListener {
            dismissAllowingStateLoss()
        }

        retryButton.setDebounceClickListener {
            // Restarting is expected to emit a new load state, and the observer below uses it to
            // replace the error container.
            viewModel.restart()
        }

        topUpWalletButton.setOnClickListener {}

        // Each invoice refreshes the balance, risk warning and amount, then hides every overlay
        // container so only the input form remains.
        viewModel.invoiceLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Investment.TopUpRequest?> {

            override fun onChanged(invoice: Investment.TopUpRequest?) {
                invoice?.let {
                    walletBalanceTextView.text = NumberFormatter.formatCurrency(
                        it.walletAccount!!.balance,
                        null,
                        2,
                        false
                    )
                    riskScoreWarningView.setVisibleOrGone(it.strategy?.isRiskScoreExtraHigh == true)
                    // Setting the text fires the watcher, so the restored amount is revalidated; a
                    // null amount clears the field.
                    amountInput.editText?.setText(it.amount?.toString() ?: "")

                    val min = it.bounds!!.minimumAmount
                    val max = it.bounds!!.maximumAmount
                    val message = getString(
                        R.string.investment_start_error_amountIsWrong,
                        min,
                        max
                    )
                    // This runs after setText, so the neutral hint replaces any highlighted
                    // message the watcher just set, while the button keeps the state checkAmount
                    // chose.
                    showMessage(message, false)

                    errorContainer.gone()
                    progressContainer.gone()
                    depositContainer.gone()
                    kycContainer.gone()
                }
            }
        })
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<LoadState2?> {
            override fun onChanged(state: LoadState2?) {
                // Each handled state shows at most one container; a state matching no branch
                // leaves the containers as they are.
                if (state == LoadState2.LOADING) {
                    progressContainer.visible()
                    errorContainer.gone()
                    depositContainer.gone()
                    kycContainer.gone()
                } else if (state == LoadState2.NO_INTERNET || state is LoadState2.Error) {
                    errorContainer.visible()
                    progressContainer.gone()
                    depositContainer.gone()
                    kycContainer.gone()
                } else if (state is InvestmentInvoiceViewModel.InsufficientBalanceState) {
                    // The deposit prompt appears only if the fetch returns a non-null result; a
                    // null result shows the error container instead.
                    KycPermissionGate.fetchRequiredPermissions(
                        viewModelFactory,
                        callback = {
                            if(it!= null) {
                                // Safe calls keep the callback from failing if the views can no
                                // longer be found when it arrives.
                                kycContainer?.gone()
                                depositContainer?.visible()
                                // Example: a zero balance gives the plain deposit text; a balance
                                // of 20, a minimal deposit of 100 and currency USD fill the format
                                // with "100 USD" and "20 USD".
                                val description =
                                    if (state.balance == 0f) viewModel.string(R.string.investment_start_make_deposit_description)
                                    else viewModel.string(
                                        R.string.investment_start_top_up_minimum_amount_format,
                                        "${state.minimalDeposit} ${state.currency}",
                                        "${state.balance} ${state.currency}"
                                    )
                                tvDepositSubTitle?.text = description
                                errorContainer?.gone()
                            } else {
                                errorContainer?.visible()
                            }
                            progressContainer?.gone()
                        })
                }
            }
        })
    }

    /**
     * Runs on each text change and only updates the helper text and the continue button;
     * submitting is left to the click handler.
     */
    private fun checkAmount() {
        val invoice = viewModel.getInvoice()
        // Before an invoice loads, the bounds default to 0 and the balance to 0f, so the balance
        // check below keeps the button disabled.
        val min = invoice?.bounds?.minimumAmount ?: 0
        val max = invoice?.bounds?.maximumAmount ?: 0
        val balance = invoice?.walletAccount?.balance ?: 0f
        val amount = amountInput.editText?.text?.toString()?.toFloatOrNull()

        var enabled = false
        // A balance of zero or less skips every message and leaves the previous helper text in
        // place.
        if (balance > 0) {
            if (amount == null || amount < min || amount > max || amount == 0f) {
                val message = getString(
                    R.string.investment_start_error_amountIsWrong,
                    min,
                    max
                )
                showMessage(message, true)
            } else if (amount > balance) {
                val message = getString(
                    R.string.investment_start_error_amountIsInsufficient,
                    NumberFormatter.formatNumber(balance, 2, false)
                )
                showMessage(message, true)
            } else {
                val message = getString(R.string.investment_start_error_amountIsWrong, min, max)
                showMessage(message, false)
                // This is the only path that enables the continue button.
                enabled = true
            }
        }
        continueButton.isEnabled = enabled
    }

    /**
     * The helper text under the input serves as both hint and error; it requires an attached
     * context to resolve theme colours.
     */
    private fun showMessage(message: CharSequence?, highlight: Boolean) {
        amountInput.helperText = message
        if (highlight) {
            amountInput.setHelperTextColor(ColorStateList.valueOf(ThemeColors.getColor(context!!, R.attr.colorNegative)))
        } else {
            amountInput.setHelperTextColor(ColorStateList.valueOf(ThemeColors.getColor(context!!, android.R.attr.textColorSecondary)))
        }
    }

    private object AmountInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Rejects input starting with "0" when it is inserted at the beginning of the field.
            if (dstart == 0) {
                // Typing "0" into an empty field, or pasting "05" at the start, is discarded; in
                // "10" the zero is kept because it goes in at index 1. Returning null accepts the
                // source unchanged.
                if (source.startsWith("0")) {
                    return ""
                }
            }
            return null
        }
    }

    companion object {
        fun show(activity: FragmentActivity, viewModelFactory: ViewModelFactory, strategy: Strategy, filter: Strategy.Filter?) {
            // The view model must be initialised before the fragment exists because bind reads its
            // invoice.
            InvestmentInvoiceViewModel.init(viewModelFactory, strategy, filter)
            show(activity)
        }

        fun show(activity: FragmentActivity, viewModelFactory: ViewModelFactory, investment: Investment) {
            InvestmentInvoiceViewModel.init(viewModelFactory, investment)
            show(activity)
        }

        private fun show(activity: FragmentActivity) {
            // If no fragment manager is returned, nothing is shown.
            activity.withSafeFragmentManager()?.let { fm ->
                InvestmentStartFragment().show(fm, "InvestmentStartFragment")
            }
        }
    }
}
