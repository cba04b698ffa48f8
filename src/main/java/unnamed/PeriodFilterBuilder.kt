/*
 * Copies only the "period" entries of a strategy filter into query parameters. A null filter
 * leaves the builder unchanged.
 */
package unnamed

class PeriodFilterBuilder : QueryParams<PeriodFilterBuilder>() {

    fun apply(filter: Strategy.Filter?): PeriodFilterBuilder {
        filter?.filters
                ?.filter { it.key == "period" }
                ?.forEach { withParam(it.key, it.lookup.suffix, it.value) }

        return this
    }
}
