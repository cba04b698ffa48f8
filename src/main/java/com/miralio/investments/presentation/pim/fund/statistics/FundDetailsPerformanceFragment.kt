/*
 * Shows a fund's cumulative-return chart with a timeframe picker, and switches the screen between
 * data, no-data, error and stop-out states as the view model's LiveData values arrive. The bind
 * step wires everything up: it attaches the touch listener, registers the observers, configures
 * the chart and installs the timeframe adapter. Each emission of the selected period triggers a
 * reload. The reloaded stats then drive the chart and the text views. A touch listener on the root
 * lets the chart keep horizontal drags by asking parent views not to intercept them.
 */
package com.miralio.investments.presentation.pim.fund.statistics

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investor.charts.ChartView
import com.miralio.investor.charts.ChartView.ChartType
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import unnamed.ChartDataPoint
import unnamed.ChartThemes
import unnamed.ChartTouchListener
import unnamed.FundDetailsPerformanceBinding
import unnamed.FundDetailsPerformanceViewModel
import unnamed.ReturnStats
import unnamed.Timeframe
import unnamed.TimeframesAdapter
import unnamed.contains
import unnamed.setDebounceClickListener

@SuppressLint("ClickableViewAccessibility")
@AndroidEntryPoint
class FundDetailsPerformanceFragment : Hilt_FundDetailsPerformanceFragment<FundDetailsPerformanceViewModel, FundDetailsPerformanceBinding>() {

    override val viewModel: FundDetailsPerformanceViewModel by viewModels()

    lateinit var adapter: TimeframesAdapter

