/*
 * Drives a strategy's statistics screen. It keeps the selected graph and either a rolling period
 * or a year and month, and loads the matching data through TradingApi into one of three LiveData
 * streams. Each loader first sets selectedGraph and builds its request from the current selection.
 * On error it posts an empty placeholder instead of the response, so observers always receive a
 * value. The two onSelectPeriod overloads change the selection and then re-run the loader for the
 * current graph. Every loader dereferences strategy.account with !!, so a strategy without an
 * account throws at request time.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import unnamed.DailyStat.DailyStatField
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class StatisticsViewModel(
    appState: AppState,
    val strategy: Strategy,
    private val strategyRepository: TradingApi
) : BaseViewModel(appState.app) {

    // Chart data
    val drawdownLiveData: MutableLiveData<DrawdownData> = DefaultValueLiveData<DrawdownData>()
    val profitabilityLiveData: MutableLiveData<ProfitabilityData> = DefaultValueLiveData<ProfitabilityData>()
    val dailyStatsLiveData = ConsumableLiveData<DailyStatsData>()

    // General constants
    val tradingTime = Calendar.getInstance().also { cal ->
        strategy.tradingTime?.let { cal.time = it }
    }

    // Constants for period choosing
    val minimumYear = tradingTime.get(Calendar.YEAR)
    /**
     * Calendar months are 0-based, so adding 1 gives 1-12 (January 0 becomes 1). When
     * strategy.tradingTime is null, tradingTime stays at the current time, so the minimum equals
     * the maximum.
     */
    val minimumMonth = tradingTime.get(Calendar.MONTH) + 1
    /**
     * This is read once at construction, so the maximum year and month stay fixed for the lifetime
     * of the view model.
     */
    val maximumTime = Calendar.getInstance()
    val maximumYear = maximumTime.get(Calendar.YEAR)
    val maximumMonth = maximumTime.get(Calendar.MONTH) + 1

    // Currently selected graph params
    // Month uses 1-12 enumeration. -1 means not selected
    var selectedMonth = -1
    /**
     * Starts at the current year with no month, which means a whole-year selection.
     */
    var selectedYear = maximumTime.get(Calendar.YEAR)

    // Reflects the current displayed period on the statistic page
    var selectedPeriod: StatsPeriod = StatsPeriod.TOTAL

    /**
     * monthsInPeriod sets the length of the rolling window in toInterval, and code becomes part of
     * the analytics event name in toEvent.
     */
    enum class StatsPeriod(val titleRes: Int, private val monthsInPeriod: Int, private val code: String) {
        /**
         * The 12 months of TOTAL are used only when the strategy has no tradingTime. Otherwise the
         * interval runs from tradingTime to now.
         */
        TOTAL(R.string.graphs_period_total, 12, "total") {
            override fun toInterval(strategy: Strategy): Pair<Date, Date> {
                val tradingTime = strategy.tradingTime
                if (tradingTime != null) {
                    return tradingTime to Date()
                }

                return super.toInterval(strategy)
            }
        },
        ONE_YEAR(R.string.graphs_period_1Y, 12, "1y"),
        SIX_MONTHS(R.string.graphs_period_6M, 6, "6m"),
        THREE_MONTHS(R.string.graphs_period_3M, 3, "3m"),
        ONE_MONTH(R.string.graphs_period_1M, 1, "1m");

        open fun toInterval(strategy: Strategy): Pair<Date, Date> {
            // Calendar.add clamps the day to the target month. For example, THREE_MONTHS taken on
            // 31 May starts on the last day of February.
            val startDateTime = Calendar.getInstance().apply { add(Calendar.MONTH, -monthsInPeriod) }.time
            val endDateTime = Date()
            return startDateTime to endDateTime
        }

        /**
         * For example, GROWTH with SIX_MONTHS gives "growth_graph_6m_shown". Any field outside the
         * five listed throws.
         */
        open fun toEvent(field: DailyStatField): String {
            val fieldName = when (field) {
                DailyStatField.GROWTH -> "growth"
                DailyStatField.EQUITY -> "equity"
                DailyStatField.INVESTMENTS -> "investments"
                DailyStatField.DRAWDOWN -> "drawdown"
                DailyStatField.PROFITABILITY -> "profitability"
                else -> throw IllegalArgumentException("Not supported field type $field. Make sure there is a chart for such a field type")
            }
            return "${fieldName}_graph_${code}_shown"
        }
    }

    /**
     * Requests daily stats for the interval of the selected rolling period. The primary field is
     * sent first, followed by the extra fields. The result is tagged with the primary field so the
     * observer knows which chart to draw. On error an empty list is posted with the same tag. The
     * analytics event fires before the request, whatever its outcome.
     */
    private fun loadStatsInternal(field: DailyStatField, vararg otherFields: DailyStatField) {
        val (startDateTime, endDateTime) = selectedPeriod.toInterval(strategy)
        Analytics.event(selectedPeriod.toEvent(field))
        strategyRepository.getDailyStats(strategy.account!!, startDateTime, endDateTime, *arrayOf(field, *otherFields))
            .subscribeBy(
                onSuccess = { dailyStats ->
                    dailyStatsLiveData.postValue(DailyStatsData(dailyStats, field, strategy))
                },
                onError = {
                    dailyStatsLiveData.postValue(DailyStatsData(emptyList(), field, strategy))
                }
            )
    }

    enum class GraphType(val label: String) {
        PROFITABILITY("Profitability"),
        DRAWDOWN("Drawdown"),
        EQUITY("Equity")
    }

    /**
     * A chosen month takes precedence over the year. The graph label comes from selectedGraph, so
     * this must run after a loader has set it.
     */
    private fun logSelectedPeriod() {
        val periodType: String
        val period: Int
        when {
            selectedMonth != -1 -> {
                periodType = "by_month"
                period = selectedMonth
            }
            else -> {
                periodType = "by_year"
                period = selectedYear
            }
        }
        Analytics.event(
            "stats_period_selected",
            "stats_type", selectedGraph.label,
            "period_type", periodType,
            "period_value", period)
    }

    /**
     * GROWTH and PROFITABILITY both map to the PROFITABILITY graph, so the two period overloads
     * must tell them apart by the loader they call.
     */
    private fun selectedGraphByField(field: DailyStatField): GraphType {
        return when (field) {
            DailyStatField.GROWTH -> GraphType.PROFITABILITY
            DailyStatField.EQUITY -> GraphType.EQUITY
            DailyStatField.DRAWDOWN -> GraphType.DRAWDOWN
            DailyStatField.PROFITABILITY -> GraphType.PROFITABILITY
            else -> throw IllegalArgumentException("There is no chart for the field: $field")
        }
    }

    /**
     * The first loader called with withStat true flips this to false and logs no event, so only
     * later user selections are logged.
     */
    val initialGraphLoading = AtomicBoolean(true)
    var selectedGraph = GraphType.DRAWDOWN

    fun onSelectEquityStats(withStat: Boolean = true) {
        // Because of the short-circuit, a call with withStat false leaves the flag untouched.
        if (withStat && !initialGraphLoading.compareAndSet(true, false)) {
            Analytics.event("stats_selected", "stats_type", "Equity")
        }

        selectedGraph = selectedGraphByField(DailyStatField.EQUITY)
        // Equity is loaded together with the deposit, withdrawal and stop-out series from the same
        // request.
        val additionalFields = arrayOf(
            DailyStatField.DEPOSIT_AMOUNT,
            DailyStatField.DEPOSIT_COUNT,
            DailyStatField.WITHDRAWAL_AMOUNT,
            DailyStatField.WITHDRAWAL_COUNT,
            DailyStatField.STOPOUT_COUNT
        )
        loadStatsInternal(DailyStatField.EQUITY, *additionalFields)
    }

    fun onSelectGrowthStats(withStat: Boolean = true) {
        if (withStat && !initialGraphLoading.compareAndSet(true, false)) {
            Analytics.event("stats_selected", "stats_type", "Growth")
        }
        selectedGraph = selectedGraphByField(DailyStatField.GROWTH)
        loadStatsInternal(DailyStatField.GROWTH, DailyStatField.STOPOUT_COUNT)
    }

    fun onSelectDrawdown(withStat: Boolean = true) {
        if (withStat && !initialGraphLoading.compareAndSet(true, false)) {
            Analytics.event("stats_selected", "stats_type", "Drawdown")
        }
        selectedGraph = GraphType.DRAWDOWN

        val input = MonthlySummary.MonthYearFilter().apply {
            year = selectedYear
            // A month outside 1-12, such as -1, leaves the filter without a month, so the whole
            // year is requested.
            if (selectedMonth in 1..12) {
                month = selectedMonth
            }
        }

        // The selection is captured before the async call, so the posted result is labelled with
        // what was requested even if the selection changes meanwhile.
        val requestedYear = selectedYear
        val requestedMonth = selectedMonth
        strategyRepository.getDrawdown(strategy.account!!, input)
            .subscribeBy(
                onSuccess = { drawdown ->
                    drawdownLiveData.postValue(DrawdownData(drawdown, requestedYear, requestedMonth))
                },
                onError = {
                    drawdownLiveData.postValue(DrawdownData(MonthlySummary(), requestedYear, requestedMonth))
                }
            )
    }

    fun onSelectProfitability(withStat: Boolean = true) {
        if (withStat && !initialGraphLoading.compareAndSet(true, false)) {
            Analytics.event("stats_selected", "stats_type", "Profitability")
        }
        selectedGraph = GraphType.PROFITABILITY

        val input = InvestmentStatsData.MonthYearPair().apply {
            year = selectedYear
        }
        // Profitability is always shown for the whole year
        val noMonth = -1
        val requestedYear = selectedYear

        strategyRepository.getProfitability(strategy.account!!, input)
            .subscribeBy(
                onSuccess = { investment ->
                    profitabilityLiveData.postValue(ProfitabilityData(investment, requestedYear, noMonth))
                },
                onError = {
                    profitabilityLiveData.postValue(ProfitabilityData(InvestmentStatsData(), requestedYear, noMonth))
                }
            )
    }

    /**
     * This overload switches the rolling period. For the PROFITABILITY graph it reloads growth
     * daily stats rather than yearly profitability. It is skipped unless the period changes or
     * forceCall is true, and it logs no period event.
     */
    fun onSelectPeriod(period: StatsPeriod, forceCall: Boolean = false) {
        if (forceCall || selectedPeriod != period) {
            selectedPeriod = period

            when (selectedGraph) {
                GraphType.EQUITY -> onSelectEquityStats(withStat = false)
                GraphType.PROFITABILITY -> onSelectGrowthStats(withStat = false)
                GraphType.DRAWDOWN -> onSelectDrawdown(withStat = false)
            }
        }
    }

    /**
     * This overload switches the calendar selection, and month -1 means the whole year. For the
     * PROFITABILITY graph it loads yearly profitability. It runs only when something changes or
     * force is true, and it logs the selection after the loader starts.
     */
    fun onSelectPeriod(year: Int, month: Int = -1, force: Boolean = false) {
        if (force || year != selectedYear || month != selectedMonth) {
            selectedMonth = month
            selectedYear = year

            when (selectedGraph) {
                GraphType.EQUITY -> onSelectEquityStats(withStat = false)
                GraphType.PROFITABILITY -> onSelectProfitability(withStat = false)
                GraphType.DRAWDOWN -> onSelectDrawdown(withStat = false)
            }
            logSelectedPeriod()
        }
    }

    // Simple chart data wrappers
    data class ProfitabilityData(
        val profitability: InvestmentStatsData,
        val year: Int,
        val month: Int
    )

    data class InvestmentsData(
        val investments: YearlySummary,
        val year: Int,
        val month: Int
    )

    data class DrawdownData(
        val drawdown: MonthlySummary,
        val year: Int,
        val month: Int
    )

    /**
     * Carries the primary field and the strategy, so the observer can choose the chart and its
     * context from the value alone.
     */
    data class DailyStatsData(
        val dailyStats: List<DailyStat>,
        val field: DailyStatField,
        val strategy: Strategy
    )
}
