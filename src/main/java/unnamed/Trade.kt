/*
 * Models a trade whose fields are all nullable. apply copies fields from a LiveTrade onto this
 * instance and returns it. Equality and hashCode depend only on orderId, so trades with the same
 * orderId are equal even when their prices or profit differ. PageRequest holds offset and limit,
 * and LiveTrade carries a live position with state checks.
 */
package unnamed

import java.util.Date

class Trade {
    var orderId: Long? = null
    var size: Float? = null
    var tradeType: TradeSide? = null
    var profit: Float? = null
    var price: Float? = null
    var currentPrice: Float? = null
    var swap: Float? = null
    var coefficient: Float? = null
    var openPrice: Float? = null
    var closePrice: Float? = null
    var openDateTime: Date? = null
    var closeDateTime: Date? = null
    var account: Int? = null
    var instrument: String? = null
    var reopenedFrom: Trade? = null

    /**
     * Ten fields are copied. currentPrice, closePrice, closeDateTime, account and reopenedFrom
     * keep their old values, and the LiveTrade's accountId and state are not copied.
     */
    fun apply(live: LiveTrade): Trade = apply {
        openDateTime = live.openDateTime
        coefficient = live.coefficient
        instrument = live.instrument
        openPrice = live.openPrice
        tradeType = live.tradeType
        orderId = live.orderId
        profit = live.profit
        price = live.price
        swap = live.swap
        size = live.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class match, so a subclass instance is never equal to a Trade.
        if (other?.javaClass != Trade::class.java) return false
        other as Trade
        if (orderId != other.orderId) return false
        return true
    }

    /**
     * toInt keeps only the low 32 bits, so 4294967297 hashes to 1. A null orderId gives 0, which
     * matches equals treating two null ids as equal.
     */
    override fun hashCode() = orderId?.toInt() ?: 0

    class PageRequest {
        /**
         * Defaults are offset 0 and limit 10.
         */
        var offset = 0
        var limit = 10
    }

    data class LiveTrade(val accountId: Long,
                          val profit: Float, var orderId: Long, var price: Float) {
        var state: Int? = null
        var instrument: String? = null
        var openPrice: Float? = null
        var openDateTime: Date? = null
        var tradeType: TradeSide? = null
        var size: Float? = null
        var swap: Float? = null
        var coefficient: Float? = null

        /**
         * Only a state of exactly 3 counts as closed, and a null state is not closed.
         */
        val isClosed get() = state == 3
        /**
         * True only when both instrument and tradeType are set.
         */
        val isFilled get() = instrument != null && tradeType != null
    }
}
