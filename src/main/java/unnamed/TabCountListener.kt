package unnamed

/**
 * Told by a portfolio page how many investments its list holds, so the host can show the count in
 * the tab title.
 */
interface TabCountListener {
    fun updateCount(type: OrdersType, count: Int)
}
