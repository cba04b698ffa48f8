/*
 * Builds the period categories for a filtered strategy list and keeps the category to load in
 * reloadLiveData. On subscribe, the period choices come from the user API, each merged with the
 * screen's filters, with a total category at the end; read-only and favorites screens skip this.
 * onRefresh then picks the category matching the active period. Filter, sort and period actions
 * all change reloadLiveData. Sharing and starring strategies are handled here too, and a star
 * toggle is reverted when saving fails.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.view.SymbolView

class StrategyFilterViewModel(
    val state: AppState, val strategyRepository: TradingApi,
    val userRepository: UserApi, private val urlsRepository: UrlsRepository,
    val data: StrategiesData, private val router: Navigator
) : BaseViewModel(state.app) {

    /**
     * Stays null until onSortingClicked; while null, onPeriodChecked adds no ordering filter.
     */
    var sortingOrder: SortOption? = null

    /**
     * The same object as HomeViewModel's, so a star change posted here also reaches its observers
     * there.
     */
    val strategyStarredLiveData = HomeViewModel.strategyStarredLiveData
    val iconLiveData = MutableLiveData<Int>()
    val periodsLiveData = MutableLiveData<List<StrategyCategory>>()
    /**
     * Holds the category currently shown; selecting, sorting, filtering and refreshing all go
     * through it.
     */
    val reloadLiveData = MutableLiveData<StrategyCategory>()
    val shareUrlLinkLiveData = ConsumableLiveData<Pair<PartnerLink2, Strategy>>()

    private fun getTimePeriods() {

        when {
            // With no period list, onRefresh finds no match and falls back to the total category.
            data.readOnly -> {
                periodsLiveData.postValue(emptyList())
                onRefresh()
            }

            // Favorites load the starred category directly, and no period list is fetched.
            data.filter.id == "favorites" -> {
                reloadLiveData.postValue(StrategyCategory.STARRED)
                periodsLiveData.postValue(emptyList())
            }

            else -> {

                val currentFilters = data.filter.filters

                val observable = userRepository.getFilterParams().observeOn(viewScheduler)
                        .map { it.firstOrNull { param -> param.key == "period" } }.map { it!!.choices }
                        .map {

                            val periods = mutableListOf<StrategyCategory>()

                            it.forEach { entry ->

                                val key = entry.key
                                val text = entry.value

                                // Each choice becomes its own category, for example key "1m" with
                                // text "Month" gives a "Month" category whose filter is the
                                // current filters plus period EQ "1m".
                                val filter = Strategy.Filter(ID_TIME_PERIODS)
                                filter.filters.addAll(currentFilters)
                                filter.add("period", QueryFilter.FilterLookup.EQ, key)

                                periods.add(StrategyCategory(text, filter))
                            }

                            // add totals
                            periods.add(getTotalCategory())

                            return@map periods
                        }

                subscribeBy(observable, {

                    // Set synchronously rather than posted, so the onRefresh call right after it
                    // already sees the new list.
                    periodsLiveData.value = it
                    onRefresh()
                })
            }
        }
    }

    private fun getTotalCategory(): StrategyCategory {

        if (data.filter.id == "favorites") {
            return StrategyCategory.STARRED
        }

        // Period filters are dropped so the total spans every period while keeping the other
        // filters.
        val filters = data.filter.filters.filter { it.key != "period" }

        val text = string(R.string.strategy_categories_filter_total).toString()

        val filter = Strategy.Filter(ID_TIME_PERIODS)
        filter.filters.addAll(filters)

        return StrategyCategory(text, filter)
    }

    override fun doCreate() {
        super.doCreate()

        // No icon is posted for an unknown currency symbol.
        if (data.symbol != SymbolView.CurrencySymbol.UNKNOWN) {
            iconLiveData.postValue(data.symbol.imageRes)
        }
    }

    override fun doSubscribe() {
        super.doSubscribe()

        getTimePeriods()
    }

    override fun onBackPressed() {

        router.back()
    }

    fun onApplyFilters(filters: Set<QueryFilter>) {

        //  add one category for all filtered items
        val filter = Strategy.Filter("filtered")
        // Copied into a new set so the category does not share the caller's set.
        filter.filters = filters.toHashSet()

        val filterCategory = StrategyCategory("filtered", filter)

        // add filters to all items
        periodsLiveData.value?.forEach {

            // Adds each applied filter in place to the filter of every period category, so later
            // period selections keep it.
            filters.forEach { parameter ->

                Logger.log(this, "ADD FILTER: {}", parameter)
                it.filter.add(parameter.key, parameter.lookup, parameter.value)
            }
        }

        reloadLiveData.postValue(filterCategory)
    }

    fun onResetFiltersClicked() {

        val filter = Strategy.Filter()
        // Reset posts a category with an empty filter, dropping all applied filters.
        reloadLiveData.postValue(StrategyCategory("filtered", filter))
    }

    fun onSortingClicked(order: SortOption) {

        sortingOrder = order

        // Reapplies the shown category with the new order; nothing reloads if no category has been
        // set yet.
        reloadLiveData.value?.let { onPeriodChecked(it) }
    }

    fun onShareStrategy(strategy: Strategy) {

        strategy.account?.let {

            val accountId = it
            // The learn-more URL in the fetched link is replaced with the bring-a-friend URL.
            val single = userRepository.getStrategyShareLink(accountId)
                    .map { link ->

                        link.learnMoreUrl = urlsRepository.getBringFriendUrl(ProgramSource.MAIN)
                        link
                    }

            subscribeBy(single, {

                shareUrlLinkLiveData.postValue(it to strategy)

            }, {

                // On failure a link is still posted, built from the strategy with the app deep
                // link as fallback, and the error is reported.
                val fallbackUrlValue = state.features?.urlAppDeepLink

                val partnerLink = PartnerLink2(strategy.getUrl(fallbackUrlValue))
                shareUrlLinkLiveData.postValue(partnerLink to strategy)

                Analytics.error("get_strategy_share_url", it, "Failed to fetch strategy sharing url for strategy: ${strategy.account}")
            })
        }
    }

    fun onStrategyClicked(strategy: Strategy, filter: Strategy.Filter?) {

        val bundle = StrategyDetailModule.bundleArgs(strategy, filter)
        router.navigateTo(R.id.action_filtered_to_strategy_details, bundle)
    }

    fun onPeriodChecked(category: StrategyCategory) {

        sortingOrder?.let {

            // This mutates the category's own filter, so the ordering stays on it afterwards.
            category.filter.add("ordering", QueryFilter.FilterLookup.EQ, it.id)
        }

        // Cleared before reposting so the category carries no earlier result count or items.
        category.filter.total = null
        category.filter.items = null

        reloadLiveData.value = category
        snackbar(string(R.string.strategy_categories_label_updated))
    }

    fun onRefresh() {

        // An already selected category is reposted cleared and the method returns; the period
        // matching below runs only when none is set.
        reloadLiveData.value?.let {

            it.filter.total = null
            it.filter.items = null

            reloadLiveData.value = it
            return
        }

        val list = periodsLiveData.value

        val period = data.filter.filters.firstOrNull {

            it.key == "period"
        }?.value

        // Finds the category whose filter has the same period value as the screen filter; for
        // example period "1y" picks the "1y" category, and a missing match gives the total
        // category.
        var category = list?.firstOrNull {

            it.filter.filters.firstOrNull { qf ->

                qf.key == "period" && qf.value == period
            } != null
        }

        if (category == null) {

            category = getTotalCategory()
        }

        reloadLiveData.value = category
    }

    fun toggleStarred(strategy: Strategy) {

        // Flipped before saving so the change shows at once; the error handler flips it back.
        strategy.starred = !strategy.starred

        val observable = userRepository.saveStrategyStarred(strategy).observeOn(viewScheduler)

        subscribeBy(observable, { strategyStarredLiveData.postValue(strategy) }, {
            strategy.starred = !strategy.starred
        })
    }

    companion object {

        const val ID_TIME_PERIODS = "time_periods"
    }
}
