/*
 * Pairs a count and item list, handed to PagedResult, with optional trading periods.
 */
package unnamed

data class HistoryOrdersScrollable<T : Any>(
    val count: Int,
    val items: List<T>,
    val tradingPeriods: List<TradingPeriodFull>? = null,
) : PagedResult<T>(count, items)
