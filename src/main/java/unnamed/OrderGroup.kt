/*
 * Holds the trades of one date, and total caches their summed profit until refresh is called
 * again.
 */
package unnamed

import java.util.Date

class OrderGroup(val date: Date) : HistoryItem2() {
    val trades: MutableSet<Trade> = LinkedHashSet()
    var total: Float = 0.0f

    /**
     * Only date decides equality and hash, so the trades play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderGroup

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    fun refresh() {
        // Trades with a null profit are skipped, so profits 2.5, null and -1 give a total of 1.5.
        total = trades
            .filter { it.profit != null }
            .fold(0.0f) { acc, trade -> acc + trade.profit!! }
    }

}
