/*
 * Pages strategy posts keyed by Int, only forward, using TraderFeedViewModel.getPosts. The factory
 * makes a fresh source each time the paging library asks for one.
 */
package unnamed

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

class PostsDataSource(
    val viewModel: TraderFeedViewModel
) : PageKeyedDataSource<Int, StrategyPostModel>() {

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, StrategyPostModel>
    ) {
        // The index that getPosts returns becomes the key for the next page.
        viewModel.getPosts(params.key) { posts, index, _ ->
            callback.onResult(posts, index)
        }
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, StrategyPostModel>
    ) {
        // The first page always starts at key 0 and ignores the requested key and size. Because
        // the previous key is null, loadBefore is never called.
        viewModel.getPosts(0) { posts, index, totalCount ->
            callback.onResult(posts, 0, totalCount, null, index)
        }
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, StrategyPostModel>
    ) {
        // do nothing
    }

    class PostsDataSourceFactory(
        val viewModel: TraderFeedViewModel
    ): DataSource.Factory<Int, StrategyPostModel>() {
        override fun create(): DataSource<Int, StrategyPostModel> {
            return PostsDataSource(viewModel)
        }
    }
}
