/*
 * Shows the outcome of one payment invoice: its status icon colour, amount, status texts and which
 * action buttons are visible. onViewCreated wires the toolbar and the button clicks. bind observes
 * three LiveData streams: the invoice drives showInvoiceData, the payment method drives the icon,
 * and the loading state drives the progress bar. The pending subtitle reads the payment method
 * from viewModel.data.pm rather than from the invoice. Leaving the screen, by back press or
 * toolbar, always also refreshes the injected TransactionsViewModel.
 */
package com.miralio.investments.presentation.payments.details

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import unnamed.BackPressedHandler
import unnamed.ChatManager
import unnamed.ImageAnimator
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.PaymentDetailViewModel
import unnamed.PaymentInvoice
import unnamed.PaymentMethod
import unnamed.PaymentMethodFormatter
import unnamed.ToolbarConfigurator
import unnamed.TransactionsViewModel
import unnamed.PortfolioViewModel
import unnamed.getColorAttr
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

class DetailsFragment : MvvmFragment<PaymentDetailViewModel>(), BackPressedHandler {

    override fun getViewModelType(): Class<PaymentDetailViewModel> = PaymentDetailViewModel::class.java
    override fun getLayoutResource(): Int = R.layout.fragment_deposit_details

    override fun viewModelHasActivityLevel(): Boolean = false

    @Inject
    lateinit var chat: ChatManager

    @Inject
    lateinit var mainViewModel: PortfolioViewModel

    @Inject
    lateinit var transactionViewModel: TransactionsViewModel

    /**
     * The result of onBackPressed is ignored. Transactions are refreshed afterwards, and true
     * marks the press as consumed.
     */
    override fun onFragmentBackPressed() = viewModel.onBackPressed().let {
        transactionViewModel.refreshTransactions()
        true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

        // The toolbar's close icon calls onFragmentBackPressed, so it takes the same refresh path
        // as the system back button.
        ToolbarConfigurator.defaultWithBack(
            toolbar,
            { onFragmentBackPressed() },
            getString(R.string.finances_details_title),
            R.drawable.ic_close
        )

        // The shared PortfolioViewModel is switched to the strategies tab before the detail view
        // model is told about the click.
        requireView().findViewById<MaterialButton>(R.id.btnSuccess).setDebounceClickListener {
            mainViewModel.toStrategiesTab()
            viewModel.onSuccessClick()
        }
        requireView().findViewById<MaterialButton>(R.id.btnAnotherMethod)
            .setDebounceClickListener { viewModel.onTryAnotherMethodClick() }
        requireView().findViewById<MaterialButton>(R.id.tvContactSupport)
            .setDebounceClickListener { chat.start(requireActivity()) }
    }

