package unnamed

class EventsDataSource(
    val viewModel: CalendarViewModel,
    val query: CalendarQueryParams
) : Q7<Int, FeedItem>() {
    private val groups = LinkedHashSet<FeedHeader>()
    /**
     * The next key is the offset returned in the response.
     */
    override fun loadAfter(params: Q7.f<Int>, callback: Q7.a<Int, FeedItem>) {
        viewModel.getLatestEvents(
            query
                .withOffset(params.a)
                .withLimit(params.b)
        ) {
            callback.a(it.events, it.offset)
        }
    }

    /**
     * This only logs and never calls the callback, so no earlier pages are loaded.
     */
    override fun loadBefore(params: Q7.f<Int>, callback: Q7.a<Int, FeedItem>) {
        Logger.log(this, "loadBefore: {}", params)
    }

    override fun loadInitial(params: Q7.e<Int>, callback: Q7.c<Int, FeedItem>) {
        viewModel.getLatestEvents(
            query
                .withOffset(0)
                .withLimit(params.a)
        ) {
            // Clearing groups here keeps headers from a previous load from carrying over.
            groups.clear()
            callback.a(it.events, 0, it.total, null, it.offset)
        }
    }

    class EventsDataSourceFactory(
        val viewModel: CalendarViewModel,
        val query: CalendarQueryParams
    ) : O7.b<Int, FeedItem>() {
        /**
         * Every call builds a new source with the same view model and query.
         */
        override fun create(): O7<Int, FeedItem> = EventsDataSource(viewModel, query)
    }
}
