/*
 * Turns a strategy filter into query parameters: each condition becomes a keyed lookup parameter,
 * then limit and offset follow.
 */
package unnamed

import unnamed.Strategy.Filter

class QueryFilterBuilder : QueryParams<QueryFilterBuilder>() {
    fun apply(filter: Filter): QueryFilterBuilder {
        filter.filters.forEach { condition -> withParam(condition.key, condition.lookup.suffix, condition.value) }
        return withLimit(filter.limit).withOffset(filter.offset)
    }
}
