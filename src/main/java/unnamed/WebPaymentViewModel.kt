/*
 * Backs the web payment screen. doCreate copies the constructor's WebPaymentData into
 * modelLiveData, and onPaymentCompleted then reads the invoice from there. A successful payment
 * goes straight to the details screen. A failed one triggers a fresh invoice status check, which
 * leads either to details or to an error dialog and a return to the payments list.
 */
package unnamed

import android.app.DownloadManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.miralio.design.R as DesignR
import com.miralio.investments.R
import com.zopim.android.sdk.R as ZopimR
import unnamed.PaymentInvoice.PaymentStatus
import com.miralio.investments.presentation.payments.details.DetailsFragment

class WebPaymentViewModel(
        val state: AppState,
        private val paymentsRepository: InvoiceService,
        private val downloadManager: DownloadManager,
        private val router: Navigator,
        private val data: WebPaymentData,
) : BaseViewModel(state.app) {
    val modelLiveData = MutableLiveData<WebPaymentData>()

    override fun doCreate() {
        super.doCreate()
        modelLiveData.value = data
    }

    fun onPaymentCompleted(success: Boolean) {
        // If doCreate has not run yet, modelLiveData is empty and the flow just navigates back.
        val invoice = modelLiveData.value?.invoice
        if (invoice != null) {
            val invoiceId = invoice.id
            if (success) {
                navigateToDetails(invoiceId, data.invoice, data.paymentMethod)
            } else {
                checkInvoiceStatus(invoiceId)
            }
        } else {
            router.back()
        }
    }

    private fun checkInvoiceStatus(id: Long) {
        // When the response has no data, nothing happens and the user stays on the screen.
        paymentsRepository.getInvoiceDetails(id).subscribeBy {
            it.data?.let { invoice ->
                // A rejected invoice still leads to the details screen for card payments
                val isCard = data.paymentMethod.name == "CC"
                val status = invoice.status
                // For example, a REJECTED invoice paid with method "CC" still goes to details,
                // while REJECTED with any other method shows the error dialog.
                if (status == PaymentStatus.ACCEPTED || status == PaymentStatus.PROCESSING || (status == PaymentStatus.REJECTED && isCard)) {
                    navigateToDetails(id, invoice, data.paymentMethod)
                } else {
                    val params = DialogParams(string(R.string.auth_dialog_try_later_title).toString(), string(R.string.finances_payment_failed).toString(), icon = DesignR.drawable.ic_fingerprint_error, cancelable = false)
                    errorDialogLiveData.postValue(params)
                    router.backTo(R.id.fragment_payments_list)
                }
            }
        }
    }

    fun downloadFile(url: String) {
        FileDownloader.downloadFileFromUrl(url, downloadManager, string(ZopimR.string.app_name))
    }

    private fun navigateToDetails(id: Long, invoice: PaymentInvoice.Data, paymentMethod: PaymentMethod) {
        // The same options map is passed to navigation and used as the analytics payload.
        val options = mapOf("amount_usd" to invoice.accountSum.amount.toDouble(), "payment_system" to paymentMethod.description, "status" to invoice.status.type)
        val args = DetailsModule.bundleArgs(DetailsData(id, data.paymentMethod))
        router.navigateTo(R.id.action_web_payment_to_details, args, null, options)
        // The event name comes from the operation type label. A null label renders as
        // "null_completed".
        Analytics.event("${paymentMethod.operationType?.label}_completed", options)
    }
}
