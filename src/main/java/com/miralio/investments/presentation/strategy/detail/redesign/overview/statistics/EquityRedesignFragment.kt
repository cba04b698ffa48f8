/*
 * Draws the equity line chart on top of AbstractLineGraphRedesignFragment. bind subscribes to
 * daily stats, and onStatsLoaded ignores states for other fields. An empty stats list shows the
 * empty state; otherwise update builds the GraphData inside withCells. Each day becomes a point at
 * x = its list index with y = equity. Days with deposits, withdrawals or stopouts get a circle
 * entry that carries a marker label. onCreate resolves the gradients and line colours that the
 * chart later uses.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics

import android.os.Bundle
import android.view.View
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.BottomSheetHintDialog
import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry
import com.github.mikephil.charting.data.Entry
import java.util.Date
import unnamed.AmountFormatter
import unnamed.ThemeColors
import unnamed.ChartLegendBuilder
import unnamed.CircleType
import unnamed.ContextColorUtils
import unnamed.DailyStat
import unnamed.DrawableResolver
import unnamed.EquityMarkerFactory
import unnamed.ScreenName
import com.github.mikephil.charting.components.YAxis

class EquityRedesignFragment : AbstractLineGraphRedesignFragment() {

    private fun update(state: StatisticsViewModel.State) {
        setChartContentVisibility(true)
        withCells { buildChartState(state) }
    }

    /**
     * setFormattedTitle must run before defaultTitleText is read, so that the stored default is
     * the formatted strategy equity.
     */
    private fun buildChartState(state: StatisticsViewModel.State): AbstractLineGraphRedesignFragment.GraphData {
        val dailyStats = state.getDailyStats()
        setFormattedTitle(state.getStrategy().equity)
        defaultTitleText = binding.titleTextView.getText()

        val entries = dailyStats.mapIndexed { index, dailyStat ->
            mapDailyStatToEntry(index, dailyStat)
        }

        setDataSet(entries, "Equity")
        setupChartLegend(getStopoutCount(entries))

        // The flag marks whether any day exists, and the lambda maps a chart x position back to
        // its day.
        return AbstractLineGraphRedesignFragment.GraphData(
            entries,
            dailyStats.isNotEmpty(),
            // Resolves the day shown for a chart x position
            { x -> getDayForIndex(dailyStats, x) }
        )
    }

    override fun getDefaultAxisMinimum() = 0f

    override fun getDefaultAxisMaximum() = 1000f

    override fun addYAxes(axis: YAxis, minYValue: Float, maxYValue: Float) {
        super.addYAxes(axis, minYValue, maxYValue)
        // Limit lines are added only for a non-zero range; for min 200 and max 1000 the extra
        // values passed are 900 and 180.
        if (minYValue != maxYValue) {
            addLimitAndMiddleYAxes(axis, minYValue, maxYValue, maxYValue * 0.9f, minYValue * 0.9f, true)
        }
    }

    override fun setFormattedTitle(value: Double?) {
        // Appends a space and the currency label to the formatted amount.
        binding.titleTextView.text = AmountFormatter.formatValue(
            value,
            " " + getString(R.string.investment_start_label_currency)
        )
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)
        binding.hintButton.setOnClickListener { view -> showHintDialog(this, view) }
        // Bound to viewLifecycleOwner so updates stop when the fragment's view goes away.
        viewModel.getDailyStatsLiveData().observe(
            viewLifecycleOwner,
            { state -> onStatsLoaded(this, state) }
        )
    }

    override fun getScreenName() = ScreenName.STRATEGY_STATISTICS_EQUITY

    override fun isScreenTrackingSkipped() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is usable here because onCreate runs while the fragment is attached.
        gradientPositive = DrawableResolver.getDrawable(requireContext(), R.drawable.bg_equity_gradient)
        gradientNegative = DrawableResolver.getDrawable(requireContext(), R.drawable.bg_equity_gradient)
        positiveLineColor = ContextColorUtils.getColorAttr(requireContext(), R.attr.textColorPrimary)
        negativeLineColor = ThemeColors.getColor(requireContext(), R.attr.textColorPrimary)
    }

    /**
     * Marked days become DrawableCircleEntry with a null data slot and the marker label. Plain
     * days keep the DailyStat itself as the entry's data. For example, the fourth day gets x = 3.
     */
    private fun mapDailyStatToEntry(index: Int, dailyStat: DailyStat): Entry {
        val markerLabel = EquityMarkerFactory.createEquityMarkerLabel(requireContext(), dailyStat)
        val circleType = getCircleType(dailyStat)

        return if (circleType != null) {
            DrawableCircleEntry(
                circleType,
                index.toFloat(),
                dailyStat.equity.toFloat(),
                null,
                markerLabel
            )
        } else {
            Entry(index.toFloat(), dailyStat.equity.toFloat(), dailyStat)
        }
    }

    /**
     * Null counts are treated as zero, and combinations are checked from most to least specific.
     * For example, 1 deposit, 0 withdrawals and 2 stopouts gives DEPOSIT_WITH_STOPOUT, never
     * DEPOSIT.
     */
    private fun getCircleType(dailyStat: DailyStat): CircleType? {
        val hasDeposit = (dailyStat.getDepositCount() ?: 0) > 0
        val hasWithdrawal = (dailyStat.getWithdrawalCount() ?: 0) > 0
        val hasStopout = (dailyStat.getStopoutCount() ?: 0) > 0

        return when {
            hasDeposit && hasWithdrawal && hasStopout -> CircleType.MIXED_WITH_STOPOUT
            hasDeposit && hasStopout -> CircleType.DEPOSIT_WITH_STOPOUT
            hasWithdrawal && hasStopout -> CircleType.WITHDRAWAL_WITH_STOPOUT
            hasDeposit && hasWithdrawal -> CircleType.MIXED
            hasDeposit -> CircleType.DEPOSIT
            hasWithdrawal -> CircleType.WITHDRAWAL
            hasStopout -> CircleType.STOPOUT
            else -> null
        }
    }

    /**
     * Deposit, withdrawal and mixed always appear in the legend. Stopout is added only when the
     * count is positive, and no combined stopout types are listed.
     */
    private fun setupChartLegend(stopOutCount: Int) {
        val items = buildList {
            add(CircleType.DEPOSIT to null)
            add(CircleType.WITHDRAWAL to null)
            add(CircleType.MIXED to null)
            if (stopOutCount > 0) {
                add(CircleType.STOPOUT to null)
            }
        }

        ChartLegendBuilder.createChartLegend(
            binding.legend,
            items
        )
    }

    companion object {
        private fun onStatsLoaded(fragment: EquityRedesignFragment, state: StatisticsViewModel.State) {
            // The same LiveData can carry states for other fields, and only equity states change
            // this chart.
            if (state.getField() == DailyStat.Field.EQUITY) {
                if (!state.getDailyStats().isEmpty()) {
                    fragment.update(state)
                } else {
                    fragment.showEmptyState()
                }
            }
        }

        private fun showHintDialog(fragment: EquityRedesignFragment, view: View) {
            BottomSheetHintDialog.Companion.show(
                fragment.getChildFragmentManager(),
                fragment.getString(R.string.graphs_equity_hint_title),
                fragment.getString(R.string.graphs_equity_hint_description),
                fragment.getString(R.string.graphs_equity_update_real_time)
            )
        }

        /**
         * x is truncated, so 2.7 selects index 2. An index outside the list, such as 10 in a
         * five-day list, falls back to the current date.
         */
        fun getDayForIndex(list: List<DailyStat>, x: Float): Date {
            return list.getOrNull(x.toInt())?.day ?: Date()
        }
    }
}
