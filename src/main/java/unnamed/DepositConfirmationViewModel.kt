/*
 * Drives the confirmation screen for a deposit or withdrawal invoice. doCreate copies the
 * constructor's ConfirmationData into depositLiveData, and onConfirmClick reads it back, so clicks
 * have no effect until doCreate has run. For a deposit, the click asks the repository to confirm
 * the invoice. On success, onDepositInvoiceConfirmed routes to a details, QR, PDF or web payment
 * screen depending on the type of the result. A withdrawal goes straight to verification, and each
 * click with data present also logs an analytics event.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import unnamed.PaymentMethod.OperationType

class DepositConfirmationViewModel(
    val state: AppState,
    private val paymentsRepository: InvoiceService,
    private val router: Navigator2,
    private val data: ConfirmationData
) : BaseViewModel(state.app) {

    /**
     * Holds the confirmation shown on screen. It is null until doCreate sets it, and both the
     * click handler and the success callback read it.
     */
    val depositLiveData = MutableLiveData<ConfirmationData>()

    private fun confirmDepositInvoice(id: Long) {
        // Only a success callback is given here, and it hands the returned result to
        // onDepositInvoiceConfirmed.
        subscribeBy(paymentsRepository.confirmDepositInvoice(id),
                onSuccess = {
                    onDepositInvoiceConfirmed(it)
                }
            )
    }

    /**
     * Picks the next screen from the runtime type of the result, using the invoice in
     * depositLiveData. If the live data or its invoice is null, nothing happens. Each branch
     * assumes invoice.data is present.
     */
    private fun onDepositInvoiceConfirmed(it: DepositInvoice?) {
        val currentConfirmation = depositLiveData.value
        currentConfirmation?.let { confirmationData ->
            confirmationData.invoice?.let { invoice ->
                when (it) {
                    is ConfirmationDone -> {
                        router.navigateTo(
                            R.id.action_confirmation_to_details,
                            DetailsModule.bundleArgs(DetailsData(invoice.data!!.id, this.data.method))
                        )
                    }
                    is QrCodePayment -> {
                        router.navigateTo(
                            R.id.action_confirm_deposit_to_qr_payment,
                            QrPaymentNavArgs.bundleArgs(QrCodeData(invoice.data!!.id, it.base64String, this.data.method, invoice.data!!.accountSum.amount, invoice.data!!.status))
                        )
                    }
                    is PdfPayment -> {
                        router.navigateTo(
                            R.id.action_confirm_deposit_to_pdf_payment,
                            PdfPaymentModule.bundleArgs(PdfPaymentData(invoice.data!!.id, it.link, this.data.method, invoice.data!!.accountSum.amount, invoice.data!!.status))
                        )
                    }
                    is WebPaymentRequest -> {
                        router.navigateTo(
                            R.id.action_confirmation_to_web_payment,
                            WebPaymentModule.bundleArgs(WebPaymentData(invoice.data!!, it, this.data.method))
                        )
                    }
                    null -> {

                    }
                }
            }
        }
    }

    override fun doCreate() {
        super.doCreate()

        // Publishes the injected data so that onConfirmClick and the success callback can read it.
        depositLiveData.value = data
    }

    fun onConfirmClick() {
        depositLiveData.value?.let { confirmationData ->
            when (confirmationData.operationType) {
                OperationType.DEPOSIT -> {
                    // The deposit path requires both the invoice and its data to be non-null,
                    // because the !! operators throw otherwise.
                    confirmDepositInvoice(confirmationData.invoice!!.data!!.id)
                }
                OperationType.WITHDRAWAL -> {
                    // A withdrawal skips the repository call and passes the invoice data directly
                    // to verification. If any link in the chain is null, no navigation happens.
                    depositLiveData.value?.invoice?.data?.let { invoice ->
                        router.navigateTo(
                            R.id.action_confirmation_to_verification,
                            VerificationModule.bundleArgs(VerificationData(invoice, data.method))
                        )
                    }
                }
                else -> {
                }
            }

            // Parameters are passed as alternating key/value entries
            Analytics.event(
                    "confirm_invoice_clicked",
                    "method", data.method.name,
                    "operation", confirmationData.operationType.label,
                    "invoice", data.invoice?.data?.id
                    )
        }
    }

}
