/*
 * Draws a statistics line chart from a view model shared with the parent fragment, colouring and
 * filling the series differently above and below zero. bind() calls initGraph() once to set up
 * axes, marker, selection and touch handling, then observes the period label and chart errors.
 * withCells() clears the chart, pulls a GraphData from its callback and fixes axis bounds from it,
 * so data given to setDataSet() before withCells() is wiped by its clear(). setDataSet() splits
 * entries at each zero crossing into separate data sets. The error and empty states swap the chart
 * for a message and a button wired back to the view model.
 */
package com.miralio.investments.presentation.strategy.detail.statistics.common.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import com.miralio.investments.presentation.strategy.detail.statistics.common.ClickableEntry
import com.miralio.investments.presentation.strategy.detail.statistics.common.DataMarker
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.util.Date
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.reflect.KClass
import unnamed.Logger
import unnamed.ChartGestureListener as ChartGestureListenerAdapter
import unnamed.ChartType
import unnamed.CircleType
import unnamed.ColorAttrUtils
import unnamed.NumberFormatter
import unnamed.StatisticsGraphBinding
import unnamed.StatisticsLineChartRenderer
import com.github.mikephil.charting.data.LineData
import unnamed.StatisticsYAxisRenderer
import unnamed.ThemeColors
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.visible

/**
 * Subclasses supply title formatting and default Y bounds, and may override axis setup and
 * addYAxes.
 */
