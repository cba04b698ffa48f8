package unnamed

import androidx.lifecycle.Observer

class StrategiesObserver<T>(private val strategiesAdapter: StrategyListAdapter) : Observer<S7<Strategy>> {


    override fun onChanged(it: S7<Strategy>) {
        // Each emission replaces the adapter's whole list.
        strategiesAdapter.submitList(it)
    }
}
