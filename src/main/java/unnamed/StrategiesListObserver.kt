/*
 * Passes each paged list of strategies, null included, to the adapter's submitList.
 */
package unnamed

import androidx.paging.PagedList
import androidx.lifecycle.Observer

class StrategiesListObserver<T>(
        val strategiesAdapter: StrategyAdapter2
) : Observer<PagedList<Strategy>?> {

    override fun onChanged(pagedList: PagedList<Strategy>?) {
        strategiesAdapter.submitList(pagedList)
    }
}
