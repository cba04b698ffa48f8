/*
 * Backs a completed-deposit screen. doCreate publishes the payment method and sends deposit
 * analytics, and onDownloadClick queues the payment PDF download through DownloadManager and then
 * tells the view the download has started.
 */
package unnamed

import android.app.DownloadManager
import androidx.lifecycle.MutableLiveData
import com.zopim.android.sdk.R

class PaymentDownloadViewModel(
    val state: AppState,
    private val downloadManager: DownloadManager,
    private val data: PdfPaymentData
) : BaseViewModel(state.app) {
    val pmLiveData = MutableLiveData<PaymentMethod>()
    val downloadStartLiveData = DefaultValueLiveData<Boolean>()

    private fun sendStatistics() {

        val params = mapOf(
            "amount_usd" to data.amountUsd,
            "payment_system" to data.method.description,
            "status" to data.invoiceStatus.type
        )

        Analytics.event("deposit_completed", params)

        // The first-deposit event fires only while hasDeposit is false, and setting the flag stops
        // later deposits from sending it again.
        if (!state.authUser.hasDeposit) {
            Analytics.event("first_deposit_completed", params)
            state.authUser.hasDeposit = true
        }
    }

    override fun doCreate() {
        super.doCreate()
        pmLiveData.value = data.method
        sendStatistics()
    }

    fun onDownloadClick() {
        FileDownloader.downloadFileFromUrl(
            data.link,
            downloadManager, string(R.string.app_name),
            string(com.miralio.investments.R.string.finances_payment_pdf_download_description)
        )
        downloadStartLiveData.postValue(true)
    }
}
