/*
 * Drives the code entry step of a withdrawal. It shows where the code was sent, enables verify
 * once the code is long enough, and confirms the withdrawal invoice with that code. doCreate has
 * to run first, because it captures the invoice id; without an id, verify does nothing. On success
 * the view model either opens a web payment for the returned redirect or shows the invoice details
 * and logs analytics.
 */
package unnamed

import unnamed.UserProfile.SecurityType
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import unnamed.User.SecurityType

class VerifyCodeViewModel(
    val state: AppState,
    private val userRepository: UserApi,
    private val paymentsRepository: InvoiceService,
    private val router: Navigator,
    private val data: VerificationData
) : BaseViewModel(state.app) {

    companion object {
        /**
         * A code of one or more characters enables verify; an empty string keeps it disabled.
         */
        const val CODE_LENGTH_MIN = 1

        /**
         * This is the field key looked up in field errors to show a message specific to the code.
         */
        const val KEY_CODE = "code"
    }

    private var invoiceId: Long? = null

    val verificationMethodTitle = MutableLiveData<String>()
    val verifyEnable = MutableLiveData<Boolean>().apply { value = false }
    val errorMessageLiveData = MutableLiveData<String>()

    private var code = ""

    override fun doCreate() {
        super.doCreate()
        getSecurityType()
        invoiceId = data.invoice.id
    }

    private fun getSecurityType() {
        userRepository.getUser()
            .map {
                // SMS and email give the same hint with different channel text. Any other type
                // throws inside map, so no title is posted.
                when (it.securityType) {
                    SecurityType.SMS -> string(
                        R.string.finances_verification_format_code_sent_hint,
                        string(R.string.finances_verification_code_type_phone)
                    )
                    SecurityType.EMAIL -> string(
                        R.string.finances_verification_format_code_sent_hint,
                        string(R.string.finances_verification_code_type_email)
                    )
                    else -> throw IllegalStateException("Unsupported security type: ${it.securityType}")
                }
            }
            .subscribeBy { verificationMethodTitle.postValue(it.toString()) }
    }

    fun onCodeEntered(input: String) {
        // Identical repeated input is ignored; a change validates the code again and clears any
        // error shown.
        if (code != input) {
            code = input
            verifyEnable.value = validateCode()
            errorMessageLiveData.postValue(null)
        }
    }

    fun onVerifyClicked() {
        invoiceId?.let { confirmWithdrawInvoice(it) }
    }

    private fun confirmWithdrawInvoice(invoiceId: Long) {
        // Verify is disabled when the request is subscribed, and nothing in this flow enables it
        // again. Only a changed input through onCodeEntered turns it back on.
        paymentsRepository.confirmWithdrawInvoice(invoiceId, code)
            .doOnSubscribe { verifyEnable.postValue(false) }
            .subscribeBy(
                onSuccess = { invoice ->
                    if (invoice.redirect != null) {
                        // The web request is built with an empty parameter map and uses the
                        // original invoice and method from data.
                        val request = WebPaymentRequest(
                            invoice.redirect!!.method,
                            invoice.redirect!!.url,
                            emptyMap()
                        )
                        val data = WebPaymentData(this.data.invoice, request, this.data.method)
                        router.navigateTo(
                            R.id.action_verification_to_web_withdraw,
                            WebPaymentModule.bundleArgs(data)
                        )
                    } else {
                        // Without a redirect, the data of the confirmed invoice must be present or
                        // the force unwrap throws.
                        val data = invoice.data!!
                        val eventParams = mapOf(
                            "amount_usd" to data.accountSum.amount,
                            "payment_system" to this.data.method.description,
                            "status" to data.status.type
                        )
                        router.navigateTo(
                            R.id.action_verification_to_details,
                            DetailsModule.bundleArgs(DetailsData(invoiceId, this.data.method))
                        )
                        Analytics.event("withdrawal_completed", eventParams)
                    }
                },
                onError = ::handleConfirmError
            )
    }

    private fun handleConfirmError(throwable: Throwable) {
        // Only a field error keyed to the code is shown on the field. Other field errors, API
        // errors with a blank message, and other exceptions all fall through to the generic toast.
        if (throwable is FieldErrorsException) {
            val errors = FieldErrorsException.getErrorByKey(throwable.errors, KEY_CODE)
            if (errors != null) {
                errorMessageLiveData.postValue(errors)
                verifyEnable.postValue(false)
                return
            }
        } else if (throwable is ApiException) {
            if (!throwable.message.isNullOrBlank()) {
                toast(throwable.message.toString())
                return
            }
        }

        toast(R.string.finances_error_verification)
    }

    private fun validateCode(): Boolean {
        return code.length >= CODE_LENGTH_MIN
    }
}
