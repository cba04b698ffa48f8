/*
 * Forwards every paged strategy list the LiveData emits to the adapter through submitList.
 */
package unnamed

import androidx.paging.PagedList
import androidx.lifecycle.Observer

class StrategiesObserver<T>(private val strategiesAdapter: StrategyListAdapter) : Observer<PagedList<Strategy>> {


    override fun onChanged(it: PagedList<Strategy>) {
        strategiesAdapter.submitList(it)
    }
}
