/*
 * Draws a strategy's daily equity as a line chart on top of AbstractLineGraphFragment. bind
 * observes the view model's daily stats, drops emissions for any field other than EQUITY, and
 * passes non-empty lists to update or shows the empty state. update turns each DailyStat into a
 * chart Entry keyed by its list index, marks days with deposits, withdrawals or stop-outs with a
 * DrawableCircleEntry, then sets the data set and builds the legend. The gradients and line colors
 * set in onCreate, and the extra lines from addYAxes, are read by the base class when it draws.
 */
package com.miralio.investments.presentation.strategy.detail.statistics.common.fragments

import android.os.Bundle
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry
import com.github.mikephil.charting.data.Entry
import java.util.Date
import kotlin.reflect.KClass
import unnamed.AxisConfig
import unnamed.ChartFormatter
import unnamed.ColorAttrUtils
import unnamed.DailyStat
import unnamed.LegendBuilder
import unnamed.MarkerFactory
import unnamed.MarkerType
import unnamed.ResourceDrawables
import unnamed.ScreenName
import unnamed.ThemeColors

internal abstract class BaseEquityFragment<T : StatisticsViewModel>(
    viewModelType: KClass<out T>,
) : AbstractLineGraphFragment<T>(viewModelType) {

    override val screenName: ScreenName
        get() = ScreenName.STRATEGY_STATISTICS_EQUITY

    override val isScreenTrackingSkipped: Boolean
        get() = true

    /**
     * Null counts are treated as zero. Combinations are tested before single cases, so a day with
     * 2 deposits, 0 withdrawals and 1 stop-out gets DEPOSIT_WITH_STOPOUT, not DEPOSIT. A day with
     * none of the three gets null and is drawn without a marker.
     */
    private fun circleTypeOf(dailyStat: DailyStat): MarkerType? {
        val hasDeposit = (dailyStat.depositCount ?: 0) > 0
        val hasWithdrawal = (dailyStat.withdrawalCount ?: 0) > 0
        val hasStopout = (dailyStat.stopoutCount ?: 0) > 0

        return when {
            hasDeposit && hasWithdrawal && hasStopout -> MarkerType.MIXED_WITH_STOPOUT
            hasDeposit && hasStopout -> MarkerType.DEPOSIT_WITH_STOPOUT
            hasWithdrawal && hasStopout -> MarkerType.WITHDRAWAL_WITH_STOPOUT
            hasDeposit && hasWithdrawal -> MarkerType.MIXED
            hasDeposit -> MarkerType.DEPOSIT
            hasWithdrawal -> MarkerType.WITHDRAWAL
            hasStopout -> MarkerType.STOPOUT
            else -> null
        }
    }

    override val defaultAxisMinimum: Float
        get() = 0f
    override val defaultAxisMaximum: Float
        get() = 1000f

    override fun setFormattedTitle(value: Double?) {
        binding.titleTextView.text = ChartFormatter.formatValue(
            value,
            " ${getString(R.string.investment_start_label_currency)}"
        )
    }

    /**
     * x is the position in the list rather than the day, so the date lookup in update must use the
     * same list in the same order. Unmarked days keep the DailyStat as the plain Entry's data,
     * while marked days carry the label built from it.
     */
    private fun mapDailyStatToEntry(index: Int, dailyStat: DailyStat): Entry {
        val label = MarkerFactory.createEquityMarkerLabel(
            context = requireContext(),
            dailyStat = dailyStat
        )

        val type = circleTypeOf(dailyStat)
        return if (type != null) {
            DrawableCircleEntry(
                typeMarker = type,
                x = index.toFloat(),
                y = dailyStat.equity.toFloat(),
                marker = label

            )
        } else {
            Entry(index.toFloat(), dailyStat.equity.toFloat(), dailyStat)
        }
    }

    /**
     * Deposit, withdrawal and mixed items are always listed; the stop-out item is added only when
     * at least one entry counts as a stop-out.
     */
    private fun setupChartLegend(stopOutCount: Int) {
        val items = buildList {
            add(MarkerType.DEPOSIT to null)
            add(MarkerType.WITHDRAWAL to null)
            add(MarkerType.MIXED to null)
            if (stopOutCount > 0) {
                add(MarkerType.STOPOUT to null)
            }
        }
        LegendBuilder.createChartLegend(
            legendContainer = binding.legend,
            items = items,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gradientPositive = ResourceDrawables.getDrawable(requireContext(), R.drawable.bg_equity_gradient)
        gradientNegative = ResourceDrawables.getDrawable(requireContext(), R.drawable.bg_equity_gradient)
        positiveLineColor = ColorAttrUtils.getColorAttr(requireContext(), R.attr.textColorPrimary)
        negativeLineColor = ThemeColors.getColor(requireContext(), R.attr.textColorPrimary)
    }

    private fun update(stats: StatisticsViewModel.StatsState) {
        setChartContentVisibility(true)
        withCells {
            val latestResult = stats.dailyStats

            // The title shows the strategy's current equity, not the value of the last point on
            // the chart.
            setFormattedTitle(value = stats.strategy.equity)

            val entries = latestResult.mapIndexed { index, dailyStat ->
                mapDailyStatToEntry(index, dailyStat)
            }

            setDataSet(entries, "Equity")

            val stopoutCount = entries.getStopoutCount()

            setupChartLegend(stopOutCount = stopoutCount)

            // Turns an x value back into its day by truncating it to an index; an index outside
            // the list falls back to the current date.
            return@withCells GraphData(entries, latestResult.isNotEmpty()) { index ->
                latestResult.getOrNull(index.toInt())?.day ?: Date()
            }
        }
    }

    override fun addYAxes(axis: AxisConfig, minYValue: Float, maxYValue: Float) {
        super.addYAxes(axis, minYValue, maxYValue)
        // Limit and middle lines are skipped when the range is flat. Otherwise they sit at 90% of
        // each bound, so a range of 200 to 1000 puts them at 180 and 900.
        if (minYValue != maxYValue) {
            addLimitAndMiddleYAxes(
                axis,
                minYValue,
                maxYValue,
                limitLineMax = maxYValue * 0.9f,
                limitLineMin = minYValue * 0.9f,
                isEquity = true
            )
        }
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)

        viewModel.dailyStatsLiveData.observe(viewLifecycleOwner) { stats ->
            if (stats.field != DailyStat.Field.EQUITY) return@observe
            if (stats.dailyStats.isNotEmpty()) {
                update(stats)
            } else {
                showEmptyState()
            }
        }
    }
}
