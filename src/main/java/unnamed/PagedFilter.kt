/*
 * Holds paging state and an insertion-ordered set of query filters that callers add, look up by
 * key and lookup, or copy from another PagedFilter; the companion names the filter keys.
 */
package unnamed

import java.io.Serializable
import java.util.LinkedHashSet

open class PagedFilter : Serializable {

    var limit: Int = 30

    var offset: Int = 0

    var cursor: String? = null

    var scrollable: Boolean = true

    var filters: MutableSet<QueryFilter> = LinkedHashSet()

    /**
     * The existing equal filter is removed first because LinkedHashSet.add would otherwise keep
     * the old instance in place, so the new one replaces it and moves to the end of iteration
     * order.
     */
    fun add(key: String, lookup: QueryFilter.FilterLookup, value: Any?): QueryFilter {
        val filter = QueryFilter(key, lookup, value)
        filters.remove(filter)
        filters.add(filter)
        return filter
    }

    /**
     * Each QueryFilter is copied into a fresh set, so edits on either side do not reach the other;
     * cursor and scrollable keep their current values.
     */
    open fun apply(filter: PagedFilter): PagedFilter {
        offset = filter.offset
        limit = filter.limit
        filters = filter.filters.map { it.copy() }.toMutableSet()
        return this
    }

    /**
     * Returns the first match in insertion order, or null when none exists.
     */
    fun get(key: String, lookup: QueryFilter.FilterLookup): QueryFilter? {
        return filters.find { it.key == key && it.lookup == lookup }
    }

    companion object {

        const val PROFITABILITY: String = "profitability"
        const val GROWTH: String = "growth"
        const val RISK_SCORE: String = "risk_score"
        const val CURRENCY: String = "currency"
        const val INVESTORS_COUNT: String = "investors_count"
        const val COUNTRY: String = "country"
        const val COMMISSION: String = "commission"
        const val TIME_PERIOD: String = "period"
        const val LAST_TRADE: String = "last_trade"
        const val SWAP_FREE: String = "swap_free"
        const val PARAM_ORDERING: String = "ordering"
        const val INSTRUMENTS: String = "instruments"
    }
}
