/*
 * Plots equity per day as a line chart, driven by the shared view model's daily stats stream when
 * its field is EQUITY. Each DailyStat becomes a point at its list index. Days with deposits,
 * withdrawals or stop-outs become circle entries whose type picks the marker, and the rest stay
 * plain entries. The stop-out count feeds the legend, and the chart data carries a lookup from x
 * back to the day's date. The title shows the strategy equity in USD, and the caption is set after
 * the chart work.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.widget.LinearLayout
import android.widget.TextView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry
import com.github.mikephil.charting.data.Entry
import java.util.Date
import unnamed.ChartLegendBuilder
import unnamed.CircleType
import unnamed.DailyStat
import unnamed.EquityMarkerLabelFactory
import unnamed.FormatHelper
import unnamed.LiveDataObserver
import unnamed.StatisticsViewModel

internal class EquityFragment : AbstractLineGraphFragment() {

    private fun mapDailyStatToEntry(i: Int, dailyStat: DailyStat): Entry {
        // Null counts are treated as zero.
        val deposit = (dailyStat.depositCount ?: 0) > 0
        val withdrawal = (dailyStat.withdrawalCount ?: 0) > 0
        val stopout = (dailyStat.stopoutCount ?: 0) > 0

        // Combinations are checked before single flags, so a day with a deposit and a stop-out but
        // no withdrawal becomes DEPOSIT_WITH_STOPOUT.
        val circleType = when {
            deposit && withdrawal && stopout -> CircleType.MIXED_WITH_STOPOUT
            deposit && stopout -> CircleType.DEPOSIT_WITH_STOPOUT
            withdrawal && stopout -> CircleType.WITHDRAWAL_WITH_STOPOUT
            deposit && withdrawal -> CircleType.MIXED
            deposit -> CircleType.DEPOSIT
            withdrawal -> CircleType.WITHDRAWAL
            stopout -> CircleType.STOPOUT
            else -> null
        }
        val markerLabel = EquityMarkerLabelFactory.createEquityMarkerLabel(requireContext(), dailyStat)
        return if (circleType != null) {
            // Circle entries carry the marker label as data, while plain entries carry the
            // DailyStat itself.
            DrawableCircleEntry(circleType, i.toFloat(), dailyStat.equity.toFloat(), data = markerLabel)
        } else {
            Entry(i.toFloat(), dailyStat.equity.toFloat(), dailyStat)
        }
    }

    private fun setupChartLegend(stopOutCount: Int) {
        // Only the stop-out item shows a count, and the other items carry null.
        val items = listOf(
            CircleType.STOPOUT to stopOutCount,
            CircleType.DEPOSIT to null,
            CircleType.WITHDRAWAL to null,
            CircleType.MIXED to null
        )
        ChartLegendBuilder.createChartLegend(requireView().findViewById<LinearLayout>(R.id.legend), items)
    }

    private fun update(stats: StatisticsViewModel.DailyStatsData) = withCells {
        val strategy = stats.strategy
        val dailyStats = stats.dailyStats
        // strategy.equity must be non-null, or this line throws.
        requireView().findViewById<TextView>(R.id.titleTextView).text =
            FormatHelper.formatAmountInUsd(strategy.equity!!).toString()

        val equityDataSet = ArrayList<Entry>(dailyStats.size)
        dailyStats.forEachIndexed { i, dailyStat ->
            equityDataSet.add(mapDailyStatToEntry(i, dailyStat))
        }

        setDataSet(equityDataSet, "Equity")
        // Only circles that include a stop-out are counted.
        setupChartLegend(equityDataSet
            .filterIsInstance<DrawableCircleEntry>()
            .filter {
                // This counts days, not events, so a day with three stop-outs adds one.
                it.circleType == CircleType.STOPOUT || it.circleType == CircleType.MIXED_WITH_STOPOUT ||
                    it.circleType == CircleType.DEPOSIT_WITH_STOPOUT || it.circleType == CircleType.WITHDRAWAL_WITH_STOPOUT
            }
            .size)
        // x is truncated to an index, so 2.7 reads day 2, and an index outside the list falls back
        // to the current date.
        ChartData(equityDataSet, dailyStats.isNotEmpty(), { x ->
            dailyStats.getOrNull(x.toInt())?.day ?: Date()
        })
    }.also {
        requireView().findViewById<TextView>(R.id.captionTextView).text = getString(R.string.calendar_label_date_today)
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)

        viewModel.dailyStatsLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            // Emissions for other fields of the same stream are ignored here.
            if (it.field != DailyStat.DailyStatField.EQUITY) {
                return@LiveDataObserver
            }
            // The update runs only when consume() returns true.
            if (viewModel.dailyStatsLiveData.consume()) {
                update(it)
            }
        })
    }

    override fun setFormattedTitle(value: String) {
        requireView().findViewById<TextView>(R.id.titleTextView).text =
            requireContext().getString(R.string.investment_details_investments_value, value)
    }

    override fun getDefaultAxisMaximum(): Float {
        return DEFAULT_MAX_VALUE
    }

    override fun getDefaultAxisMinimum(): Float {
        return 0f
    }

    override val screenName: String? get() = "strategy_statistics_equity"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private companion object {
        const val DEFAULT_MAX_VALUE = 1000f
    }
}