    override fun bind(viewModel: PaymentDetailViewModel) {
        // A null invoice is ignored, so the views keep whatever the previous emission set.
        viewModel.invoiceLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<PaymentInvoice?> {
            override fun onChanged(value: PaymentInvoice?) {
                if (value != null) {
                    showInvoiceData(value)
                }
            }
        })
        // The icon is loaded first and then scale-animated. A null method leaves the previous icon
        // in place.
        viewModel.paymentMethodLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<PaymentMethod?> {
            override fun onChanged(value: PaymentMethod?) {
                if (value != null) {
                    PaymentMethodFormatter.loadPaymentMethodIcon(requireView().findViewById(R.id.ivPaymentMethod), value)
                    ImageAnimator.animateImageScale(requireView().findViewById<ImageView>(R.id.ivPaymentMethod), true)
                }
            }
        })
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<LoadState2?> {
            override fun onChanged(value: LoadState2?) {
                // The spinner is visible only for LOADING. Any other state, including null, hides
                // it.
                requireView().findViewById<ProgressBar>(R.id.progress).setVisibleOrGone(value == LoadState2.LOADING)
            }
        })
    }

    @ColorInt
    private fun statusColorInt(status: PaymentInvoice.PaymentStatus): Int {
        // Status colour: ACCEPTED uses the active icon attribute and REJECTED the negative colour.
        // Every other status falls to the inactive attribute.
        val colorAttrId = when (status) {
            PaymentInvoice.PaymentStatus.ACCEPTED -> R.attr.myActionIconActive
            PaymentInvoice.PaymentStatus.REJECTED -> R.attr.colorNegative
            else -> R.attr.myActionIconInactive
        }
        // The chosen theme attribute is resolved against the current context through getColorAttr,
        // which requires the fragment to be attached.
        return requireContext().getColorAttr(colorAttrId)
    }

    @ColorInt
    private fun amountTextColorIntForStatus(status: PaymentInvoice.PaymentStatus): Int {
        // Same three-way split as statusColorInt, but for the amount text: primary when accepted,
        // negative when rejected, secondary otherwise.
        val colorAttrId = when (status) {
            PaymentInvoice.PaymentStatus.ACCEPTED -> R.attr.textColorPrimary
            PaymentInvoice.PaymentStatus.REJECTED -> R.attr.colorNegative
            else -> R.attr.textColorSecondary
        }
        return requireContext().getColorAttr(colorAttrId)
    }

    private fun getPendingSubtitle(isDeposit: Boolean): String {
        // Instant methods get a fixed "several hours" period. Others ask PaymentMethodFormatter
        // for a delay period computed from the method.
        val period = if (PaymentMethodFormatter.isInstant(viewModel.data.pm)) {
            getString(R.string.finances_details_period_several_hours)
        } else {
            PaymentMethodFormatter.getDelayedExecutionPeriod(requireContext(), viewModel.data.pm)
        }
        val titleId = if (isDeposit) {
            R.string.finances_details_label_deposit_pending_subtitle_format
        } else {
            R.string.finances_details_label_withdraw_pending_subtitle_format
        }
        // The chosen period string is substituted into the deposit or withdrawal format string as
        // its single argument.
        return getString(titleId, period)
    }

    private fun showInvoiceData(invoiceInformation: PaymentInvoice) {
        // An invoice wrapper whose data is null is skipped entirely, without touching any view.
        val invoice = invoiceInformation.data ?: return
        requireView().findViewById<ImageView>(R.id.ivStatus)
            .setColorFilter(statusColorInt(invoice.status), PorterDuff.Mode.SRC_IN)
        val isDeposit = invoice.type == PaymentInvoice.TransferType.DEPOSIT
        requireView().findViewById<TextView>(R.id.tvPrice).run {
            setTextColor(amountTextColorIntForStatus(invoice.status))
            // Deposits show accountSum and withdrawals show operationSum, formatted as amount,
            // space, currency. For example, an amount of 100 in USD shows "100 USD".
            text = (if (isDeposit) invoice.accountSum else invoice.operationSum).run { "${amount} ${currency}" }
        }
        // Each branch sets the visibility of btnSuccess, grDeclined and tvContactSupport, so a
        // later status emission overwrites the layout left by an earlier one.
        when (invoice.status) {
            PaymentInvoice.PaymentStatus.ACCEPTED -> {
                requireView().findViewById<TextView>(R.id.tvStatus)
                    .text = getString(R.string.finances_details_label_accepted_title)
                val messageId = if (isDeposit) {
                    R.string.finances_details_label_deposit_accepted_subtitle
                } else {
                    R.string.finances_details_label_withdraw_accepted_subtitle
                }
                requireView().findViewById<TextView>(R.id.tvSubtitle).text = getString(messageId)
                requireView().findViewById<MaterialButton>(R.id.btnSuccess).text =
                    getString(R.string.finances_details_action_go_to_strategies)
                requireView().findViewById<MaterialButton>(R.id.btnSuccess).visible()
                requireView().findViewById<Group>(R.id.grDeclined).gone()
                requireView().findViewById<MaterialButton>(R.id.tvContactSupport).gone()
            }
            // The rejected state is the only one that shows the invoice id, the another-method
            // button and the support button, and it hides btnSuccess.
            PaymentInvoice.PaymentStatus.REJECTED -> {
                requireView().findViewById<TextView>(R.id.tvStatus)
                    .text = getString(R.string.finances_details_label_rejected_title)
                val messageId = if (isDeposit) {
                    R.string.finances_details_label_deposit_rejected_subtitle
                } else {
                    R.string.finances_details_label_withdraw_rejected_subtitle
                }

                requireView().findViewById<TextView>(R.id.tvSubtitle).text = getString(messageId)
                requireView().findViewById<TextView>(R.id.tvInvoiceId).text = invoice.id.toString()
                // The wording depends on direction: deposits offer to choose another method, while
                // withdrawals offer to try another one.
                val actionTextId = if (isDeposit) {
                    R.string.finances_details_action_choose_another_method
                } else {
                    R.string.finances_details_action_try_another_method
                }
                requireView().findViewById<MaterialButton>(R.id.btnAnotherMethod).text =
                    getString(actionTextId)
                requireView().findViewById<MaterialButton>(R.id.btnAnotherMethod).visible()
                requireView().findViewById<MaterialButton>(R.id.btnSuccess).gone()
                requireView().findViewById<Group>(R.id.grDeclined).visible()
                requireView().findViewById<MaterialButton>(R.id.tvContactSupport).visible()
            }
            else -> {
                // Any status other than ACCEPTED or REJECTED is shown as pending, with a subtitle
                // built by getPendingSubtitle.
                requireView().findViewById<TextView>(R.id.tvStatus)
                    .text = getString(R.string.finances_details_label_pending_title)
                requireView().findViewById<TextView>(R.id.tvSubtitle)
                    .text = getPendingSubtitle(isDeposit)
                requireView().findViewById<MaterialButton>(R.id.btnSuccess).text =
                    getString(R.string.finances_details_action_go_to_strategies)
                requireView().findViewById<MaterialButton>(R.id.btnSuccess).visible()
                requireView().findViewById<Group>(R.id.grDeclined).gone()
                requireView().findViewById<MaterialButton>(R.id.tvContactSupport).gone()
            }
        }
    }
}
