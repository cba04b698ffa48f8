/*
 * Collects trades under one date for a history list. Equality and hashing use only the date, so
 * two items with the same date collide in sets and maps. Call refresh after changing trades to
 * update total.
 */
package unnamed

import java.util.Date
import java.util.LinkedHashSet
import java.util.Objects

data class TradingPeriodGroupHistoryItem(

    val date: Date,

    val tradingPeriod: TradingPeriodFull? = null) : HistoryItem2() {

    val trades: MutableSet<Trade> = LinkedHashSet<Trade>()

    fun refresh() {
        // Trades with null profit are skipped; with no trades, total becomes 0.
        total = trades.filter { it.profit != null }.map { it.profit ?: 0f }.sum()
    }

    var total = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TradingPeriodGroupHistoryItem

        if (date != other.date) return false

        return true
    }


    override fun hashCode(): Int {
        return Objects.hash(date)
    }

}
