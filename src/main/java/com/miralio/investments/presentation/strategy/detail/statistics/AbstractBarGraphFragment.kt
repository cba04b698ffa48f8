/*
 * Configures an MPAndroidChart BarChart inside a fragment and fills it with per-day or per-month
 * bars and their labels. bind runs the parent's binding and then initGraph, which sets the chart's
 * styling and calls the three open axis hooks. It then installs DataMarker and a selection
 * listener that hides titleGroup while a bar is highlighted. withXCells clears the chart and asks
 * its callback for Data sized to the number of x cells. It stores an x-label/y-label pair on each
 * entry for DataMarker to show, then sets the left-axis bounds from the values.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.miralio.investments.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_strategy_statistics_graph_bar.*
import kotlinx.android.synthetic.main.item_graph_marker.view.*
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import unnamed.Dimens
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.components.LimitLine
import unnamed.StatisticsViewModel
import unnamed.ThemeColors
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import unnamed.dpToPx
import unnamed.MonthNames.getDisplayAbbrevMonths
import unnamed.setVisibleOrGone
import unnamed.ViewUtils

abstract class AbstractBarGraphFragment : AbstractGraphFragment() {

    final override fun getLayoutResource(): Int = R.layout.fragment_strategy_statistics_graph_bar

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)
        initGraph()
    }

    open fun initGraph() {
        val chart: BarChart = graph

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(false)

        chart.description.isEnabled = false
        chart.setNoDataText(null)

        chart.setMaxVisibleValueCount(60)

        val paddingBottom = 28f
        val paddingStart = 16f
        val paddingTop = 32f + 25f + 1f
        val paddingEnd = 16f

        // Fixed offsets are given in dp and converted to pixels, so the plot area keeps the same
        // insets whatever the label sizes.
        chart.setViewPortOffsets(
            dpToPx(paddingStart).toFloat(),
            dpToPx(paddingTop).toFloat(), dpToPx(paddingEnd).toFloat(),
            dpToPx(paddingBottom).toFloat()
        )

        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)

        chart.setDrawGridBackground(false)

        val l = chart.legend
        l.isEnabled = false

        chart.setScaleEnabled(false)
        chart.setTouchEnabled(true)
        chart.setFitBars(true)
        chart.notifyDataSetChanged()

        initXAxis()
        initLeftAxis()
        initRightAxis()

        val marker = DataMarker(this).apply {
            this.chartView = chart
        }
        chart.marker = marker

        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                titleGroup.setVisibleOrGone(true)
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                titleGroup.setVisibleOrGone(false)
            }
        })

        // A slop of zero means the first move with any horizontal change decides the gesture's
        // direction.
        val slop = 0f
        var prevX: Float = 0f
        var prevY: Float = 0f
        // null means the direction is still undecided, true means a mostly horizontal drag, and
        // false means a vertical one; ACTION_DOWN resets it for each new gesture.
        var markerMode: Boolean? = null

        // Once a drag turns out to be mostly horizontal, keep the parent from taking over the touch stream
        chart.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        prevX = event.x
                        prevY = event.y
                        markerMode = null
                    }
                    MotionEvent.ACTION_UP -> {
                        markerMode = null
                    }
                }

                // For example, a press at (100, 200) that moves to (110, 204) gives diffX 10 and
                // diffY 4, so markerMode becomes true for the rest of the gesture.
                if (markerMode == null) {
                    val diffX = abs(event.x - prevX)
                    val diffY = abs(event.y - prevY)
                    if (diffX > slop) {
                        markerMode = diffX >= diffY
                    }
                }

                if (markerMode == true) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }

                // Returning false lets the chart still process the event for highlighting after
                // this listener has run.
                return false
            }
        })
    }

    open fun initLeftAxis() {
        val leftAxis: YAxis = graph.axisLeft
        leftAxis.drawLabels = false
        leftAxis.setLabelCount(6, false)
        leftAxis.textColor = ThemeColors.getColor(context!!, R.attr.textColorSecondary)
        leftAxis.labelPosition = YAxis.YAxisLabelPosition.INSIDE_CHART
        leftAxis.xOffset = -5f
        leftAxis.setSpaceBottom(0f)
        leftAxis.gridDashPathEffect = DashPathEffect(floatArrayOf(6f, 8f), 0f)
        leftAxis.axisLineColor = ThemeColors.getColor(context!!, R.attr.textColorSecondary)
        leftAxis.axisLineWidth = 0.6f

        // A limit line at zero marks the baseline that negative bars grow down from.
        val zeroLine = LimitLine(0f).apply {
            valueTextColor = ThemeColors.getColor(context!!, R.attr.textColorSecondary)
            lineWidth = 0.7f
        }
        leftAxis.addLimitLine(zeroLine)
    }

    open fun initRightAxis() {
        val rightAxis: YAxis = graph.axisRight
        rightAxis.isEnabled = false
    }

    open fun initXAxis() {
        val xAxis: XAxis = graph.xAxis

        xAxis.drawGridLines = false
        xAxis.textColor = ThemeColors.getColor(context!!, R.attr.textColorSecondary)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.wordWrapEnabled = true
    }

    abstract fun getDefaultAxisMinimum(): Float
    abstract fun getDefaultAxisMaximum(): Float

    /**
     * When month is positive, xCount is that month's entry in days_number_by_month, and bars get a
     * day formatter with an axis start of -2. Otherwise there are 12 cells, and a negative month
     * selects the month formatter with an axis start of -1. For example, month 3 reads index 2 of
     * the array and passes monthNames[2] to DayValueFormatter.
     */
    fun withXCells(month: Int, callback: (Int) -> Data) {
        val xCount =
            if (month > 0) resources.getIntArray(R.array.days_number_by_month)[month - 1]
            else 12
        val monthNames = getDisplayAbbrevMonths(context!!).toTypedArray()
        val monthValueFormatter = MonthValueFormatter(monthNames)
        val xAxisOffset: Float
        val xValueFormatter = if (month < 0) {
            xAxisOffset = -1f
            monthValueFormatter
        } else {
            xAxisOffset = -2f
            DayValueFormatter(monthNames[month - 1])
        }

        // The previous bounds are read before the chart is cleared, so an all-zero result can fall
        // back to them further down.
        val oldYAxis: YAxis = graph.axisLeft
        val oldMinimum = oldYAxis.axisMinimum
        val oldMaximum = oldYAxis.axisMaximum

        val chart = graph
        chart.clear()
        // Clearing the highlight with the listener enabled triggers onNothingSelected, which makes
        // titleGroup visible again.
        chart.highlightValue(null, true)

        val chartData = callback(xCount)

        var min: Float? = chartData.data.minOrNull()
        var max: Float? = chartData.data.maxOrNull()
        val range = if (max != null) max - (min ?: 0f) else 0f
        // For a non-negative month, the month formatter's text for that month is appended to every
        // x label that the marker shows.
        val currencyStatsStr = if (month >= 0) monthValueFormatter.getFormattedValue(month.toFloat()) else null
        chartData.yEntries.forEach { entry ->
            val valueStr = chart.axisLeft.valueFormatter.getFormattedValue(entry.y)
            var xValueStr = xValueFormatter.getFormattedValue(entry.x)
            if (currencyStatsStr != null) {
                xValueStr = "$xValueStr $currencyStatsStr"
            }
            // DataMarker.refreshContent reads this pair as its left and right text.
            entry.data = xValueStr to valueStr
        }

        // A granularity of 1 keeps one label per integer x, and the -90 rotation turns labels
        // vertical so that up to 31 day labels fit.
        chart.xAxis.apply {
            spaceMin = 1f
            granularity = 1f
            axisMinimum = xAxisOffset
            valueFormatter = xValueFormatter
            labelRotationAngle = -90f
            setLabelCount(xCount, false)
        }

        // Both bounds get 15% of the value range as padding, and the minimum drops below zero only
        // for negative data. For example, values -20..80 give a range of 100 and bounds -35..95,
        // values 0..40 give 0..46, and empty data gives 0..100. Only the maximum is rounded.
        chart.axisLeft.apply {
            axisMinimum = run {
                when {
                    min == null -> 0f
                    min <= -0.0001f -> min - 0.15f * range
                    else -> 0f
                }
            }
            axisMaximum = max?.plus(0.15f * range) ?: 100f
            axisMaximum = axisMaximum.roundToInt().toFloat()
            // All-zero data yields 0..0, so the earlier bounds are reused first, and the subclass
            // defaults are used if those are also zero.
            if (axisMinimum == 0f && axisMaximum == 0f) {
                axisMinimum = oldMinimum
                axisMaximum = oldMaximum
            }
            if (axisMinimum == 0f && axisMaximum == 0f) {
                axisMinimum = getDefaultAxisMinimum()
                axisMaximum = getDefaultAxisMaximum()
            }
        }

        // The no-data text appears only when the callback reports that it has no data.
        ViewUtils.setVisibleOrNot(noDataTextView, !chartData.hasData)
        graph.animateY(200)
    }

    /**
     * Bars with negative values take the secondary text color, and zero or positive bars take the
     * accent color, looked up by entry index in mValues.
     */
    class ColoredBarDataSet(val context: Context, yVals: List<BarEntry>, label: String) :
        BarDataSet(yVals, label) {

        override fun getColor(index: Int): Int {
            return if (mValues[index].y < 0) {
                ThemeColors.getColor(context, R.attr.textColorSecondary)
            } else {
                ThemeColors.getColorAccent(context)
            }
        }

        override fun getEntryIndex(e: BarEntry): Int {
            return super.getEntryIndex(e)
        }
    }

    /**
     * equals and hashCode are overridden because a data class compares FloatArray by reference;
     * contentEquals and contentHashCode compare the elements instead.
     */
    data class Data(
        val data: FloatArray,
        val yEntries: ArrayList<BarEntry>,
        val hasData: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (Data::class.java != other?.javaClass) return false

            other as Data

            if (!data.contentEquals(other.data)) return false
            if (yEntries != other.yEntries) return false
            return hasData == other.hasData
        }

        override fun hashCode(): Int {
            var result = data.contentHashCode()
            result = 31 * result + yEntries.hashCode()
            result = 31 * result + hasData.hashCode()
            return result
        }
    }

    /**
     * The marker is centered horizontally over the highlighted bar by shifting it left by half its
     * width. It is shifted up by the chart height minus its own top. A 1dp vertical line is drawn
     * from the highlighted point down to the marker's height, using myGraphMarkerLineColor. Entry
     * data that is not a Pair leaves the previous texts unchanged.
     */
    @SuppressLint("ViewConstructor")
    class DataMarker(val fragment: Fragment) :
        MarkerView(fragment.context, R.layout.item_graph_marker) {

        private val paint = Paint().apply {
            color = ThemeColors.getColor(fragment.context!!, R.attr.myGraphMarkerLineColor)
            strokeWidth = Dimens.DP.toPx(1f)
        }

        override fun getOffset(): MPPointF {
            return MPPointF(
                -(width / 2).toFloat(),
                -(fragment.graph.height - top).toFloat()
            )
        }

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val data = e?.data
            if (data is Pair<*, *>) {
                leftTextView.text = data.first?.toString()
                rightTextView.text = data.second?.toString()
            }

            super.refreshContent(e, highlight)
        }

        override fun draw(canvas: Canvas, posX: Float, posY: Float) {
            super.draw(canvas, posX, posY)
            canvas.drawLine(
                posX,
                posY,
                posX,
                height.toFloat(),
                paint
            )
        }
    }
}
