/*
 * Gson request body for starting an investment; managerAccount stays null unless set later.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StartInvestmentRequest(
        @SerializedName("amount")
        val amount: Float,
        @SerializedName("wallet_account")
        val walletAccount: Long,
        @SerializedName("manager_account")
        var managerAccount: Long? = null
)
