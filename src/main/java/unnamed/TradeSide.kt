/*
 * Lists the two trade directions with their text ids.
 */
package unnamed

enum class TradeSide(val id: String) {
    BUY("buy"),
    SELL("sell");

    companion object {
        /**
         * A null id gives null, and other ids are upper-cased to match a constant name, so "buy"
         * gives BUY and an unknown id throws IllegalArgumentException.
         */
        fun byId(id: String?): TradeSide? =
                id?.let { TradeSide.valueOf(id.uppercase()) }
    }
}
