package unnamed

import io.reactivex.functions.Predicate

/**
 * Picks the period filter, the one the growth figures of the strategies are computed over.
 */
object GrowthFilterPredicate : Predicate<QueryFilter> {

    override fun test(filter: QueryFilter): Boolean = filter.key == PagedFilter.TIME_PERIOD
}
