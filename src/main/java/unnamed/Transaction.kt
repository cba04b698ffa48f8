/*
 * Models one transaction as Gson reads it from JSON, with SerializedName mapping each snake_case
 * key to a property, plus a mutable paging holder.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only paymentMethod and invoice may be null; the credit and debit sides carry separate amounts
 * and currencies.
 */
data class Transaction(
    @SerializedName("id")
    val id: Long,
    @SerializedName("cr_amount")
    val crAmount: Float,
    @SerializedName("dr_amount")
    val drAmount: Float,
    @SerializedName("type_display")
    val typeDisplay: String,
    @SerializedName("status_display")
    val statusDisplay: String,
    @SerializedName("cr_currency")
    val crCurrency: String,
    @SerializedName("dr_currency")
    val drCurrency: String,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("created")
    val created: Date,
    @SerializedName("invoice")
    val invoice: String?
) {
    /**
     * Paging state that starts at offset 0 with a limit of 10.
     */
    class Pagination {
        var offset = 0
        var limit = 10
    }
}
