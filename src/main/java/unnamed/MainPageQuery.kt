/*
 * Copies every filter from the main page parameters into query params, then adds limit and offset
 * and returns the chained builder.
 */
package unnamed

class MainPageQuery : QueryParams<MainPageQuery>() {

    fun apply(params: MainPageParams): MainPageQuery {
        params.filters.forEach {filter ->
            withParam(filter.key, filter.lookup.suffix, filter.value)
        }
        return withLimit(params.limit).withOffset(params.offset)
    }

}
