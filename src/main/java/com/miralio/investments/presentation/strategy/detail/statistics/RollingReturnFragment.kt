/*
 * Draws a line chart of daily growth with a default y range of -30 to 30. Days with stop-outs are
 * drawn as circle entries, and a legend shows how many such days there are. Binding works as in
 * ReturnFragment: the nearest StrategyStatisticsFragment ancestor supplies the view model. update
 * runs only for GROWTH emissions that consume() accepts. It maps each daily stat to an entry at
 * its list index and hands the entries to setDataSet. It then returns ChartData, which maps an x
 * value back to a day.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import unnamed.ChartLegendBuilder
import unnamed.CircleType
import unnamed.CircleType.MIXED_WITH_STOPOUT
import unnamed.CircleType.STOPOUT
import unnamed.DailyStat
import unnamed.EquityMarkerLabelFactory
import unnamed.LiveDataObserver
import unnamed.StatisticsViewModel
import java.util.Date

class RollingReturnFragment : AbstractLineGraphFragment() {
    companion object {
        fun newInstance(): RollingReturnFragment = RollingReturnFragment()
    }

    override fun getDefaultAxisMaximum(): Float = 30f

    override fun getDefaultAxisMinimum(): Float = -30f

    override fun setFormattedTitle(value: String) {
        requireView().findViewById<TextView>(R.id.titleTextView).text = value
    }

    private fun mapDailyStatToEntry(i: Int, dailyStat: DailyStat): Entry {
        // A null stopoutCount counts as zero: a count of 2 gives a STOPOUT circle, while 0 or null
        // gives a plain Entry.
        val stopout = if ((dailyStat.stopoutCount ?: 0) > 0) CircleType.STOPOUT else null
        val chartMarkerLabel = EquityMarkerLabelFactory.createEquityMarkerLabel(requireContext(), dailyStat)
        // A circle entry carries the marker label as its data, and a plain Entry carries the
        // DailyStat itself; the label is built for every day either way.
        return stopout?.let {
            DrawableCircleEntry(stopout, i.toFloat(), dailyStat.growth.toFloat(), data = chartMarkerLabel)
        } ?: Entry(i.toFloat(), dailyStat.growth.toFloat(), dailyStat)
    }

    private fun setupChartLegend(stopOutCount: Int?) {
        // The legend has a single STOPOUT item, whose count may be null.
        val legendItems = listOf<Pair<CircleType, Int?>>(STOPOUT to stopOutCount)
        val legendContainer = requireView().findViewById<LinearLayout>(R.id.legend)
        ChartLegendBuilder.createChartLegend(legendContainer, legendItems)
    }

    private fun update(stats: StatisticsViewModel.DailyStatsData) {
        withCells {
            with(stats.dailyStats) {
                // With no daily stats, the title falls back to the strategy's total profitability.
                val value = lastOrNull()?.growth ?: stats.strategy.profitabilityTotal
                setFormattedTitle("$value%")

                val entries: List<Entry> = mapIndexed { i, dailyStat ->
                    mapDailyStatToEntry(i, dailyStat)
                }
                setDataSet(entries, "Return")
                // This counts days, not stop-outs: two days with three stop-outs each give a
                // legend count of 2. Only STOPOUT circles are created here, but MIXED_WITH_STOPOUT
                // entries would be counted too.
                setupChartLegend(entries.filterIsInstance<DrawableCircleEntry>().count {
                    it.circleType == STOPOUT || it.circleType == MIXED_WITH_STOPOUT
                })
                AbstractLineGraphFragment.ChartData(
                    entries,
                    isNotEmpty()
                ) {x -> getOrNull(x.toInt())?.day ?: Date()}
            }
        }
        // The caption is set after withCells has finished with the chart.
        requireView().findViewById<TextView>(R.id.captionTextView).text =
            getString(R.string.graphs_profitability_total)
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)

        viewModel.dailyStatsLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver { if (it.field == DailyStat.DailyStatField.GROWTH && viewModel.dailyStatsLiveData.consume()) update(it) })
    }

    override fun initLeftAxis() {
        super.initLeftAxis()
        val profitabilityChart = requireView().findViewById<LineChart>(R.id.graph)
        profitabilityChart.axisLeft.valueFormatter = PercentValueFormatter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (generateSequence<Fragment>(this){it.parentFragment}.find { it is StrategyStatisticsFragment } as? StrategyStatisticsFragment)?.apply {
            this@RollingReturnFragment.bind(viewModel)
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
