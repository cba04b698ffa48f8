/*
 * Gson shape of the start-investment reply: the investment under "investment" and its action
 * status under "action_data".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StartInvestmentResponse(
    @SerializedName("investment") val result: InvestmentData,
    @SerializedName("action_data") val actionData: InvestmentData.ActionStatus
)
