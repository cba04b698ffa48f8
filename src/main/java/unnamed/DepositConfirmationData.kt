/*
 * Gson-mapped deposit confirmation reply: a required payment type plus optional method, URL,
 * params, PDF link and base64 QR-code string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DepositConfirmationData(
    @SerializedName("method")
    val method: String?,
    @SerializedName("payment_type")
    val type: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("params")
    val params: Map<String,String>?,
    @SerializedName("pdf")
    val link: String?,
    @SerializedName("qr_code")
    val base64String: String?
)
