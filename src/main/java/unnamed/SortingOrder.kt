package unnamed

/**
 * The orders the strategies list can be sorted in, as the sorting chip shows them.
 */
enum class SortingOrder {
    GROWTH,
    DRAWDOWN,
    COMMISSION,
    LIFETIME_OLDEST,
    LIFETIME_NEWEST,
    INVESTORS,
}
