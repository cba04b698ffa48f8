/*
 * Draws a strategy's return chart on top of the shared line-graph base class, with percent labels
 * on the left axis and a default range of −30 to 30. onCreate fills the base class's gradient and
 * line-colour fields. bind wires the two hint buttons and observes the view model's daily stats
 * and low-equity alert. Only GROWTH emissions are handled: a non-empty list goes to update and an
 * empty one shows the empty state. update maps each day to a chart entry keyed by its list index,
 * flags stop-out days, sets the title and legend, and returns GraphData whose lambda maps an x
 * position back to a day.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics

import android.os.Bundle
import androidx.core.view.isVisible
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.BottomSheetHintDialog
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry
import com.miralio.investments.presentation.strategy.detail.statistics.common.fragments.AbstractGraphFragment
import com.github.mikephil.charting.data.Entry
import java.util.Date
import unnamed.AmountFormatter
import unnamed.ThemeColors
import unnamed.ChartLegendHelper
import unnamed.CircleType
import unnamed.ContextColorUtils
import unnamed.DailyStat
import androidx.appcompat.content.res.AppCompatResources
import unnamed.EquityMarkerLabelFactory
import unnamed.HelpArticles
import unnamed.HintTypes
import unnamed.ValueAxis
import unnamed.setDebounceClickListener

class ReturnChartRedesignFragment : AbstractLineGraphRedesignFragment() {

    override fun initLeftAxis() {
        super.initLeftAxis()
        binding.graph.axisLeft.valueFormatter = AbstractGraphFragment.PercentAxisFormatter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The positive case uses the success colour for the line, and the negative line uses the
        // primary text colour rather than a separate error colour.
        gradientPositive = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_return_gradient_positive)
        gradientNegative = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_return_gradient_negative)

        positiveLineColor = ContextColorUtils.getColorAttr(requireContext(), R.attr.color_success_main)
        negativeLineColor = ThemeColors.getColor(requireContext(), R.attr.textColorPrimary)
    }

    override fun setFormattedTitle(value: Double?) {
        binding.titleTextView.text = AmountFormatter.formatValue(value, "%")
    }

    /**
     * These bounds, in percent, are what this chart returns to the base class for its default axis
     * range.
     */
    override fun getDefaultAxisMaximum() = 30f

    override fun getDefaultAxisMinimum() = -30f

    override fun addYAxes(axis: ValueAxis, minYValue: Float, maxYValue: Float) {
        super.addYAxes(axis, minYValue, maxYValue)
        // A flat range, for example every value 0, gets no limit lines. Otherwise the limits sit
        // at 85% of each extreme, so max 20 and min −10 give 17 and −8.5.
        if (minYValue != maxYValue) {
            val upper = (maxYValue * 0.85f)
            val lower = (minYValue * 0.85f)
            addLimitAndMiddleYAxes(axis, minYValue, maxYValue, upper, lower, forEntriesOnly = false)
        }
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)
        // Both views are tagged with the fragment's name so that they can be told apart from the
        // same views in other charts.
        binding.graph.tag = "ReturnChartRedesignFragment"
        binding.tryAgainChartButton.tag = "ReturnChartRedesignFragment"
        binding.alertHintButton.setDebounceClickListener {
            val fragmentManager = childFragmentManager
            HintDialogFragment.show(fragmentManager, HintTypes.LOW_EQUITY_TYPE)
        }
        binding.hintButton.setDebounceClickListener {
            val fragmentManager = childFragmentManager
            val title = getString(R.string.graphs_profitability_hint_title)
            val description = getString(R.string.graphs_profitability_hint_description)
            BottomSheetHintDialog.show(fragmentManager, title, description, articleId = HelpArticles.ARTICLE_RETURN_DETAILS_2_0)
        }

        // Stats for other fields arrive on the same LiveData and are ignored here.
        viewModel.dailyStatsLiveData.observe(viewLifecycleOwner) { stats ->
            if (stats.field == DailyStat.Field.GROWTH) {
                if (stats.dailyStats.isNotEmpty()) update(stats) else showEmptyState()
            }
        }

        viewModel.lowEquityAlertLiveData.observe(viewLifecycleOwner) {
            // The alert button is shown or hidden on each emission, so a later false value hides
            // it again.
            binding.alertHintButton.isVisible = it
        }
    }

    private fun setupChartLegend(stopOutCount: Int) {
        // A stop-out entry is added to the legend only when there is at least one stop-out. With
        // zero, createChartLegend is not called at all.
        if (stopOutCount > 0) {
            val legendItems = listOf(
                Pair(CircleType.STOPOUT, null)
            )
            ChartLegendHelper.createChartLegend(binding.legend, legendItems)
        }
    }

    private fun mapDailyStatToEntry(
        index: Int,
        dailyStat: DailyStat,
    ): Entry {

        val marker = EquityMarkerLabelFactory.createEquityMarkerLabel(
            context = requireContext(),
            dailyStat = dailyStat
        )

        // Stop-out days become DrawableCircleEntry objects that carry the marker label. Every
        // other day becomes a plain Entry with its DailyStat attached as data.
        val circleType = dailyStat.getCircleType()

        return if (circleType != null) {
            DrawableCircleEntry(
                x = index.toFloat(),
                y = dailyStat.growth.toFloat(),
                marker = marker,
                circleType = circleType
            )
        } else {
            Entry(index.toFloat(), dailyStat.growth.toFloat(), dailyStat)
        }
    }

    private fun DailyStat.getCircleType(): CircleType? {
        // A null stopoutCount counts as zero, so the day gets no circle.
        return if ((stopoutCount ?: 0) > 0) {
            CircleType.STOPOUT
        } else null
    }

    private fun update(stats: StatisticsViewModel.StatsState) {
        setChartContentVisibility(visible = true)
        withCells {
            val dailyStats = stats.dailyStats

            val dataSetLabel = "Return"

            // The title shows the last day's growth. If the list has no last element, it falls
            // back to the strategy's total profitability.
            val latestValue = dailyStats.lastOrNull()?.growth ?: stats.strategy.profitabilityTotal
            setFormattedTitle(latestValue?.toDouble())
            // The text just formatted by setFormattedTitle is recorded in the base class as the
            // default title.
            setDefaultTitleText(binding.titleTextView.text)
            // The x value is the list index, so x = 3 is the fourth day in dailyStats.
            val dataEntries = dailyStats.mapIndexed { index, dailyStat ->
                mapDailyStatToEntry(index, dailyStat)
            }

            setDataSet(dataEntries, dataSetLabel)

            // The base class derives the stop-out count from the entries it has just built.
            val stopOutCount = getStopoutCount(dataEntries)

            setupChartLegend(stopOutCount)

            // Day label for an x position; falls back to the current date outside the data range
            AbstractLineGraphRedesignFragment.GraphData(dataEntries, dailyStats.isNotEmpty()) { x ->
                dailyStats.getOrNull(x.toInt())?.day ?: Date()
            }
        }
    }
}
