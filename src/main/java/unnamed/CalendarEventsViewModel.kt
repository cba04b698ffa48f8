/*
 * Turns taps on a calendar event screen into navigation. Each handler builds a query or filter
 * from the event's currency or the tapped strategy, packs it with a module's bundleArgs and passes
 * it to the router with an action id. A feature flag fetched once at construction is posted to a
 * LiveData for the view.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import unnamed.CalendarEvent.CalendarQueryParams
import unnamed.QueryFilter.FilterLookup
import unnamed.Strategy.Filter

class CalendarEventsViewModel(
    val router: Navigator,
    val state: AppState,
    val strategyRepository: TradingApi,
    featuresRepository: FeaturesRepository
) : BaseViewModel(state.app) {

    val relatedStrategiesAvailableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // postValue can be called from any thread, so the thread the subscription calls back on
        // doesn't matter. The LiveData holds no value until the feature request emits.
        featuresRepository.getFeatureEconomicCalendar().subscribeBy {
            relatedStrategiesAvailableLiveData.postValue(it.relatedStrategiesAvailable)
        }
    }

    fun onSeeAllNewsClicked(event: CalendarEvent) {
        val query = CalendarQueryParams().withCurrencies(listOf(event.currency))
        val arguments = SearchModule.bundleArgs(query)
        router.navigateTo(R.id.action_calendar_events, arguments)
    }

    fun onSeeAllStrategiesClicked(event: CalendarEvent) {
        // The filter set holds only this one condition: strategies whose currency equals the
        // event's currency.
        val queryFilter = QueryFilter("currency", FilterLookup.EQ, event.currency)
        val baseFilter = Filter()
        baseFilter.filters = mutableSetOf(queryFilter)
        val args =
            StrategyScreenModule.bundleArgs(baseFilter, string(R.string.calendar_event_label_related).toString())

        router.navigateTo(R.id.action_any_to_strategies_filtered, args)
    }

    fun onStrategyClicked(strategy: Strategy, period: Filter?) {
        val arguments = StrategyDetailModule.bundleArgs(strategy, period)
        router.navigateTo(R.id.action_any_to_strategy_details, arguments)
    }
}