    /**
     * Runs for every touch event the root view passes on and always returns false, so it never
     * consumes the event. Its only effect is requesting or releasing parent interception while the
     * finger is over a touch-enabled chart.
     */
    private val interceptTouchEventListener = object : (MotionEvent) -> Boolean {

        // Coordinates of the last ACTION_DOWN over the chart, reset to -1 after ACTION_UP.
        private var xStart: Float = -1f
        private var yStart: Float = -1f

        override fun invoke(event: MotionEvent): Boolean {

            if (binding.root.isMotionEventInChartView(event)) {
                val actionMasked = event.actionMasked
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        xStart = event.x
                        yStart = event.y
                    }
                    else -> {
                        // Mostly horizontal movement keeps parents from intercepting, and mostly
                        // vertical movement lets them. For example, a down at (100, 200) and a
                        // move to (130, 210) give dx 30 > dy 10, so interception is disallowed.
                        val intercept: Boolean = abs(event.x - xStart) > abs(event.y - yStart)
                        binding.root.requestDisallowInterceptTouchEvent(intercept)
                        // ACTION_UP also passes through the check above before the start point is
                        // cleared.
                        if (actionMasked == MotionEvent.ACTION_UP) {
                            xStart = -1f
                            yStart = -1f
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Error text and empty background are the inverse of the chart content. The chart uses
     * isInvisible, which keeps its layout space, while the other views use isVisible and collapse
     * when hidden.
     */
    private fun setChartContentVisibility(isVisible: Boolean) {
        with(binding) {
            statsNoDataErrorText.isVisible = !isVisible
            chartEmptyBackground.isVisible = !isVisible
            statsUpdateFrequencyText.isVisible = isVisible
            statsValueText.isVisible = isVisible
            chartTypeText.isVisible = isVisible
            chartView.isInvisible = !isVisible
            box.isVisible = isVisible
            dateFromText.isVisible = isVisible
            dateToText.isVisible = isVisible
            dateFromToText.isVisible = isVisible
        }
    }

    /**
     * Null stats, null items or an empty list all put the chart into its empty state and hide the
     * update-frequency text. Otherwise each item becomes a ChartDataPoint that keeps its
     * selectable flag. invalidate() then requests a redraw either way.
     */
    private fun setChartData(chartView: ChartView, returnStats: ReturnStats?) {
        val items = returnStats?.items

        if (returnStats != null && items != null && items.isNotEmpty()) {
            chartView.setEmptyState(false)
            chartView.setDataPoints(items.map { statsPointData ->
                ChartDataPoint(statsPointData.value, statsPointData.date, isSelectable = statsPointData.isSelectable)
            })
            binding.statsUpdateFrequencyText.isVisible = true
        } else {
            chartView.setEmptyState(true)
            binding.statsUpdateFrequencyText.isVisible = false
        }

        chartView.invalidate()
    }

    /**
     * A stop-out date replaces the update-frequency text with the stop-out widget. For this reason
     * it must run after any code that shows that text.
     */
    private fun setStopOutVisibility(returnStats: ReturnStats?) {
        val stopOutDate = returnStats?.totals?.stopOutDate

        if (stopOutDate != null) {
            binding.stopOutWidget.setData(stopOutDate)
            binding.stopOutWidget.isVisible = true
            binding.statsUpdateFrequencyText.isVisible = false
        } else {
            binding.stopOutWidget.isVisible = false
        }
    }

    override fun bind(viewModel: FundDetailsPerformanceViewModel) {
        binding.root.interceptTouchEventListener = interceptTouchEventListener
        binding.aboutCumulativeReturnWidget.onMoreDetailsClickListener = { viewModel.onReturnMoreDetailsClicked() }

        viewModel.dateTitle.observe(viewLifecycleOwner) {
            binding.dateFromToText.text = it
        }

        viewModel.percentTitle.observe(viewLifecycleOwner) {
            binding.statsValueText.isVisible = true
            binding.statsValueText.text = it
        }

        viewModel.dateFromToText.observe(viewLifecycleOwner) { timestamps ->
            binding.box.isVisible = true
            binding.dateFromToText.text = timestamps
        }

        viewModel.periodFromToText.observe(viewLifecycleOwner) {
            binding.dateFromText.text = it.first
            binding.dateToText.text = it.second
        }

        viewModel.allocationType.observe(viewLifecycleOwner) {
            binding.aboutCumulativeReturnWidget.customizeDescription(it)
            binding.alertPerformanceDisclaimer.setDescription(
                getString(R.string.fund_details_statistics_about_cumulative_return_strategy_disclaimer)
            )
        }

        binding.chartView.setChartType(ChartType.RETURN_CHART)
        binding.chartView.setMultiSelectionEnabled(true)

        val theme = ChartThemes.getDefaultTheme(requireContext(), ChartType.RETURN_CHART)
        binding.chartView.setTheme(theme)

        // The click callback reads the lateinit adapter, which is assigned in also() before any
        // click can arrive. The callback both reports the period and marks it selected, and the
        // first selection is Timeframe.ALL.
        binding.timeframesRecycler.adapter = TimeframesAdapter { period ->
            viewModel.onPeriodSelected(period)
            adapter.setSelectedItem(period)
        }.also {
            adapter = it
            it.setSelectedItem(Timeframe.ALL)
        }

        viewModel.dailyReturnStats.observe(viewLifecycleOwner) {
            when {
                // Both branches hide the content and the retry text. They differ only in the
                // message shown.
                it?.items.isNullOrEmpty() -> with(binding) {
                    chartView.setEmptyState(true, ChartType.RETURN_CHART)

                    // With the ALL timeframe and no totals value, the fund is treated as having no
                    // history yet and gets the "chart will appear here" text. Any other period, or
                    // ALL with totals present, gets the no-data error text instead.
                    if (viewModel.selectedPeriodValue == Timeframe.ALL && it?.totals?.value == null) {
                        // Hide all content, except empty chart background
                        setChartContentVisibility(false)
                        tryAgainChartTextView.isVisible = false
                        statsNoDataErrorText.setText(R.string.fund_details_chart_will_appear_here)
                    } else {
                        setChartContentVisibility(false)
                        tryAgainChartTextView.isVisible = false
                        statsNoDataErrorText.setText(R.string.fund_details_statistics_return_no_data_error)
                    }
                }
                else -> with(binding) {
                    setChartData(chartView, it)
                    setChartContentVisibility(true)
                    statsUpdateFrequencyText.isVisible = true
                    setStopOutVisibility(it)
                    tryAgainChartTextView.isVisible = false
                    statsNoDataErrorText.isVisible = false

                    dateFromToText.isVisible = true
                    statsValueText.isVisible = true
                    chartTypeText.isVisible = true
                    box.isVisible = true
                }
            }
        }

        // The visible-values count is applied only once the chart holds data.
        viewModel.lineChartVisibleValuesCount.observe(viewLifecycleOwner) {
            if (!binding.chartView.isEmpty) binding.chartView.setVisibleValuesCount(it)
        }

        // Any load error hides the chart content and offers the retry text with the loading-error
        // message.
        viewModel.errorLoadingChart.observe(viewLifecycleOwner) {
            setChartContentVisibility(false)
            binding.tryAgainChartTextView.isVisible = true
            binding.statsNoDataErrorText.setText(R.string.fund_details_performance_chart_error_loading)
        }

        // Every period emission, including the first, starts a load, whose result arrives through
        // dailyReturnStats.
        viewModel.selectedPeriod.observe(viewLifecycleOwner) { period ->
            viewModel.loadReturnStats(period)
        }

        binding.chartView.setChartTouchListener(object : ChartTouchListener {
            override fun onChartDataPointsSelected(firstDataPoint: ChartDataPoint?, secondDataPoint: ChartDataPoint?) {
                // Multi-selection is enabled, and both selected points reach the view model.
                viewModel.setDailyReturnChartSelectedPoints(firstDataPoint, secondDataPoint)
            }

            override fun onOneFingerTouchEvent() {
                super.onOneFingerTouchEvent()
                viewModel.trackOneFingerTouchEvent()
            }
        })

        // Retrying calls loadReturnStats with no period argument, unlike the period observer
        // above.
        binding.tryAgainChartTextView.setDebounceClickListener {
            viewModel.loadReturnStats()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): FundDetailsPerformanceBinding {
        // attachToRoot is ignored and false is always passed, so the fragment machinery attaches
        // the view.
        return FundDetailsPerformanceBinding.inflate(inflater, root, false)
    }

    /**
     * This fragment always opts out of screen tracking.
     */
    override fun isScreenTrackingSkipped() = true

    companion object {
        // Finds a touch-enabled chart under the event in this view's hierarchy
        private fun View.isMotionEventInChartView(event: MotionEvent): Boolean {
            // The search is depth-first through children and stops at the first match. A chart
            // under the event with touches disabled yields false here, so the search continues
            // with its siblings.
            if (this is ViewGroup) {
                children.forEach {
                    if (it.isMotionEventInChartView(event)) {
                        return true
                    }
                }
            } else if (this is ChartView && this.contains(event)) {
                return this.isTouchesEnabled
            }
            return false
        }

        /**
         * Creates the fragment with no arguments, and all data comes from the view model.
         */
        fun newInstance(): FundDetailsPerformanceFragment {
            return FundDetailsPerformanceFragment()
        }
    }
}
