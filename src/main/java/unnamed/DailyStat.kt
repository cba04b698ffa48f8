/*
 * Holds one day of account statistics read from JSON by Gson, with each property filled from the
 * key in its @SerializedName and the day converted by GsonDateAdapter; the nested enum lists the
 * same keys for the numeric columns.
 */
package unnamed

import com.miralio.api.util.GsonDateAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * The deposit, withdrawal and stopout values are nullable and default to null, so a missing key
 * stays distinct from zero.
 */
data class DailyStat(
    @JsonAdapter(GsonDateAdapter::class)
    @SerializedName("day")
    val day: Date,
    @SerializedName("growth")
    val growth: Double = 0.0,
    @SerializedName("daily_equity")
    val equity: Double = 0.0,
    @SerializedName("drawdown")
    val drawdown: Double = 0.0,
    @SerializedName("profitability")
    val profitability: Double = 0.0,
    @SerializedName("investments")
    val investments: Int = 0,
    @SerializedName("withdrawal_count")
    val withdrawalCount: Int? = null,
    @SerializedName("withdrawal_amount")
    val withdrawalAmount: Double? = null,
    @SerializedName("deposit_amount")
    val depositAmount: Double? = null,
    @SerializedName("deposit_count")
    val depositCount: Int? = null,
    @SerializedName("stopout_count")
    val stopoutCount: Int? = null,
) {
    enum class DailyStatField(val id: String){
        GROWTH("growth"),
        EQUITY("daily_equity"),
        DRAWDOWN("drawdown"),
        PROFITABILITY("profitability"),
        INVESTMENTS("investments"),
        WITHDRAWAL_COUNT("withdrawal_count"),
        WITHDRAWAL_AMOUNT("withdrawal_amount"),
        DEPOSIT_AMOUNT("deposit_amount"),
        DEPOSIT_COUNT("deposit_count"),
        STOPOUT_COUNT("stopout_count")
    }
}
