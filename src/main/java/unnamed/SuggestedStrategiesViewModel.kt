/*
 * Loads the strategy behind the given investment. It then fetches other strategies with the same
 * risk score and a profitability of at least 10, sorted by profitability, and posts the resulting
 * filter with its items to filterLiveData. The loaded strategy is kept in a field that the close
 * and see-all actions read for analytics, so those events are skipped until the load finishes.
 * Each action logs an analytics event and navigates through the router.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import unnamed.Strategy.Filter as Filter2
import io.reactivex.functions.Function

class SuggestedStrategiesViewModel(
    val faq: Faq,
    val state: AppState,
    val investment: Investment?,
    val userRepository: UserApi,
    val strategyRepository: TradingApi,
    private val router: Navigator2
) : BaseViewModel(state.app) {
    
    val filterLiveData: MutableLiveData<Filter2> = DefaultValueLiveData<Filter2>()
    
    companion object {
        const val ID_SUGGESTED_STRATEGIES = "suggested_strategies"
    }

    private var strategy: Strategy? = null

    // region Lifecycle

    override fun doCreate() {
        // Without an investment nothing loads; when there is one, its manager and that manager's
        // account must be non-null.
        val investment = investment ?: return
        val account = investment.manager!!.account!!

        val observable = strategyRepository.getDetails(account).flatMap { strategy ->
            this.strategy = strategy

            Analytics.event("suggested_strategies_opened", *ScreenTracker.toParams(strategy))

            val filter = Filter2(ID_SUGGESTED_STRATEGIES)
                .withRiskScoreEq(strategy.riskScore!!)
                .withProfitabilityGreaterOrEq(10)
                .withSortByProfitability(true)

            strategyRepository.getAll(filter).map(FilterResultMapper(filter, strategy))
        }

        // A failure in either request closes the screen.
        observable.subscribeBy(
            onSuccess = {
                filterLiveData.postValue(it)
            },
            onError = {
                onClose()
            }
        )
    }

    // endregion

    // region Actions

    fun onClose() {
        strategy?.let {
            Analytics.event("suggested_strategies_close", *ScreenTracker.toParams(it))
        }
        router.back()
    }

    fun onSeeAll() {
        strategy?.let {
            Analytics.event("suggested_strategies_see_all", *ScreenTracker.toParams(it))
        }
        // See-all does nothing until the suggested filter has loaded.
        val filter = filterLiveData.value ?: return
        val bundle = StrategyScreenModule.bundleArgs(filter, string(R.string.suggested_strategies_title).toString(), isDisplayOnly = true)
        router.navigateTo(R.id.action_any_to_strategies_filtered, bundle)
    }

    fun onStrategyClicked(strategy: Strategy, filter: Filter2?) {
        // Publishes the clicked strategy before navigating to its details.
        PushDeepLinkViewModel.publishChange(strategy)

        val bundle = StrategyDetailModule.bundleArgs(strategy, filter)
        router.navigateTo(R.id.action_any_to_strategy_details, bundle)

        Analytics.event("suggested_strategies_strategy_clicked", *ScreenTracker.toParams(strategy))
    }

    fun onStrategyStarred(strategy: Strategy) {
        // The star flips locally and is broadcast before the save request, so other screens update
        // at once.
        strategy.starred = !strategy.starred
        HomeViewModel.strategyStarredLiveData.postValue(strategy)
        userRepository.saveStrategyStarred(strategy).subscribeBy(onSuccess = {}, showProgress = false)
        Analytics.event("suggested_strategies_strategy_starred", *ScreenTracker.toParams(strategy))
    }

    // endregion

    class FilterResultMapper(
        private val filter: Filter2,
        private val strategy: Strategy
        ) : Function<PagedResult<Strategy>, Filter2> {
        override fun apply(result: PagedResult<Strategy>): Filter2 {
            // Changes and returns the same filter. The total leaves out the excluded strategy too,
            // since the paged list refuses an empty first page of a non-empty total.
            filter.items = result.data.filter { it.account != strategy.account }
            // With 20 fetched, one of them excluded and a total of 57, items holds 19 and the
            // total becomes 56.
            filter.total = result.total - (result.data.size - filter.items!!.size)
            return filter
        }
    }
}
