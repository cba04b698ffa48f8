package unnamed

class StrategiesListObserver<T>(
        val strategiesAdapter: StrategyAdapter2
) : K6<S7<Strategy>> {

    /**
     * Every new paged list, null included, goes straight to the adapter.
     */
    override fun onChanged(pagedList: S7<Strategy>?) {
        strategiesAdapter.submitList(pagedList)
    }
}
