/*
 * Loads calendar feed items page by page by offset, fetching each slice of the query from the view
 * model and passing it to Paging. The factory builds a new source with the same view model and
 * query each time Paging asks for one.
 */
package unnamed

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import unnamed.CalendarEvent.CalendarQueryParams

class EventsDataSource(
    val viewModel: CalendarViewModel,
    val query: CalendarQueryParams
) : PageKeyedDataSource<Int, FeedItem>() {
    private val groups = LinkedHashSet<FeedItem.Header>()
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FeedItem>) {
        // The page key is used directly as the query offset.
        viewModel.getLatestEvents(
            query
                .withOffset(params.key)
                .withLimit(params.requestedLoadSize)
        ) {
            callback.onResult(it.events, it.offset)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, FeedItem>) {
        Logger.log(this, "loadBefore: {}", params)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, FeedItem>) {
        viewModel.getLatestEvents(
            query
                .withOffset(0)
                .withLimit(params.requestedLoadSize)
        ) {
            groups.clear()
            // Passes the total for placeholders and a null previous key, so only later pages load.
            // The next key is the offset from the response.
            callback.onResult(it.events, 0, it.total, null, it.offset)
        }
    }

    class EventsDataSourceFactory(
        val viewModel: CalendarViewModel,
        val query: CalendarQueryParams
    ) : DataSource.Factory<Int, FeedItem>() {
        override fun create(): DataSource<Int, FeedItem> = EventsDataSource(viewModel, query)
    }
}
