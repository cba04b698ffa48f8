/*
 * Gson model for the reply to a withdrawal confirmation: an optional invoice and an optional
 * redirect giving payment type, HTTP method and URL, both null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ConfirmWithdrawalResponse(
    @SerializedName("invoice")
    val invoice: PaymentInvoiceData? = null,
    @SerializedName("redirect")
    val redirect: Redirect? = null
) {

    data class Redirect(
        @SerializedName("payment_type")
        val paymentType: String,
        @SerializedName("method")
        val method: String,
        @SerializedName("url")
        val url: String
    )
}
