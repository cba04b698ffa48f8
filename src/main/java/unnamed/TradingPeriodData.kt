/*
 * Gson-mapped record of one trading period's start and end dates, commission paid and profit.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TradingPeriodData(
    @SerializedName("date_start") val dateStart: Date,
    @SerializedName("date_end") val dateEnd: Date,
    @SerializedName("commission_paid") val commissionPaid: Double,
    @SerializedName("profit") val profit: Double
) {

    /**
     * The string form uses the label TradingPeriodFullData.
     */
    override fun toString(): String {
        return "TradingPeriodFullData(dateStart=$dateStart, dateEnd=$dateEnd, commissionPaid=$commissionPaid, profit=$profit)"
    }
}
