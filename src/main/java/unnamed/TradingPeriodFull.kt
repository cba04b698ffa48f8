/*
 * Describes a trading period between two dates, with commission and profit figures. Sorting
 * follows the start date. The date checks include both ends, so a trade closing exactly at dateEnd
 * counts, while a null close date never does.
 */
package unnamed

import java.util.Date

data class TradingPeriodFull(
        val dateStart: Date,
        val dateEnd: Date,
        val commissionPaid: Double,
        var profit: Double?,
        var traderCommission: Int? = null
) : Comparable<TradingPeriodFull> {

    fun isDateInTradingPeriod(date: Date?): Boolean {
        return date != null && date.time >= dateStart.time && date.time <= dateEnd.time
    }

    fun isTradeInThePeriod(trade: Trade): Boolean {
        return isDateInTradingPeriod(trade.closeDateTime)
    }

    override fun compareTo(other: TradingPeriodFull) = dateStart.compareTo(other.dateStart)

}
