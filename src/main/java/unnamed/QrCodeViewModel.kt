package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single

/**
 * A deposit paid by scanning a QR code in a bank app: the method, the invoice's sums and date, and
 * the QR picture that the confirmation returned as base64.
 */
class QrCodeViewModel(
    val state: AppState,
    private val paymentsRepository: InvoiceService,
    private val router: Navigator2,
    private val data: QrCodeData
) : BaseViewModel(state.app) {

    val pmLiveData = MutableLiveData<PaymentMethod>()
    val invoiceLiveData = MutableLiveData<PaymentInvoice>()
    val qrCodeLiveData = MutableLiveData<Bitmap>()

    override fun doCreate() {
        super.doCreate()
        pmLiveData.value = data.method

        subscribeBy(paymentsRepository.getInvoiceDetails(data.id), { invoiceLiveData.postValue(it) })

        val decode = Single.fromCallable {
            val bytes = Base64.decode(data.base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalArgumentException("The QR code of invoice ${data.id} is not an image")
        }
        subscribeBy(decode, { qrCodeLiveData.postValue(it) })
    }
}
