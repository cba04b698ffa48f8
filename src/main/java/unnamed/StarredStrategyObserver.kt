package unnamed

import androidx.lifecycle.Observer

/**
 * Keeps the favourites of the home screen in step with a star set or cleared on any screen: the
 * starred category's strategies and accounts change, and the favourites widget is added, refreshed
 * or removed (it stands right after the top widget).
 */
class StarredStrategyObserver(private val viewModel: HomeViewModel) : Observer<Strategy> {

    override fun onChanged(strategy: Strategy) {
        val filter = StrategyCategory.STARRED.filter
        val others = filter.items.orEmpty().filter { it.account != strategy.account }
        val items = if (strategy.starred) listOf(strategy) + others else others
        filter.items = items
        filter.total = items.size
        filter.accountIn = items.mapNotNull { it.account }

        val widgets = viewModel.categoriesLiveData.value ?: return
        val updated = ArrayList(widgets.filterNot { it is StrategyCategoryItem })
        if (items.isNotEmpty()) {
            updated.add(minOf(1, updated.size), StrategyCategoryItem(viewModel, StrategyCategory.STARRED))
        }
        viewModel.categoriesLiveData.postValue(updated)
    }
}
