/*
 * Sets up an MPAndroidChart line chart for a strategy statistics screen, feeds it one data set and
 * lets subclasses decide the fallback axis range and how a selected value becomes the title.
 * Binding a view model runs initGraph, which styles the chart and axes, attaches a marker and adds
 * listeners: selecting a point writes the formatted value and date into the title and caption, and
 * a touch listener claims horizontal drags from the parent. withCells clears the chart and asks a
 * callback for entries, then sets the x and right axis bounds with a margin and fallbacks.
 * setDataSet either swaps the entries of the existing first data set or builds a new one bound to
 * the right axis. Every step looks up the chart again through requireView, so these calls need a
 * created view.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.common.DataMarker
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import java.util.Date
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import unnamed.ChartGestureListener
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.components.YAxis
import unnamed.LineChartCircleRenderer
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import unnamed.Logger
import unnamed.StatisticsViewModel
import unnamed.ThemeColors
import com.github.mikephil.charting.highlight.Highlight
import unnamed.color
import unnamed.ViewUtils
import unnamed.getColorAttr

abstract class AbstractLineGraphFragment : AbstractGraphFragment() {

    /**
     * Computed on first use and shared by the viewport's top offset and the DataMarker, so the
     * marker and the plot area start at the same height.
     */
    private val topMargin: Float by lazy { Utils.convertDpToPixel(58f) }

    final override fun getLayoutResource(): Int = R.layout.fragment_strategy_statistics_graph_line

    /**
     * initGraph calls requireView, so binding must happen after the fragment's view exists.
     */
    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)
        initGraph()
    }

    open fun initGraph() {
        val graph = requireView().findViewById<LineChart>(R.id.graph)
        graph.description.enabled = false
        graph.setNoDataText(null)
        graph.setMaxVisibleValueCount(60)
        graph.setViewPortOffsets(
                Utils.convertDpToPixel(16f), topMargin,
                Utils.convertDpToPixel(16f), Utils.convertDpToPixel(28f)
        )
        // Only horizontal zoom is allowed; the vertical range comes from auto scaling and from the
        // bounds set in withCells.
        graph.isScaleXEnabled = true
        graph.isScaleYEnabled = false
        // to allow vertical auto scaling when navigating chart
        graph.isAutoScaleMinMaxEnabled = true
        graph.setPinchZoom(true)
        graph.isDoubleTapToZoomEnabled = false
        graph.setDrawGridBackground(false)
        graph.legend.enabled = false
        graph.setTouchEnabled(true)
        graph.notifyDataSetChanged()
        initXAxis()
        initLeftAxis()
        initRightAxis()

        val mv = DataMarker(
                requireView().findViewById(R.id.graph),
                topMargin
        )
        mv.chartView = graph
        graph.marker = mv

        // Gesture state shared across touch events: null means undecided, true means a horizontal
        // drag, false means any other drag.
        var markerMode: Boolean? = null
        var prevX = 0f
        var prevY = 0f

        graph.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let {
                    // The y value is formatted with the left axis formatter (an
                    // AmountValueFormatter from initLeftAxis), and the x value with the x axis
                    // formatter that withCells replaces with a DateValueFormatter, so the title
                    // and caption match the axis labels.
                    val valueString = requireView().findViewById<LineChart>(R.id.graph)
                            .axisLeft.valueFormatter.getFormattedValue(it.y)
                    val captionString = requireView().findViewById<LineChart>(R.id.graph)
                            .xAxis.valueFormatter.getFormattedValue(it.x)

                    setFormattedTitle(valueString)
                    requireView().findViewById<TextView>(R.id.captionTextView).text =
                            captionString
                }
            }

            override fun onNothingSelected() {}
        })
        graph.setOnChartGestureListener(object : ChartGestureListener {
            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                // Panning clears the highlight, so the marker does not stay on a point that has
                // moved away.
                requireView().findViewById<LineChart>(R.id.graph).highlightValue(null)
            }
        })

        graph.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // A new gesture stores its start point and resets the decision; lifting the
                    // finger resets it too.
                    MotionEvent.ACTION_DOWN -> {
                        prevX = event.x
                        prevY = event.y
                        markerMode = null
                    }
                    MotionEvent.ACTION_UP -> markerMode = null
                }

                // the first movement of a gesture decides whether it is horizontal (marker) or not
                if (markerMode == null) {
                    val dX = Math.abs(event.x - prevX)
                    val dY = Math.abs(event.y - prevY)
                    // Example: a down at (100, 200) and a move to (110, 204) give dX 10 and dY 4,
                    // so markerMode becomes true; a move to (101, 230) gives false. A purely
                    // vertical move has dX 0 and leaves the gesture undecided.
                    if (dX > 0) {
                        markerMode = dX >= dY
                    }
                }

                if (markerMode == true) {
                    // tell parent to not intercept our custom touch gestures
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false lets the chart still handle the event for highlighting and
                // scaling.
                return false
            }
        })
    }

    open fun initLeftAxis() {
        requireView().findViewById<LineChart>(R.id.graph).axisLeft.apply {
            // The axis is hidden, but its value formatter still formats the selected value in
            // onValueSelected.
            enabled = false
            drawAxisLine = false
            setLabelCount(6, false)
            textColor = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
            labelPosition = YAxis.YAxisLabelPosition.INSIDE_CHART
            setYOffset(-5f)
            setXOffset(0f)
            gridDashPathEffect = DashPathEffect(floatArrayOf(6f, 8f), 0f)
            gridColor = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
            setGridLineWidth(0.6f)
            setValueFormatter(AmountValueFormatter())
        }
    }

    open fun initRightAxis() {
        requireView().findViewById<LineChart>(R.id.graph).axisRight.apply {
            enabled = true
            drawAxisLine = false
            // Three labels are forced to even spacing across the right axis range.
            setLabelCount(3, true)
            textColor = requireContext().getColorAttr(R.attr.textColorSecondary)
            gridColor = Color.LTGRAY
            setGridLineWidth(0.6f)
            labelPosition = YAxis.YAxisLabelPosition.INSIDE_CHART
            setYOffset(-5f)
            setXOffset(0f)

            drawZeroLine = true
            zeroLineWidth = Utils.convertDpToPixel(2f)
            zeroLineColor = this@AbstractLineGraphFragment.color(R.color.Color_Gray)

            // Adds the text "0.00" at y = 0 next to the thicker zero line drawn above.
            val zeroLabel = LimitLine(0f, "   0.00")
            zeroLabel.setLineWidth(0f)
            zeroLabel.textColor = this@AbstractLineGraphFragment.color(R.color.Color_Black)
            zeroLabel.textSize = Utils.convertDpToPixel(11f)
            zeroLabel.setXOffset(-4f)

            this.addLimitLine(zeroLabel)
        }
    }

    open fun initXAxis() {
        requireView().findViewById<LineChart>(R.id.graph).xAxis.apply {
            drawGridLines = false
            textColor = ThemeColors.getColor(requireContext(), R.attr.textColorSecondary)
            position = XAxis.XAxisPosition.BOTTOM
            setYOffset(Utils.convertDpToPixel(4f))
            isWordWrapEnabled = true
        }
    }

    /**
     * When the chart already holds data, the first data set must be a BaseLineDataSet; only its
     * entries are replaced, so styling stays and label is ignored. The data, the chart and the
     * view are then refreshed in that order.
     */
    fun setDataSet(entries: List<Entry>, label: String) {
        val lineDataSet : ILineDataSet?
        if (requireView().findViewById<LineChart>(R.id.graph).data != null &&
                (requireView().findViewById<LineChart>(R.id.graph).data.dataSetCount > 0)) {
            lineDataSet = requireView().findViewById<LineChart>(R.id.graph)
                    .data.getDataSetByIndex(0)
            (lineDataSet as BaseLineDataSet).values = entries
            requireView().findViewById<LineChart>(R.id.graph).data.notifyDataChanged()
            requireView().findViewById<LineChart>(R.id.graph).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.graph).invalidate()
        } else {
            lineDataSet = BaseLineDataSet(requireContext(), entries, label)
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            // The series is bound to the right axis, which is the axis whose bounds withCells
            // sets.
            lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            lineDataSet.lineWidth = 2f
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawCircles(false)
            lineDataSet.highLightColor = Color.GRAY
            lineDataSet.color = Color.BLACK
            lineDataSet.highlightLineWidth = 0.7f
            lineDataSet.setDrawHorizontalHighlightIndicator(false)

            val dataSets = ArrayList<ILineDataSet?>()
            dataSets.add(lineDataSet)

            val data = LineData(dataSets)
            data.setValueTextSize(10f)

            requireView().findViewById<LineChart>(R.id.graph).data = data
            requireView().findViewById<LineChart>(R.id.graph).notifyDataSetChanged()
            // The short vertical animation runs only when a new data set is built, not on in-place
            // updates.
            requireView().findViewById<LineChart>(R.id.graph).animateY(200)
        }
    }

    fun withCells(callback: () -> ChartData) {
        // The right axis bounds are read before anything is reset, to serve as the first fallback
        // range.
        val oldMinY = requireView().findViewById<LineChart>(R.id.graph).axisRight.axisMin
        val oldMaxY = requireView().findViewById<LineChart>(R.id.graph).axisRight.axisMax
        requireView().findViewById<LineChart>(R.id.graph).clear()
        requireView().findViewById<LineChart>(R.id.graph).highlightValue(null, true)

        // The callback runs after the chart is cleared, so a slow callback shows an empty chart
        // meanwhile.
        val (yValues, hasData, dateTransformer) = callback()

        val xValueFormatter = DateValueFormatter(dateTransformer)
        // An empty entry list makes all four extremes 0.
        val xMin = yValues.minByOrNull { it.x }?.x ?: 0F
        val xMax = yValues.maxByOrNull { it.x }?.x ?: 0F
        val yMin = yValues.minByOrNull { it.y }?.y ?: 0F
        val yMax = yValues.maxByOrNull { it.y }?.y ?: 0F
        // Example: y values from -10 to 30 give a margin of 4 and a right axis range of -14 to 34.
        // Equal values, such as all 5, give a margin of 0 and a range of 5 to 5.
        val margin = CHART_MARGIN_RATIO * (yMax - yMin)
        val yMinValue = yValues.minByOrNull { it.y }?.y?.minus(margin) ?: 0F
        val yMaxValue = yValues.maxByOrNull { it.y }?.y?.plus(margin) ?: 0F

        Logger.log(this, "DAILY STAT: xMin={}, xMax={}, yMin={}, yMax={}",
                xMin, xMax, yMinValue, yMaxValue)
        requireView().findViewById<LineChart>(R.id.graph).xAxis.apply {
                labelSpacing = 1.0f
                setGranularity(1f)
                setAxisMinimum(xMin)
                setAxisMaximum(xMax)
                setValueFormatter(xValueFormatter)
                setLabelCount(2, true)
            }
        requireView().findViewById<LineChart>(R.id.graph).axisRight.apply {
            setAxisMinimum(yMinValue)
            setAxisMaximum(yMaxValue)

            // Both bounds are 0 when the entries are empty, or when every value is 0. In that case
            // the old right axis range is used instead.
            if (axisMin == 0f && axisMax == 0f) {
                setAxisMinimum(oldMinY)
                setAxisMaximum(oldMaxY)
            }
            // If the previous range was also 0 to 0, the subclass's default bounds are used
            // instead.
            if (axisMin == 0f && axisMax == 0f) {
                setAxisMinimum(getDefaultAxisMinimum())
                setAxisMaximum(getDefaultAxisMaximum())
            }

            setValueFormatter(AmountValueFormatter())
            setGranularity(1f)
            // A new LineChartCircleRenderer is created and installed on every withCells call.
            requireView().findViewById<LineChart>(R.id.graph)
                    .setRenderer(LineChartCircleRenderer(requireView().findViewById<LineChart>(R.id.graph)))
        }

        // The no-data text depends only on the callback's hasData flag, not on whether the entry
        // list is empty.
        ViewUtils.setVisibleOrNot(requireView().findViewById<TextView>(R.id.noDataTextView), hasData.not())
    }

    abstract fun getDefaultAxisMinimum(): Float
    abstract fun getDefaultAxisMaximum(): Float
    abstract fun setFormattedTitle(value: String)

    companion object {
        // Fraction of the y span added below the minimum and above the maximum of the right axis.
        const val CHART_MARGIN_RATIO = 0.1f
    }

    /**
     * Colors each entry by its sign: a negative y takes the theme's secondary text color, while
     * zero and positive values take the accent color.
     */
    class BaseLineDataSet(val context: Context, yVals: List<Entry>, label: String) : LineDataSet(yVals, label) {

        override fun getColor(index: Int): Int {
            // index must lie within the current entries, or the list lookup throws.
            val e = mValues[index]
            return if (e.y < 0) {
                ThemeColors.getColor(context, R.attr.textColorSecondary)
            } else {
                ThemeColors.getColorAccent(context)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Produced by the callback passed to withCells and destructured there in declaration order:
     * entries, the no-data flag, and the mapping from an x value to a Date used by the x axis
     * formatter.
     */
    data class ChartData(
        val entries: List<Entry>,
        val hasData: Boolean,
        val dateTransformer: (Float) -> Date,
    ) {
        override fun toString(): String =
            "Data(entries=$entries, hasData=$hasData, dateTransformer=$dateTransformer)"
    }

}
