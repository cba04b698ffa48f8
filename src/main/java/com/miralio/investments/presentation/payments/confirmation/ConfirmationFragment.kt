/*
 * Shows a payment confirmation screen. onViewCreated sets up the toolbar, the properties list, the
 * confirm button and a toggle that collapses the details. bind then observes the view model's
 * deposit data and loading state. Each deposit update shows either refund details or the payment
 * method's properties, then fills the three amount fields from the operation or account sums,
 * depending on the operation type.
 */
package com.miralio.investments.presentation.payments.confirmation

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_confirmation.*
import unnamed.ChatManager
import unnamed.ConfirmationMethodAdapter
import unnamed.DepositConfirmationViewModel
import unnamed.LoadState2 as LoadState
import unnamed.PaymentMethod
import unnamed.PaymentMethodFormatter
import unnamed.PaymentMethodProperty
import unnamed.RefundInvoice
import unnamed.ToolbarConfigurator
import unnamed.gone
import unnamed.setVisibleOrGone
import unnamed.visible

class ConfirmationFragment : MvvmFragment<DepositConfirmationViewModel>() {

    @Inject
    lateinit var chat: ChatManager

    /**
     * Assigned in onViewCreated; showProperties reads it, so it would throw if a deposit update
     * arrived before the view was created.
     */
    private lateinit var propertiesAdapter: ConfirmationMethodAdapter

    override val screenName: String? get() = "payment_confirmation"

    override fun getViewModelType() = DepositConfirmationViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_confirmation

    override fun viewModelHasActivityLevel(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarConfigurator.defaultWithBackAndSupport(
            toolbar,
            { activity?.onBackPressed() },
            { chat.start(requireActivity()) },
            getString(R.string.finances_confirmation_title)
        )

        propertiesAdapter = ConfirmationMethodAdapter(requireContext())
        rvProperties?.adapter = propertiesAdapter
        rvProperties?.layoutManager = LinearLayoutManager(requireContext())

        btnConfirm.setOnClickListener { viewModel.onConfirmClick() }
        // Rotates the toggle arrow and collapses or expands the details section
        ivPropertiesToggle.setOnClickListener { v ->
            v.isActivated = !v.isActivated

            // The first tap sets activated to true, which rotates the arrow to 90 degrees and
            // hides the details; the next tap rotates it to 270 degrees and shows them again.
            val angle = if (v.isActivated) 90f else 270f
            v.animate().rotation(angle).setDuration(300).setInterpolator(DecelerateInterpolator()).start()

            clDetails.setVisibleOrGone(!v.isActivated)
            div.setVisibleOrGone(!v.isActivated)
        }
    }

    override fun bind(viewModel: DepositConfirmationViewModel) {
        viewModel.depositLiveData.observe(viewLifecycleOwner) {
            // If the invoice data is missing, the whole update is skipped and no field on screen
            // changes.
            val invoice = it?.invoice?.data ?: return@observe
            val refundInvoice = it.refundInvoice
            // A refund invoice takes precedence, so exactly one of showRefund or showProperties
            // runs per update.
            if (refundInvoice != null) showRefund(refundInvoice)
            else showProperties(it.method, it.properties)

            // For a deposit, the total is the operation amount plus the operation commission (for
            // example 100 + 2 shows 102), while the commission and delivered amount come from the
            // account sum; other operation types mirror this.
            if (it.operationType == PaymentMethod.OperationType.DEPOSIT) {
                PaymentMethodFormatter.setAmount(
                    tvAmountInt,
                    invoice.operationSum.amount + invoice.operationSum.commission,
                    invoice.operationSum.currency
                )
                PaymentMethodFormatter.setAmount(
                    tvCommissionInt,
                    invoice.accountSum.commission,
                    invoice.accountSum.currency
                )
                PaymentMethodFormatter.setAmount(
                    tvToBeDeliveredInt,
                    invoice.accountSum.amount,
                    invoice.accountSum.currency
                )
            } else {
                PaymentMethodFormatter.setAmount(
                    tvAmountInt,
                    invoice.accountSum.amount + invoice.accountSum.commission,
                    invoice.accountSum.currency
                )
                PaymentMethodFormatter.setAmount(
                    tvCommissionInt,
                    invoice.operationSum.commission,
                    invoice.operationSum.currency
                )
                PaymentMethodFormatter.setAmount(
                    tvToBeDeliveredInt,
                    invoice.operationSum.amount,
                    invoice.operationSum.currency
                )
            }
        }
        // The spinner shows only in the LOADING state; any other state hides it.
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner) { progress.setVisibleOrGone(it == LoadState.LOADING) }
    }

    private fun showProperties(method: PaymentMethod, list: List<PaymentMethodProperty>) {
        val ivPaymentLogo = ivPaymentLogo
        PaymentMethodFormatter.loadPaymentMethodIcon(ivPaymentLogo, method)

        tvPaymentName?.text = method.description

        // Properties that isDefaultProperty flags for the method's operation type are dropped;
        // only the rest are listed.
        propertiesAdapter.setItems(list.filter { !PaymentMethodProperty.isDefaultProperty(it, method.operationType) })

        grRefundDetails.gone()

        // An empty filtered list hides both the list and its toggle arrow.
        rvProperties.setVisibleOrGone(!propertiesAdapter.isEmpty())
        ivPropertiesToggle.setVisibleOrGone(!propertiesAdapter.isEmpty())
    }

    private fun showRefund(refundInvoice: RefundInvoice) {
        // Uses the default locale's date-time format.
        tvRefundDate.text = DateFormat.getDateTimeInstance().format(refundInvoice.date)
        // Amount and currency are joined with a space, without the formatting that setAmount
        // applies.
        tvRefundAmount.text = "${refundInvoice.amount} ${refundInvoice.currency}"
        ivPaymentLogo.setImageResource(PaymentMethodFormatter.cardTypeIconByInput(refundInvoice.cardNumber))
        tvPaymentName.text = PaymentMethodFormatter.cardDescriptionByNumber(refundInvoice.cardNumber)

        grRefundDetails.visible()

        // In refund mode the list is hidden, but the toggle stays visible so it can still collapse
        // the details section.
        rvProperties.gone()
        ivPropertiesToggle.visible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
