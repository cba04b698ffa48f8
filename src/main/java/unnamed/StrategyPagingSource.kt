/*
 * Loads trader strategies as one single page. loadInitial asks StrategyFeedViewModel for all
 * strategies from position 0 and passes on the list, the total count as number and the tab value
 * as the next-page key. loadAfter then ends paging, and loadBefore never answers.
 */
package unnamed

import android.content.Context
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

class StrategyPagingSource(
    val context: Context,
    val viewModel: StrategyFeedViewModel
) :
    PageKeyedDataSource<Int, TraderStrategyItem>() {

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TraderStrategyItem>) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TraderStrategyItem>) {
        // An empty result with a null key tells paging that no further pages follow.
        callback.onResult(emptyList(), null)
    }


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TraderStrategyItem>
    ) {
        viewModel.getMyStrategiesAll(context, 0, success = { list, tab, number ->
            callback.onResult(list, 0, number, null, tab)
        })
    }


    class StrategyDataSourceFactory(
        val context: Context,
        val viewModel: StrategyFeedViewModel
    ) : DataSource.Factory<Int, TraderStrategyItem>() {

        /**
         * Returns a new source on each call, as paging needs after invalidation.
         */
        override fun create(): DataSource<Int, TraderStrategyItem> {
            return StrategyPagingSource(context, viewModel)
        }

    }

}
