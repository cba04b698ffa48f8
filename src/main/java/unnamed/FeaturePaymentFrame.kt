/*
 * Holds two payment frame flags and a URL, read from the JSON fields allow_deposit,
 * allow_withdrawal and url_common.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FeaturePaymentFrame(
        @SerializedName("allow_deposit")
        val allowDeposit: Boolean = false,
        @SerializedName("allow_withdrawal")
        val allowWithdrawal: Boolean = false,
        @SerializedName("url_common")
        val url: String
)
