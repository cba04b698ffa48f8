/*
 * Gson-mapped balance reply, binding each field to its snake_case JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BalanceData(
        @SerializedName("invested_amount")
        val investedAmount: Double,
        @SerializedName("wallet_balance")
        val walletBalance: Double,
        @SerializedName("investments_equity")
        val investmentsEquity: Float
)
