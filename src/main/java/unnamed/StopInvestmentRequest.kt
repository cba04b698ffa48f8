/*
 * Request body; Gson serializes account under the key wallet_account.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StopInvestmentRequest(
    @SerializedName("wallet_account")
    val account: Long
)
