/*
 * Turns a status filter into query parameters: one per filter entry, then limit and offset.
 */
package unnamed

class InvestmentStatusQuery : QueryParams<InvestmentStatusQuery>() {
    fun apply(filter: Investment.StatusFilter): InvestmentStatusQuery = apply {
        for (f in filter.filters) {
            // The key and the lookup suffix are joined into one parameter name.
            withParam(f.key, f.lookup.suffix, f.value)
        }
        withLimit(filter.limit)
        withOffset(filter.offset)
    }
}
