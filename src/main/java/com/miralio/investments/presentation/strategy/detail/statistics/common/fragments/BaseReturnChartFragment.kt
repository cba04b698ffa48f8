/*
 * Draws a strategy's daily return (growth) as a line chart on AbstractLineGraphFragment, with
 * percent-formatted left-axis labels. When its view is created it finds the enclosing
 * StrategyStatisticsFragment and binds to that fragment's view model. bind observes daily stats,
 * keeps only GROWTH emissions, and either calls update or shows the empty state. update turns each
 * DailyStat into an index-keyed Entry, circles stop-out days, sets the data set and legend, and
 * returns GraphData to the base class, while onCreate and addYAxes supply the colors, gradients
 * and limit lines used in drawing.
 */
package com.miralio.investments.presentation.strategy.detail.statistics.common.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment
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
import unnamed.ThemeColors

internal abstract class BaseReturnChartFragment<T : StatisticsViewModel>(
    viewModelType: KClass<out T>,
) : AbstractLineGraphFragment<T>(viewModelType) {

    override fun initLeftAxis() {
        super.initLeftAxis()
        binding.graph.axisLeft.valueFormatter = PercentValueFormatter()
    }

    override val defaultAxisMaximum: Float
        get() = 30f
    override val defaultAxisMinimum: Float
        get() = -30f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gradientPositive = ResourceDrawables.getDrawable(requireContext(), R.drawable.bg_return_gradient_positive)
        gradientNegative = ResourceDrawables.getDrawable(requireContext(), R.drawable.bg_return_gradient_negative)
        positiveLineColor = ColorAttrUtils.getColorAttr(requireContext(), R.attr.color_success_main)
        negativeLineColor = ThemeColors.getColor(requireContext(), R.attr.textColorPrimary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Walk up to the enclosing statistics screen and bind to its view model
        var parent: Fragment? = parentFragment
        // When no ancestor is a StrategyStatisticsFragment the loop ends at null and bind is never
        // called, so the chart receives no data. The cast that follows cannot fail, because the
        // loop stops only on a match or on null.
        while (parent != null && parent !is StrategyStatisticsFragment) {
            parent = parent.parentFragment
        }
        (parent as StrategyStatisticsFragment?)?.let { bind(it.viewModel) }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only stop-outs are marked on this chart; days with deposits or withdrawals alone become
     * plain entries.
     */
    private fun circleTypeOf(dailyStat: DailyStat): MarkerType? {
        val isStopOut = (dailyStat.stopoutCount ?: 0) > 0
        return if (isStopOut) MarkerType.STOPOUT else null
    }

    override fun setFormattedTitle(value: Double?) {
        binding.titleTextView.text = ChartFormatter.formatValue(
            value,
            "%"
        )
    }

    /**
     * y is the day's growth and x is the list index, which the date lookup in update maps back to
     * a day.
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
                y = dailyStat.growth.toFloat(),
                marker = label
            )
        } else {
            Entry(index.toFloat(), dailyStat.growth.toFloat(), dailyStat)
        }
    }

    /**
     * The legend gets a stop-out item only when some entry is a stop-out; otherwise this method
     * leaves the legend container untouched.
     */
    private fun setupChartLegend(stopOutCount: Int) {
        if (stopOutCount > 0) {
            LegendBuilder.createChartLegend(
                binding.legend,
                listOf(MarkerType.STOPOUT to null)
            )
        }
    }

    private fun update(stats: StatisticsViewModel.StatsState) = withCells {
        val latestResult = stats.dailyStats

        // The title uses the last day's growth when there are daily stats and the strategy's total
        // profitability otherwise, converted to Double either way.
        setFormattedTitle(
            value = (if (latestResult.isNotEmpty()) {
                latestResult.lastOrNull()?.growth
            } else {
                stats.strategy.profitabilityTotal
            })?.toDouble()
        )

        val entries = latestResult.mapIndexed { index, dailyStat ->
            mapDailyStatToEntry(index, dailyStat)
        }

        setDataSet(entries, "Return")

        val stopoutCount = entries.getStopoutCount()

        setupChartLegend(stopOutCount = stopoutCount)

        // An x value is truncated to an index into the same list; an index outside it falls back
        // to the current date.
        return@withCells GraphData(entries, latestResult.isNotEmpty()) { index ->
            latestResult.getOrNull(index.toInt())?.day ?: Date()
        }
    }

    override fun addYAxes(axis: AxisConfig, minYValue: Float, maxYValue: Float) {
        super.addYAxes(axis, minYValue, maxYValue)
        // Skipped when min equals max. Otherwise the limits sit at 85% of each bound, so a range
        // of -10 to 20 puts them at -8.5 and 17.
        if (minYValue != maxYValue) {
            addLimitAndMiddleYAxes(
                axis,
                minYValue,
                maxYValue,
                limitLineMax = maxYValue * 0.85f,
                limitLineMin = minYValue * 0.85f,
                isEquity = false
            )
        }
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)

        // Both views are tagged with the runtime subclass's simple name, so each concrete chart's
        // graph and retry button carry a different tag.
        binding.graph.tag = this::class.java.simpleName
        binding.tryAgainChartButton.tag = this::class.java.simpleName

        viewModel.dailyStatsLiveData.observe(viewLifecycleOwner) { stats ->
            if (stats.field != DailyStat.Field.GROWTH) return@observe
            if (stats.dailyStats.isNotEmpty()) {
                update(stats)
            } else {
                showEmptyState()
            }
        }
    }
}
