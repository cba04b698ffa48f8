/*
 * Draws a strategy statistic as a line chart whose filled area changes colour at every sign
 * change, and switches the views between chart, loading skeleton, error and empty states. bind
 * wires the shared view model's period label, error and loading streams to the views and calls
 * initGraph, which sets up axes, marker, listeners and touch handling. A subclass feeds data
 * through withCells, which clears the chart and derives axis bounds from the entries, and
 * setDataSet, which splits the entries into sign-coloured data sets. ChartValueSelectedListener
 * writes a touched value into the title and caption, and ChartGestureListener calls
 * applyDefaultState when the gesture ends.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsViewModel
import com.miralio.investments.presentation.strategy.detail.statistics.common.ClickableEntry
import com.miralio.investments.presentation.strategy.detail.statistics.common.DataMarker
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry
import com.miralio.investments.presentation.strategy.detail.statistics.common.fragments.AbstractGraphFragment
import com.github.mikephil.charting.data.Entry
import java.util.Date
import kotlin.math.abs
import kotlin.math.min
import unnamed.AO1
import unnamed.ThemeColors
import unnamed.BO1
import unnamed.ChartLoadingData
import unnamed.CircleType
import unnamed.LineGraphRedesignBinding
import unnamed.LineGraphRenderer
import unnamed.NumberFormatter
import unnamed.RightAxisRenderer
import unnamed.StatisticsChart
import unnamed.aC1
import unnamed.fC
import unnamed.getColorAttr
import unnamed.gone
import unnamed.js0
import unnamed.log
import unnamed.setDebounceClickListener
import unnamed.ts0
import unnamed.visible
import unnamed.vs0
import unnamed.ws0

abstract class AbstractLineGraphRedesignFragment : AbstractGraphFragment<LineGraphRedesignBinding>() {

    /**
     * Holds what a subclass's withCells callback returns; dateTransformer maps an x value to a
     * Date and backs the x axis label formatter.
     */
    data class Data(
        val entries: List<Entry>,
        val hasData: Boolean,
        val dateTransformer: (Float) -> Date,
    )

    private companion object {
        /**
         * Used by addLimitAndMiddleYAxes: a side of zero gets a limit line only when its magnitude
         * times three exceeds the other side's.
         */
        private const val MULTIPLICATION_FACTOR = 3
        /**
         * Share of the y span added as padding below the lowest and above the highest value in
         * withCells.
         */
        private const val CHART_MARGIN_RATIO = 0.1f
    }

    /**
     * Scoped to the parent fragment, so chart fragments under the same parent share one instance
     * and its refresh and period state.
     */
    val strategyStatisticsViewModel: StrategyStatisticsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val dashSize = 20f
    private val dashSizeSmall = 10f

    private val axisLineWidthValue = 1f
    /**
     * Theme colour read in onCreate and given by configure to each axis line.
     */
    var axisLineColorValue: Int = 0

    var labelColor = 0

    /**
     * Computed once on first use; the same value is the top viewport offset and the offset passed
     * to DataMarker.
     */
    private val topMargin by lazy {
        aC1.c(8f)
    }

    var defaultTitleText: CharSequence? = null

    /**
     * Read by ColorCodedDataSet.getColor each time a colour is asked for, so their current values
     * apply at draw time.
     */
    var positiveLineColor = 0
    var negativeLineColor = 0

    /**
     * Picked per data set in configure by the sign of that set's values.
     */
    var gradientPositive: Drawable? = null
    var gradientNegative: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme attributes need a context, so these colours are resolved here rather than in field
        // initialisers.
        axisLineColorValue = requireContext().getColorAttr(R.attr.color_other_divider_light)
        labelColor = requireContext().getColorAttr(R.attr.textColorSecondary)
    }


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): LineGraphRedesignBinding {
        // Hands the loading group to the base class as its activity indicator as soon as the
        // binding exists.
        return LineGraphRedesignBinding.inflate(inflater, root, attachToRoot).also {
            setActivityIndicator(it.loadingGroup)
        }
    }

    override fun isScreenTrackingSkipped(): Boolean = true

    /**
     * Called from bind; startX, startY and isVerticalScroll live in this closure and are shared
     * only with the touch listener below.
     */
    open fun initGraph() {
        binding.graph.apply {
            var isVerticalScroll: Boolean? = null
            var startX = 0f
            var startY = 0f

            description.a = false
            setNoDataText(null)
            setMaxVisibleValueCount(60)
            setViewPortOffsets(0f, topMargin, aC1.c(16f), aC1.c(28f))

            setScaleXEnabled(true)
            setScaleYEnabled(false)

            setAutoScaleMinMaxEnabled(true)
            setPinchZoom(true)
            setDoubleTapToZoomEnabled(false)

            setDrawGridBackground(false)

            legend.a = false
            setTouchEnabled(true)
            n()

            initXAxis()
            initLeftAxis()
            initRightAxis()

            val marker = DataMarker(binding.graph, topMargin)
            marker.setChartView(binding.graph)
            binding.graph.setMarker(marker)

            setOnChartValueSelectedListener(ChartValueSelectedListener(this, this@AbstractLineGraphRedesignFragment))

            setOnChartGestureListener(ChartGestureListener(this, this@AbstractLineGraphRedesignFragment))

            // keeps the parent from intercepting mostly horizontal drags on the chart
            setOnTouchListener { _, event ->
                when (event.action) {
                    // A new gesture stores its origin and forgets the earlier direction decision.
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        isVerticalScroll = null
                    }

                    MotionEvent.ACTION_UP -> {
                        isVerticalScroll = null
                    }
                }
                // The direction is decided once per gesture, on the first event that moved
                // horizontally; isVerticalScroll becomes true when horizontal travel is at least
                // vertical travel, e.g. dx 12 and dy 5 give true. A purely vertical move leaves it
                // null, so the check runs again on the next event.
                if (isVerticalScroll == null) {
                    val moveXDiff = abs(event.x - startX)
                    val moveYDiff = abs(event.y - startY)
                    if (moveXDiff > 0f) {
                        isVerticalScroll = moveXDiff >= moveYDiff
                    }
                }
                isVerticalScroll?.takeIf { it }?.let {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false leaves the event to the chart's own touch and gesture handling.
                false
            }

            setRendererRightYAxis(
                RightAxisRenderer(
                    binding.graph.viewPortHandler,
                    axisRight,
                    binding.graph.p(AO1.RIGHT),
                    requireContext()
                )
            )

        }
    }

    open fun initXAxis() {
        binding.graph.xAxis.apply {
            s = false
            r = false
            e = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
            H = 2
            c = aC1.c(4f)
            G = true
        }
    }

    open fun initLeftAxis() {
        binding.graph.axisLeft.apply {
            a = false
            s = false
            h(6, false)
            e = ThemeColors.getColor(
                requireContext(),
                R.attr.textColorSecondary
            )
            K = 2
            c = aC1.c(-5f)
            u = DashPathEffect(floatArrayOf(6f, 8f), 0f)
            g = ThemeColors.getColor(
                requireContext(),
                R.attr.textColorSecondary
            )
            h = aC1.c(0.6f)
            f = AbstractGraphFragment.ValueAxisFormatter()
        }
    }

    open fun initRightAxis() {
        binding.graph.axisRight.apply {
            s = false
            r = false
            t = false
        }
    }

    /**
     * Restores the title and caption after a touch has shown a selected value; each view keeps its
     * text when its source is null.
     */
    fun applyDefaultState() {
        defaultTitleText?.let {
            binding.titleTextView.text = it
        }
        getViewModel().selectedPeriodLabel.value?.let {
            binding.captionTextView.text = it
        }
    }

    fun withCells(callback: () -> Data) {
        val currentMin = binding.graph.axisRight.C
        val currentMax = binding.graph.axisRight.B
        val graph = binding.graph
        // drop the current data and any highlighted value before drawing the new cells
        graph.b = null
        graph.I = false
        graph.J = null
        graph.w.c = null
        graph.invalidate()
        graph.g(null, true)
        // The callback runs only after the old data is dropped, so it can refill the chart through
        // setDataSet.
        val graphData = callback.invoke()
        val xAxisValueFormatter =
            AbstractGraphFragment.DateAxisFormatter(graphData.dateTransformer)

        val items = graphData.entries

        val minX = items.minByOrNull { it.x }?.x ?: 0f
        val maxX = items.maxByOrNull { it.x }?.x ?: 0f
        val minY = items.minByOrNull { it.y }?.y ?: 0f
        val adaptiveMarginValue = ((items.maxByOrNull { it.y }?.y ?: 0f) - minY) * CHART_MARGIN_RATIO
        // min(0f, …) keeps the lower bound at or below zero; e.g. y from 10 to 60 gives margin 5,
        // lower bound 0 − 5 = −5 and upper bound 60 + 5 = 65. With no entries every bound is 0.
        val minYValue = min(0f, items.minByOrNull { it.y }?.y ?: 0f) - adaptiveMarginValue
        val maxYValue = (items.maxByOrNull { it.y }?.y ?: 0f) + adaptiveMarginValue

        log("DAILY STAT: xMin={}, xMax={}, yMin={}, yMax={}", minX, maxX, minYValue, maxYValue)
        graph.xAxis.apply {
            x = 1f
            o = 1f
            p = true
            g(minX)
            f(maxX)
            f = xAxisValueFormatter
            h(3, true)
        }

        graph.axisRight.apply {
            v.clear()
            g(minYValue)
            f(maxYValue)

            // Fallback chain: if C and B both read 0 after g and f get the computed bounds, the
            // values captured before clearing are put back, and if those are zero too, the
            // subclass defaults are used.
            if (C == 0f && B == 0f) {
                g(currentMin)
                f(currentMax)
            }

            if (C == 0f && B == 0f) {
                g(getDefaultAxisMinimum())
                f(getDefaultAxisMaximum())
            }

            f = AbstractGraphFragment.ValueAxisFormatter()
            o = 1f
            p = true

            addYAxes(this, minYValue, maxYValue)
        }

        graph.setRenderer(LineGraphRenderer(binding.graph))
    }


    /**
     * Subclasses may override this to add their own lines; the default adds one short-dash line at
     * 0 labelled "0".
     */
    open fun addYAxes(axis: BO1, minYValue: Float, maxYValue: Float) {
        axis.a(
            js0(
                0f,
                "0",
            ).configure(dashSizeSmall)
        )
    }


    /**
     * Styles an axis line with equal dash and gap lengths, 20 by default and 10 from addYAxes, and
     * takes axisLineColorValue and labelColor for its colours.
     */
    fun js0.configure(dashSize: Float = this@AbstractLineGraphRedesignFragment.dashSize): js0 {
        k = DashPathEffect(floatArrayOf(dashSize, dashSize), 0f)
        h = axisLineColorValue
        // line width is kept between 0.2 and 12
        g = aC1.c(axisLineWidthValue.coerceIn(0.2f, 12f))
        e = labelColor
        d = aC1.c(11f)
        return this
    }

    /**
     * Adds exactly two lines per call. Example: min −10, max 100 gives 30 > 100 false, so a line
     * at topDrawYValue × 0.5, and 300 > 10 true, so a line at topDrawYValue; min −50, max 100
     * gives lines at bottomDrawYValue and topDrawYValue.
     */
    fun addLimitAndMiddleYAxes(
        axis: BO1,
        minYValue: Float,
        maxYValue: Float,
        topDrawYValue: Float,
        bottomDrawYValue: Float,
        compactFormat: Boolean,
    ) {
        // a large enough negative part gets a limit line at the bottom, otherwise a line in the middle of the top part
        if (minYValue < 0 && abs(minYValue) * MULTIPLICATION_FACTOR > maxYValue) {
            axis.a(
                js0(
                    bottomDrawYValue,
                    formatAxisLabel(bottomDrawYValue, compactFormat),
                ).configure()
            )
        } else {
            axis.a(
                js0(
                    (topDrawYValue * 0.5f),
                    formatAxisLabel((topDrawYValue * 0.5f), compactFormat),
                ).configure()
            )
        }

        // a large enough positive part gets a limit line at the top, otherwise a line in the middle of the bottom part
        if (maxYValue > 0 && maxYValue * MULTIPLICATION_FACTOR > abs(minYValue)) {
            axis.a(
                js0(
                    topDrawYValue,
                    formatAxisLabel(topDrawYValue, compactFormat),
                ).configure()
            )
        } else {
            axis.a(
                js0(
                    (bottomDrawYValue * 0.5f),
                    formatAxisLabel((bottomDrawYValue * 0.5f), compactFormat),
                ).configure()
            )
        }
    }

    /**
     * Compact labels go through NumberFormatter.compactNumber; otherwise the value is truncated
     * toward zero, e.g. 12.7 gives "12" and −0.5 gives "0".
     */
    private fun formatAxisLabel(value: Float, shortFormula: Boolean): String {
        return if (shortFormula) {
            NumberFormatter.compactNumber(value)
        } else {
            value.toInt().toString()
        }
    }

    /**
     * Subclasses render the selected y value into the title; ChartValueSelectedListener calls this
     * with the touched entry's y.
     */
    abstract fun setFormattedTitle(value: Double?)

    /**
     * Shows either the title and chart or the retry button, message and empty background; the
     * graph becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    fun setChartContentVisibility(visible: Boolean) {
        with(binding) {
            titleGroup.visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            tryAgainChartButton.visibility = if (!visible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            statsNoDataErrorText.visibility = if (!visible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            chartEmptyBackground.visibility = if (!visible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            graph.visibility = if (!visible) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Only EQUITY gets the equity message; any other field gets the profitability one. Retry
     * refreshes the shared view model.
     */
    private fun showErrorState(statisticType: StatisticsChart.Field) {
        val errorText = if (statisticType == StatisticsChart.Field.EQUITY) {
            getString(R.string.graphs_equity_chart_error_loading)
        } else {
            getString(R.string.graphs_profitability_chart_error_loading)
        }
        setChartContentVisibility(false)
        binding.statsNoDataErrorText.text = errorText
        binding.tryAgainChartButton.text = getString(R.string.button_try_again)
        binding.tryAgainChartButton.setDebounceClickListener {
            strategyStatisticsViewModel.refresh()
            strategyStatisticsViewModel.logTryAgainClick()
        }
    }


    override fun bind(viewModel: StrategyStatisticsViewModel) {
        super.bind(viewModel)
        initGraph()

        // Each new period label makes the caption visible again, undoing the gone() from
        // showEmptyState.
        viewModel.selectedPeriodLabel.observe(viewLifecycleOwner) {
            binding.captionTextView.visible()
            binding.captionTextView.text = it
        }

        // The error stream is shared by sibling charts, so each fragment reacts only to its own
        // field: EQUITY for EquityRedesignFragment, GROWTH for ReturnChartRedesignFragment. When
        // shouldShow is true, statisticType equals a constant, so the !! cannot fail.
        viewModel.errorLoadingChart.observe(viewLifecycleOwner) { statisticType ->
            val shouldShow =
                statisticType == StatisticsChart.Field.EQUITY && this is EquityRedesignFragment ||
                    statisticType == StatisticsChart.Field.GROWTH && this is ReturnChartRedesignFragment
            if (shouldShow) {
                showErrorState(statisticType!!)
            }
        }

        viewModel.chartLoadingLiveData.observe(viewLifecycleOwner) { loadingData ->
            updateLoadingStateData(loadingData = loadingData!!)
        }
    }

    /**
     * Any loading update hides the error and empty views; shouldShowContent then picks between the
     * real title and graph and the skeletons with the loading background.
     */
    private fun updateLoadingStateData(loadingData: ChartLoadingData) {
        with(binding) {
            tryAgainChartButton.visibility = View.GONE
            statsNoDataErrorText.visibility = View.GONE
            chartEmptyBackground.visibility = View.GONE

            loadingTextView.text = loadingData.title
            graph.visibility = if (loadingData.shouldShowContent) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            titleGroup.isVisible = loadingData.shouldShowContent
            graph.isInvisible = !loadingData.shouldShowContent

            titleSkeletonView.isVisible = !loadingData.shouldShowContent
            captionSkeletonView.isVisible = !loadingData.shouldShowContent
            loadingChartBackground.isVisible = !loadingData.shouldShowContent
        }

    }

    /**
     * Retry here does not refresh but selects the three-month period, allowing cached data.
     */
    fun showEmptyState() {
        setChartContentVisibility(false)
        binding.captionTextView.gone()
        binding.statsNoDataErrorText.text = getString(R.string.graphs_no_data)
        binding.tryAgainChartButton.text = getString(R.string.button_try_again)
        binding.tryAgainChartButton.setDebounceClickListener {
            strategyStatisticsViewModel.onSelectPeriod(
                StrategyStatisticsViewModel.Period.THREE_MONTHS,
                canUseCache = true
            )
            strategyStatisticsViewModel.logResetClick()
        }
    }

    /**
     * Old values are cleared before the new data object replaces them; entries must not be empty
     * because prepareDataSets reads the first one.
     */
    fun setDataSet(entries: List<Entry>, label: String) {
        if (binding.graph.data != null && binding.graph.data.dataSetCount > 0) {
            (binding.graph.data as ts0).clearValues()
        }

        val sets = prepareDataSets(entries, label)
        val data = fC(sets).apply {
            setValueTextSize(10f)
        }

        binding.graph.apply {
            this.data = data
            n()
            a()
        }
    }

    abstract fun getDefaultAxisMinimum(): Float

    abstract fun getDefaultAxisMaximum(): Float

    /**
     * Each set is drawn linear without circles or values, depends on the right axis, and gets the
     * fill matching its sign.
     */
    private fun configure(dataSet: ColorCodedDataSet, isPositive: Boolean) = dataSet.apply {
        setMode(vs0.LINEAR)
        setAxisDependency(AO1.RIGHT)
        setLineWidth(1.5f)
        setDrawValues(false)
        setDrawCircles(false)
        setHighLightColor(Color.GRAY)
        setColors(Color.WHITE, Color.BLACK)
        setHighlightLineWidth(0.7f)
        setDrawHorizontalHighlightIndicator(false)
        setDrawFilled(true)
        setFillDrawable(if (isPositive) gradientPositive else gradientNegative)
    }

    // splits the entries into data sets at every sign change, joined by a point on the zero line
    private fun prepareDataSets(graphEntries: List<Entry>, title: String): List<ColorCodedDataSet> {
        // graphEntries must not be empty, since first() throws NoSuchElementException; a y of
        // exactly zero counts as positive.
        var isPositive = graphEntries.first().y >= 0.0f
        val result = mutableListOf<ColorCodedDataSet>()
        result.add(
            ColorCodedDataSet(
                requireContext(),
                mutableListOf(),
                title
            )
        )
        // The fold starts with the first entry as both prev and next, so that entry lands in the
        // first set through the same-sign branch.
        graphEntries.fold(graphEntries.first()) { prev, next ->
            val nextIsPositive = next.y >= 0.0f
            if (isPositive == nextIsPositive) {
                result.last().addEntry(next)
            } else {
                // Example: prev (0, 2), next (2, −2) gives connectX 1; the old set ends at (1, 0),
                // the new one starts at (1, −0.00001) then (2, −2). The negative side sits just
                // below zero so getColor's y < 0 check colours it negative, and no joining point
                // is added on a side whose own point is already zero.
                val connectX = calcConnectXValue(prev, next)
                if (prev.y != 0f) {
                    val connectY = if (nextIsPositive) -0.00001f else 0.0f
                    result.last().addEntry(ClickableEntry(connectX, connectY, false))
                }
                result.add(
                    ColorCodedDataSet(
                        requireContext(),
                        mutableListOf(),
                        title
                    )
                )
                if (next.y != 0f) {
                    val connectY = if (nextIsPositive) 0.0f else -0.00001f
                    result.last().addEntry(ClickableEntry(connectX, connectY, false))
                }
                result.last().addEntry(next)
                // A set is configured only once its sign is final; the last set is configured
                // after the fold.
                configure(result[result.size - 2], isPositive)
            }
            isPositive = nextIsPositive
            next
        }
        configure(result.last(), isPositive)
        return result
    }



    /**
     * Linear interpolation of the x where the segment crosses y = 0; it is called only on a sign
     * change, so second.y − first.y is never zero there.
     */
    private fun calcConnectXValue(first: Entry, second: Entry): Float {
        return (-first.y / (second.y - first.y)) * (second.x - first.x) + first.x
    }



    /**
     * Inner, so getColor reads the fragment's current line colours; each entry is coloured by its
     * own y, with zero counted as positive.
     */
    inner class ColorCodedDataSet(
        val context: Context,
        yVals: List<Entry>,
        label: String
    ) : ws0(yVals, label) {

        override fun getColor(index: Int): Int = when {
            this.mValues[index].y < 0f -> negativeLineColor
            else -> positiveLineColor
        }
    }

    /**
     * Counts only DrawableCircleEntry items whose circle type is one of the four stopout types;
     * other entries are ignored.
     */
    fun List<Entry>.getStopoutCount(): Int {
        return filterIsInstance<DrawableCircleEntry>()
            .count { it.circleType == CircleType.STOPOUT ||
                it.circleType == CircleType.MIXED_WITH_STOPOUT ||
                it.circleType == CircleType.DEPOSIT_WITH_STOPOUT ||
                it.circleType == CircleType.WITHDRAWAL_WITH_STOPOUT
            }
    }
}
