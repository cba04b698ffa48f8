/*
 * Gson model of one payment method, with JSON keys mapped by SerializedName. The deposit and
 * withdrawal blocks are optional and sit beside their allow flags.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentMethodData(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String,
    @SerializedName("payment_type") val paymentType: String,
    @SerializedName("allow_deposit") val allowDeposit: Boolean,
    @SerializedName("deposit") val deposit: OperationData? = null,
    @SerializedName("withdrawal") val withdrawal: OperationData? = null,
    @SerializedName("allow_withdrawal") val allowWithdrawal: Boolean,
    @SerializedName("priority") val priority: Int,
) {

    /**
     * Rules for one operation: the min and max amounts, a text term with its length in seconds,
     * and an optional list of required strings.
     */
    data class OperationData(
        @SerializedName("min_limit") val minLimit: Limit,
        @SerializedName("max_limit") val maxLimit: Limit,
        @SerializedName("description") val description: String,
        @SerializedName("term") val term: String,
        @SerializedName("term_seconds") val termSeconds: Long,
        @SerializedName("required") val required: List<String>?,
    ) {

        /**
         * The amount is always paired with its currency string.
         */
        data class Limit(
            @SerializedName("amount") val amount: Double,
            @SerializedName("currency") val currency: String,
        )

    }

}
