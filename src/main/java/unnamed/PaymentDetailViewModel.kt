/*
 * Shows one payment's result screen. On creation it requests the invoice for the id in DetailsData
 * and posts the payment method it was given. When the invoice arrives, deposits log analytics
 * events before the invoice is posted to observers. The back and success actions both return to
 * the main fragment.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

class PaymentDetailViewModel(
    val state: AppState,
    private val paymentsRepository: InvoiceService,
    private val router: Navigator2,
    val data: DetailsData
) : BaseViewModel(state.app) {

    val invoiceLiveData = MutableLiveData<PaymentInvoice>()
    val paymentMethodLiveData = MutableLiveData<PaymentMethod>()

    override fun doCreate() {
        super.doCreate()

        getInvoice(data.id)
        paymentMethodLiveData.postValue(data.pm)
    }

    private fun getInvoice(id: Long) {
        paymentsRepository.getInvoiceDetails(id).subscribeBy { invoice: PaymentInvoice ->
            if (data.pm.operationType === PaymentMethod.OperationType.DEPOSIT) {
                // Both values come through nullable chains, so the events may carry null for
                // status or amount.
                val statusText = invoice.data?.status?.type
                val amountUsd = invoice.data?.accountSum?.amount
                Analytics.event(
                    "deposit_completed", mapOf(
                        "amount_usd" to amountUsd,
                        "payment_system" to data.pm.description,
                        "status" to statusText
                    )
                )
                // The first-deposit event fires only while hasDeposit is false. Setting the flag
                // right after means later deposits skip it.
                if (!state.authUser.hasDeposit) {
                    Analytics.event(
                        "first_deposit_completed", mapOf(
                            "amount_usd" to amountUsd,
                            "payment_system" to data.pm.description,
                            "status" to statusText
                        )
                    )
                    state.authUser.hasDeposit = true
                }
            }
            // Posted for every operation type, after any analytics.
            invoiceLiveData.postValue(invoice)
        }
    }

    // --- Actions & navigation ---

    override fun onBackPressed() {
        router.backTo(R.id.fragment_main)
    }

    fun onSuccessClick() {
        router.backTo(R.id.fragment_main)
    }

    fun onTryAnotherMethodClick() {
        router.backOrNavigateTo(R.id.fragment_payments_list)
    }
}
