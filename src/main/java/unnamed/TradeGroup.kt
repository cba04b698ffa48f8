/*
 * Combines a list of trades into one group with summed profit, size and swap, plus a single price.
 * The constructor runs revalidate to build these totals. After that, apply writes a live update
 * into the matching trade and sums profit and size again. apply changes the list's Trade objects
 * in place, so the group and its trades share state. equals and hashCode use only side and
 * instrument, so groups holding different trades can still be equal.
 */
package unnamed

import java.math.BigDecimal

class TradeGroup(
        val trades: ArrayList<Trade>,
        val hasLiveChanges: Boolean = true
) {
    var tradeType: TradeSide? = null
    var instrument: String? = null
    var currentPrice: Float = 0F
    var profit: Float = 0.toFloat()
    var swap: Float = 0.toFloat()
    var size: Float = 0.toFloat()
    var coefficient: Float = 0F

    init {
        revalidate()
    }

    /**
     * Returns true when a trade with the same non-null orderId was updated or the new sums differ
     * from the stored ones. Stored fields are overwritten only in that case. Every trade needs a
     * non-null profit, or the !! throws.
     */
    fun apply(live: Trade.LiveTrade): Boolean {
        var profit = 0F
        var size = 0F
        var currentPrice = currentPrice
        var hasChanges = false
        trades.forEach {
            if (it.orderId != null && it.orderId == live.orderId) {
                it.profit = live.profit
                if (live.size != null) it.size = live.size
                // A live price of zero or less keeps the previous price.
                if (live.price > 0) currentPrice = live.price
                hasChanges = true
            }
            profit += it.profit!!
            size += it.size ?: 0F
        }
        hasChanges = hasChanges || size != this.size
        hasChanges = hasChanges || profit != this.profit
        hasChanges = hasChanges || currentPrice != this.currentPrice

        if (hasChanges) {
            this.currentPrice = currentPrice
            this.profit = profit
            this.size = size
        }
        return hasChanges
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TradeGroup
        if (tradeType != other.tradeType) return false
        if (instrument != other.instrument) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tradeType?.hashCode() ?: 0
        result = 31 * result + (instrument?.hashCode() ?: 0)
        return result
    }

    fun revalidate() {
        var resultCurrentPrice = currentPrice
        var resultProfit = 0F
        var resultSize = 0F
        var resultSwap = 0F

        trades.forEach {
            // Coefficient, instrument and side end up as the values from the last trade that has
            // them.
            coefficient = it.coefficient ?: 0F
            if (it.instrument != null) instrument = it.instrument
            if (it.tradeType != null) tradeType = it.tradeType
            val swap = it.swap ?: 0F
            // Swap is converted through its string form and rounded half-up to four decimals
            // before summing, so 0.12345 becomes 0.1235.
            val scaledSwap = BigDecimal(swap.toString()).setScale(4, BigDecimal.ROUND_HALF_UP)
            if (it.price != null && it.price!!.toFloat() > 0) resultCurrentPrice = it.price!!.toFloat()
            resultProfit += it.profit!!
            resultSwap += scaledSwap.toFloat()
            resultSize += it.size ?: 0F

            // A trade's currentPrice overrides its price, and later trades override earlier ones.
            if (it.currentPrice != null) resultCurrentPrice = it.currentPrice!!.toFloat()
        }
        currentPrice = resultCurrentPrice
        profit = resultProfit
        size = resultSize
        swap = resultSwap
    }

    override fun toString(): String {
        return "TradeGroup(tradeType=$tradeType, instrument=$instrument, currentPrice=$currentPrice, profit=$profit, swap=$swap, size=$size, coefficient=$coefficient)"
    }
}
