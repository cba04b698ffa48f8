/*
 * Models a strategy record that Gson fills from JSON, with each property tied to a snake_case key
 * through @SerializedName. Nullable types mark values that may be absent, such as riskScore,
 * profitability, tradingTime, manager and startCopyingRestriction. The nested TradingPeriodData
 * carries the start and end dates.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StrategyData(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("account")
    val account: Long,
    @SerializedName("leverage")
    val leverage: Int,
    @SerializedName("risk_score")
    val riskScore: Int?,
    @SerializedName("commission")
    val commission: Float,
    @SerializedName("profitability")
    val profitability: Float?,
    @SerializedName("investors")
    val investors: Int,
    @SerializedName("trading_time")
    val tradingTime: Date?,
    @SerializedName("last_active_investment")
    val lastActiveInvestment: Int?,
    @SerializedName("manager")
    val manager: ManagerData?,
    @SerializedName("drawdown")
    val drawdown: Int,
    @SerializedName("equity")
    val equity: Double,
    @SerializedName("swap_free")
    val swapFree: Boolean,
    @SerializedName("message_count")
    val messageCount: Int,
    @SerializedName("trading_period")
    val tradingPeriod: TradingPeriodData,
    @SerializedName("start_copying_restriction")
    val startCopyingRestriction: Strategy.StartCopyingRestriction? = null,
    @SerializedName("kyc_passed")
    val kycPassed: Boolean
) {

    /**
     * Holds an integer range read from the "max" and "min" keys.
     */
    data class Bounds(
        @SerializedName("max")
        val max: Int,
        @SerializedName("min")
        val min: Int
    )

    /**
     * Start and end of the strategy's trading period as two Date values.
     */
    data class TradingPeriodData(
        @SerializedName("start")
        val start: Date,
        @SerializedName("end")
        val end: Date
    )
}