abstract class AbstractLineGraphFragment<T : StatisticsViewModel>(viewModelType: KClass<out T>) :
    AbstractGraphFragment<StatisticsGraphBinding>() {

    private companion object {
        /**
         * Fraction of the Y span added below the minimum and above the maximum in withCells.
         */
        private const val CHART_MARGIN_RATIO = 0.1f
        /**
         * Ratio that decides in addLimitAndMiddleYAxes whether one side of zero dominates the
         * other.
         */
        private const val MULTIPLICATION_FACTOR = 3

        /**
         * Without compact formatting the value is truncated toward zero, so 2.9 gives "2" and -2.9
         * gives "-2".
         */
        private fun formatAxisValue(value: Float, formatNumber: Boolean): String =
            if (formatNumber) NumberFormatter.compactNumber(value) else value.toInt().toString()
    }

    /**
     * The same pixel offset is used as the top viewport offset and handed to DataMarker, so both
     * agree on where plotting starts.
     */
    private val topMargin: Float by lazy { Utils.convertDpToPixel(58f) }

    /**
     * Resolved from the parent fragment's store, so it is shared with the parent; first access
     * throws if there is no parent fragment.
     */
    val strategyStatisticsViewModel: T by createViewModelLazy(viewModelType, { requireParentFragment().viewModelStore })

    /**
     * Dash length for the zero line added by addYAxes; dashSize is the default for the other limit
     * lines.
     */
    private val dashSizeSmall: Float = 10f
    private val dashSize: Float = 20f

    /**
     * Picked per segment by configure according to its sign.
     */
    var gradientPositive: Drawable? = null
    var gradientNegative: Drawable? = null

    /**
     * Stay 0 until onCreate resolves them from the theme; LimitLine.configure reads them.
     */
    var axisLineColorValue: Int = 0
    var labelColor: Int = 0
    private val axisLineWidthValue = 1f
    /**
     * Read by ColoredLineDataSet.getColor for every point, so they apply per entry.
     */
    var positiveLineColor: Int = 0
    var negativeLineColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        axisLineColorValue = ColorAttrUtils.getColorAttr(requireContext(), R.attr.color_other_divider_light)
        labelColor = ColorAttrUtils.getColorAttr(requireContext(), R.attr.textColorSecondary)
    }

    /**
     * Linear interpolation of the x where segment p1-p2 meets y = 0; p1 = (2, 4), p2 = (4, -4)
     * gives 2 + 0.5 * 2 = 3. Only called when the signs differ, so p2.y - p1.y is never zero.
     */
    private fun calcConnectXValue(p1: Entry, p2: Entry): Float =
        (p1.x + (-p1.y / (p2.y - p1.y)) * (p2.x - p1.x))

    /**
     * Fill drawable is chosen by sign; values and circles are hidden and the set draws against the
     * right axis.
     */
    private fun configure(dataSet: ColoredLineDataSet, isPositive: Boolean): ColoredLineDataSet {
        return dataSet.
        apply {
            mode = LineDataSet.Mode.LINEAR
            axisDependency = AxisDependency.RIGHT
            lineWidth = 1.5f
            setDrawValues(false)
            setDrawCircles(false)
            highLightColor = Color.GRAY
            setColors(Color.WHITE, Color.BLACK)
            highlightLineWidth = 0.7f
            setDrawHorizontalHighlightIndicator(false)

            setDrawFilled(true)
            fillDrawable = if (isPositive) gradientPositive else gradientNegative
        }
    }

    /**
     * Throws on an empty list because of entries.first(); zero counts as positive. When the sign
     * flips, the open set gets a closing point at the crossing x and a new set opens with a point
     * at the same x, so the segments meet. For (0, 2) then (1, -2) the crossing is 0.5: the
     * positive set ends at (0.5, 0) and the negative set starts at (0.5, -0.00001), so getColor
     * gives each bridge point its own set's colour.
     */
    private fun prepareDataSets(entries: List<Entry>, label: String): List<ColoredLineDataSet> {
        val isPositive: (Float) -> Boolean = { it >= 0 }
        // Sign of the set currently being filled.
        var lastCland = isPositive(entries.first().y)
        val result = mutableListOf(ColoredLineDataSet(requireContext(), mutableListOf<Entry>(), label))
        var lastEntry = entries.first()
        entries.forEach { newEntry ->
            when {
                isPositive(newEntry.y) == lastCland -> result.last().addEntry(newEntry)
                else -> {
                    val connectX = calcConnectXValue(lastEntry, newEntry)
                    // A closing point is skipped when the previous entry already sits on zero.
                    if (lastEntry.y != 0F) {
                        result.last().addEntry(ClickableEntry(connectX, if (isPositive(newEntry.y)) -0.00001F else 0F, false))
                    }
                    result.add(ColoredLineDataSet(requireContext(), mutableListOf<Entry>(), label))
                    if (newEntry.y != 0F) {
                        result.last().addEntry(ClickableEntry(connectX, if (isPositive(newEntry.y)) 0F else -0.00001F, false))
                    }
                    result.last().addEntry(newEntry)

                    // A set is configured once it is closed, using the sign it was filled with;
                    // the last set is configured after the loop.
                    configure(result[result.lastIndex - 1], lastCland)
                    lastCland = isPositive(newEntry.y)
                }
            }
            lastEntry = newEntry
        }
        configure(result.last(), lastCland)

        return result
    }

    /**
     * The try-again listener is set again on each call; it reloads and records the click.
     */
    private fun showErrorState(field: ChartType.Kind) {
        val errorDescription = when (field) {
            ChartType.Kind.EQUITY -> getString(R.string.graphs_equity_chart_error_loading)
            else -> getString(R.string.graphs_profitability_chart_error_loading)
        }
        setChartContentVisibility(false)
        binding.statsNoDataErrorText.text = errorDescription

        binding.tryAgainChartButton.text = getString(R.string.button_try_again)
        binding.tryAgainChartButton.setDebounceClickListener {
            strategyStatisticsViewModel.refresh()
            strategyStatisticsViewModel.logTryAgainClick()
        }
    }

    /**
     * Colour is decided per entry by the sign of y, which is why the bridge points carry -0.00001
     * instead of 0 on the negative side.
     */
    inner class ColoredLineDataSet(
        val context: Context,
        yVals: List<Entry>,
        label: String
    ): LineDataSet(yVals, label) {

        override fun getColor(index: Int): Int {
            return if (values[index].y < 0 ) negativeLineColor else positiveLineColor
        }
    }

    /**
     * Runs from bind() before any data is set.
     */
    open fun initGraph(): Unit = with(binding.graph) {
        description.isEnabled = false
        setNoDataText(null)
        setMaxVisibleValueCount(60)
        // Offsets are left 0, top topMargin, right 16dp and bottom 28dp.
        setViewPortOffsets(0f, topMargin, Utils.convertDpToPixel(16f), Utils.convertDpToPixel(28f))

        isScaleXEnabled = true
        isScaleYEnabled = false

        isAutoScaleMinMaxEnabled = true
        setPinchZoom(true)
        isDoubleTapToZoomEnabled = false

        setDrawGridBackground(false)

        legend.isEnabled = false
        setTouchEnabled(true)
        notifyDataSetChanged()

        initXAxis()
        initLeftAxis()
        initRightAxis()

        val dataMarker: DataMarker = DataMarker(binding.graph, topMargin)
        dataMarker.chartView = this
        marker = dataMarker

        // Touch state captured by the listener below and reused across gestures on this chart.
        var prevX = 0f
        var prevY = 0f
        var isHorizontal: Boolean? = null
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // The caption uses the X axis formatter, which withCells sets to a date formatter; the
            // title comes from the entry's y.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e ?: return
                val caption = binding.graph.xAxis.valueFormatter.getFormattedValue(e.x)
                setFormattedTitle(e.y.toDouble())
                binding.captionTextView.text = caption.trim()
            }

            override fun onNothingSelected() { }
        })
        setOnChartGestureListener(object : ChartGestureListenerAdapter {
            // Panning removes the highlight without calling the selection listener.
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                binding.graph.highlightValue(null, false)
            }
        })
        // Once a drag is recognised as horizontal, keep the parent from intercepting it
        setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_UP -> isHorizontal = null
                MotionEvent.ACTION_DOWN -> {
                    prevX = event.x
                    prevY = event.y
                    isHorizontal = null
                }
            }

            // ACTION_DOWN sets prevX and prevY, so dx is 0 and the direction stays undecided until
            // the finger moves sideways. A move of dx = 5, dy = 3 marks the gesture horizontal; dx
            // = 2, dy = 6 marks it vertical for the rest of the gesture.
            if (isHorizontal == null) {
                val dx: Float = abs(event.x - prevX)
                val dy: Float = abs(event.y - prevY)
                if (dx > 0f ) {
                    isHorizontal = dx >= dy
                }
            }

            if (isHorizontal == true) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }

            // Returning false leaves the chart's own touch handling in place.
            false
        }

        // Swaps in the custom renderer for the right axis, which is the axis the data sets depend
        // on.
        viewPortHandler.also { viewPortHandler ->
            rendererRightYAxis =
                StatisticsYAxisRenderer(
                    viewPortHandler,
                    axisRight,
                    getTransformer(AxisDependency.RIGHT),
                    requireContext(),
                    )
        }
    }

    open fun initLeftAxis() {
        val axisLeft = binding.graph.axisLeft

        // Disabled, so its styling only shows if a subclass enables it.
        axisLeft.isEnabled = false
        axisLeft.setDrawAxisLine(false)
        axisLeft.labelCount = 6
        axisLeft.textColor = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        axisLeft.yOffset = -5f
        axisLeft.enableGridDashedLine(6f, 8f, 0f)
        axisLeft.gridColor = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
        axisLeft.gridLineWidth = .6f
        axisLeft.valueFormatter = AmountValueFormatter()
    }

    /**
     * The right axis carries the data but draws no line, grid or labels; visible levels come from
     * limit lines.
     */
    open fun initRightAxis() {
        val axisRight = binding.graph.axisRight
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(false)
        axisRight.setDrawLabels(false)
    }

    open fun initXAxis() {
        val xAxis = binding.graph.xAxis

        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.textColor = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.yOffset = 4f
        // Shifts the first and last labels inward so they are not clipped at the edges.
        xAxis.setAvoidFirstLastClipping(true)

    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, rootView: View?): StatisticsGraphBinding {
        return StatisticsGraphBinding.inflate(inflater, parent, attachToParent).also {
            // Registers the indicator as soon as the layout is inflated.
            setActivityIndicator(it.activityIndicator)
        }
    }

    open fun addYAxes(axis: YAxis, minYValue: Float, maxYValue: Float) {
        // Default adds only the zero line; subclasses can override and call
        // addLimitAndMiddleYAxes.
        axis.addLimitLine(LimitLine(0f, "0").configure(dashSizeSmall)) // Shows only zero line
    }

    fun setDataSet(entries: List<Entry>, label: String) {
        // Old values are cleared before new sets are built; an empty entries list throws in
        // prepareDataSets.
        if (binding.graph.data?.dataSetCount ?: 0 > 0) {
            binding.graph.data.clearValues()
        }

        val dataSets: List<ColoredLineDataSet> = prepareDataSets(entries, label)
        val data = LineData(dataSets)
        data.setValueTextSize(10f)

        binding.graph.data = data

        binding.graph.notifyDataSetChanged()
        // Plays a 200 ms vertical animation on each new data set.
        binding.graph.animator.animateY(200)
    }

    // Shows the no-data state with a reset action
    fun showEmptyState() {
        setChartContentVisibility(false)
        binding.captionTextView.gone()
        binding.statsNoDataErrorText.text = getString(R.string.graphs_no_data)
        binding.tryAgainChartButton.text = getString(R.string.graphs_reset)
        binding.tryAgainChartButton.setDebounceClickListener {
            // Reset forces the TOTAL period even if it is already selected.
            strategyStatisticsViewModel.onSelectPeriod(StatisticsViewModel.Period.TOTAL, force = true)
            strategyStatisticsViewModel.logResetClick()
        }
    }

    abstract fun setFormattedTitle(value: Double?)

    /**
     * One flag swaps the chart and title for the message, button and empty background; the graph
     * goes invisible rather than gone, so it keeps its layout space.
     */
    fun setChartContentVisibility(visible: Boolean) {
        binding.titleGroup.isVisible = visible
        binding.tryAgainChartButton.isVisible = !visible
        binding.statsNoDataErrorText.isVisible = !visible
        binding.chartEmptyBackground.isVisible = !visible
        binding.graph.isInvisible = !visible
    }

    /**
     * Last fallback when both the new and previous right-axis bounds are 0..0.
     */
    abstract fun getDefaultAxisMaximum(): Float
    abstract fun getDefaultAxisMinimum(): Float

    data class GraphData(
        val entries: List<Entry>,
        val hasData: Boolean,
        val dateTransformer: ((Float) -> Date),
    ) {
        /**
         * The entries, the flag and the date lambda all appear in the text.
         */
        override fun toString(): String =
            "Data(entries=$entries, hasData=$hasData, dateTransformer=$dateTransformer)"
    }

    /**
     * @param callback - полчение данных для отображения графика
     */
    fun withCells(callback: () -> GraphData) {

        // Read before clear() so the previous range can serve as a fallback.
        val maximum = binding.graph.axisRight.axisMaximum
        val minimum = binding.graph.axisRight.axisMinimum
        with(binding.graph) {

            clear()

            // Clears any highlight, passing true so the selection listener is called.
            highlightValue(null, true)

            val graphData = callback()

            val graphDateValueFormatter = DateValueFormatter(graphData.dateTransformer)

            /** Границы оси Х */
            val xMin = graphData.entries.minByOrNull { it.x }?.x ?: 0f
            val xMax = graphData.entries.maxByOrNull { it.x }?.x ?: 0f
            /** Границы оси Y */
            val yMin = graphData.entries.minByOrNull { it.y }?.y ?: 0f
            val yMax = graphData.entries.maxByOrNull { it.y }?.y ?: 0f
            // For y from -20 to 80 the margin is 10, giving -30..90. For 10..50 the margin is 4
            // and the lower bound is min(0, 10) - 4 = -4, so zero stays in view; for -50..-10 the
            // range is -54..-6 and zero is left out.
            val margin = (yMax - yMin) * CHART_MARGIN_RATIO
            val yMinRange = min(0f, graphData.entries.minByOrNull { it.y }?.y ?: 0f) - margin
            val yMaxRange = (graphData.entries.maxByOrNull { it.y }?.y ?: 0f) + margin

            Logger.log(this@AbstractLineGraphFragment, "DAILY STAT: xMin={}, xMax={}, yMin={}, yMax={}", xMin, xMax, yMinRange, yMaxRange)

            xAxis.apply {
                // The X axis spans exactly the data's x extent, with three evenly forced labels.
                spaceMin = 1f
                granularity = 1f
                isGranularityEnabled = true
                axisMinimum = xMin
                axisMaximum = xMax
                valueFormatter = graphDateValueFormatter
                setLabelCount(3, true)
            }

            axisRight.apply {
                // Old limit lines are removed first so repeated calls do not stack them.
                limitLines.clear()
                axisMinimum = yMinRange
                axisMaximum = yMaxRange

                // Empty entries give a 0..0 range. The previous right-axis bounds are tried first,
                // then the subclass defaults if those are also 0..0.
                if (axisMaximum == 0f && axisMinimum == 0f) {
                    axisMinimum = minimum
                    axisMaximum = maximum
                }

                if (axisMaximum ==0f && axisMinimum == 0f) {
                    axisMinimum = getDefaultAxisMinimum()
                    axisMaximum = getDefaultAxisMaximum()
                }

                valueFormatter = AmountValueFormatter()
                granularity = 1f
                isGranularityEnabled = true
                // Receives the computed range, not any fallback bounds applied above.
                addYAxes(this, yMinRange, yMaxRange)
            }

            setRenderer(StatisticsLineChartRenderer(binding.graph))

        }
    }

    /**
     * The default dash length comes from the fragment field, which the parameter name shadows.
     */
    fun LimitLine.configure(dashSize: Float = this@AbstractLineGraphFragment.dashSize): LimitLine = apply {
        enableDashedLine(dashSize, dashSize, 0f)
        lineColor = axisLineColorValue
        lineWidth = axisLineWidthValue
        textColor = labelColor
        textSize = 11f
    }

    /**
     * Adds two lines, one toward each end. For min -10 and max 100 the negative side is small (30
     * is not above 100), so it adds lines at half of topDrawYValue and at topDrawYValue. For min
     * -100 and max 10 it adds lines at bottomDrawYValue and at half of it; for -50 and 50 it adds
     * lines at both ends.
     */
    fun addLimitAndMiddleYAxes(axis: YAxis, minYValue: Float, maxYValue: Float, topDrawYValue: Float, bottomDrawYValue: Float, compactFormat: Boolean) {
        axis.also { axis ->
            when {
                minYValue < 0 && minYValue.absoluteValue * MULTIPLICATION_FACTOR > maxYValue ->
                    axis.addLimitLine(LimitLine(bottomDrawYValue, formatAxisValue(bottomDrawYValue, compactFormat)).configure())
                else -> {
                    val value = topDrawYValue * 0.5f
                    axis.addLimitLine(LimitLine(value, formatAxisValue(value, compactFormat)).configure())
                }
            }

            when {
                maxYValue > 0 && maxYValue * MULTIPLICATION_FACTOR > minYValue.absoluteValue -> axis.addLimitLine(LimitLine(topDrawYValue, formatAxisValue(topDrawYValue, compactFormat)).configure())
                else -> {
                    val value = bottomDrawYValue * 0.5f
                    axis.addLimitLine(LimitLine(value, formatAxisValue(value, compactFormat)).configure())
                }
            }
        }
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)

        // Chart setup runs before the observers can deliver values.
        initGraph()

        viewModel.selectedPeriodLabel.observe(viewLifecycleOwner) {
            binding.captionTextView.visible()
            binding.captionTextView.text = it
        }

        viewModel.errorLoadingChart.observe(viewLifecycleOwner) { field ->
            when {
                // Each subclass reacts only to errors for its own chart kind; other combinations
                // are ignored.
                this is BaseEquityFragment && field == ChartType.Kind.EQUITY -> showErrorState(field)
                this is BaseReturnChartFragment && field == ChartType.Kind.GROWTH -> showErrorState(field)
            }
        }
    }

    override fun isScreenTrackingSkipped() = true

    /**
     * Counts only DrawableCircleEntry items whose circle type is one of the four stop-out types.
     */
    fun List<Entry>.getStopoutCount(): Int = this.filterIsInstance<DrawableCircleEntry>().count { it.circleType in listOf(CircleType.STOPOUT, CircleType.MIXED_WITH_STOPOUT, CircleType.DEPOSIT_WITH_STOPOUT, CircleType.WITHDRAWAL_WITH_STOPOUT) }
}
