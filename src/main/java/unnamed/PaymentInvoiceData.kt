/*
 * Gson model of a payment invoice whose fields all default to null. It carries an amount, currency
 * and commission for both the account and the operation.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentInvoiceData(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("account") val accountNumber: String? = null,
    @SerializedName("date_time") val date: Date? = null,
    @SerializedName("account_sum") val accountDetails: Details? = null,
    @SerializedName("operation_sum") val operationDetails: Details? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null
) {

    /**
     * Unlike the outer fields, these three are declared non-null with no defaults.
     */
    data class Details(
        @SerializedName("amount") val amount: Double,
        @SerializedName("currency") val currency: String,
        @SerializedName("commission") val commission: Double
    )

}
