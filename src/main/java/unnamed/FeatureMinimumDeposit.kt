/*
 * Holds a minimum deposit amount, its discounted amount and the discount period in hours, which
 * Gson reads from the annotated JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FeatureMinimumDeposit(@SerializedName("amount") val amount: Int,
                                 @SerializedName("amountWithDiscount") val amountWithDiscount: Int,
                                 @SerializedName("discountPeriodInHours") val discountPeriodInHours: Int) {
    companion object {
        /**
         * Shared instance with -1 in all three fields.
         */
        val NULL = FeatureMinimumDeposit(-1, -1, -1)
    }
}
