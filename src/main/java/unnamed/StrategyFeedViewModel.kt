/*
 * Loads the strategies whose manager_uid matches the authenticated user and publishes side results
 * through LiveData. Both loaders use the same filter from createFilter and differ only in offset
 * and limit. getMyStrategiesAll pages through PAGE_LIMIT items at a time and, on the first page,
 * also posts the profile photo and total count. getMyStrategiesLatest fetches LATEST_LIMIT items
 * for a preview. Navigation and reload requests go through the router and reloadPostsLiveData.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import unnamed.QueryFilter.FilterLookup.EQ

class StrategyFeedViewModel(
    val state: AppState,
    val router: Navigator,
    val repository: TradingApi
) : BaseViewModel(state.app) {
    companion object {
        const val LATEST_LIMIT = 2
        const val PAGE_LIMIT = 30
    }

    val reloadPostsLiveData: MutableLiveData<Boolean> = DefaultValueLiveData()
    val reloadProfilePhoto: MutableLiveData<String> = DistinctMutableLiveData()
    val totalCountLiveData: MutableLiveData<Int> = DefaultValueLiveData()

    private fun createFilter(offset: Int, limit: Int): Strategy.Filter {
        return Strategy.Filter("my").apply {
            // uid is nullable; when it is null, toDashedUUID is skipped and null is passed to add.
            add("manager_uid", EQ, state.authUser.uid?.toDashedUUID())
            add("ordering", EQ, arrayOf<String>("-last_trade", "-profitability"))
            this.offset = offset
            this.limit = limit
        }
    }

    fun getMyStrategiesAll(
        context: Context,
        offset: Int,
        success: (items: List<TraderStrategyItem>, end: Int, total: Int) -> Unit
    ) {
        // The result is consumed inside map, so the subscription's onSuccess is left empty.
        repository.getAll(filter = createFilter(offset, PAGE_LIMIT))
            .map { data ->
                with(data) {
                    // end counts the items loaded so far, for the caller's next request: offset 30
                    // with 30 returned items gives end 60.
                    val end = offset + this.data.size
                    success(
                        this.data.mapIndexed { pos, it ->
                            TraderStrategyItem(context, it, offset + pos + 1)
                        },
                        end,
                        total
                    )
                    // Only the first page refreshes the photo and total, so later pages don't
                    // repost them.
                    if (offset == 0) {
                        // The photo comes from the manager of the first strategy, and only when
                        // both the manager and its photo URL are non-null.
                        data.data.firstOrNull()?.manager?.let { it.getPhotoUrl()?.let { logo -> reloadProfilePhoto.postValue(logo) } }
                        totalCountLiveData.postValue(total)
                    }
                }
            }.subscribeBy(onSuccess = {})
    }

    fun getMyStrategiesLatest(context: Context, success: (Int, List<TraderStrategyItem>) -> Unit) {
        Logger.log(this, "FEED :: getMyStrategiesLatest")
        repository
            .getAll(filter = createFilter(0, LATEST_LIMIT))
            .observeOn(viewScheduler)
            .subscribeBy {
                val total = it.total
                it.data.firstOrNull()?.manager?.let { it.getPhotoUrl()?.let { logo -> reloadProfilePhoto.postValue(logo) } }
                // Preview items get -1 instead of a list position.
                val data = it.data.take(LATEST_LIMIT).mapIndexed { _, manager -> TraderStrategyItem(context, manager, -1) }
                success(total, data)
            }
    }

    fun onOpenStrategy(strategy: Strategy) {
        Logger.log(this, "FEED :: onOpenStrategy: {}", strategy.account)
        // Opens strategy details with arguments built from the strategy by
        // StrategyDetailModule.bundleArgs.
        router.navigateTo(R.id.action_any_to_strategy_details, StrategyDetailModule.bundleArgs(strategy))
    }

    fun onReload() {
        // Posts true, so observers of reloadPostsLiveData can reload the feed.
        reloadPostsLiveData.postValue(true)
    }

    fun onShowAll() {
        router.navigateTo(R.id.action_any_to_trader_strategies)
    }
}
