/*
 * Turns chart gestures into highlights: on gesture start, the result of chart.e for the touch
 * position is copied into a new O90 aimed at the last data set and passed to chart.g, returning
 * early on a null event, missing data or no data sets. Ending any gesture clears the highlight,
 * redraws and restores the fragment's default title and caption.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics

import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import unnamed.ChartGestureAdapter
import unnamed.Dr
import unnamed.O90
import unnamed.ts0

class ChartGestureListener(
    private val chart: LineChart,
    private val fragment: AbstractLineGraphRedesignFragment,
) : ChartGestureAdapter {

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: Dr?) {
        super.onChartGestureStart(me, lastPerformedGesture)
        me ?: return
        val data = chart.data as ts0? ?: return
        if (data.dataSetCount == 0) return
        val h = chart.e(me.x, me.y) ?: return

        // highlight the touched point on the last data set
        val visibleDataSetIndex = data.dataSetCount - 1
        // If the index falls outside chart.b's data sets, any highlight is cleared instead.
        if (visibleDataSetIndex in 0 until chart.b.dataSetCount) {
            val highlight = O90().apply {
                e = -1
                g = -1
                a = h.a
                b = h.b
                f = visibleDataSetIndex
            }
            chart.g(highlight, true)
        } else {
            chart.g(null, true)
        }
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: Dr?) {
        super.onChartGestureEnd(me, lastPerformedGesture)
        with(chart) {
            J = null
            setLastHighlighted(null)
            invalidate()
        }
        fragment.applyDefaultState()
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }
}
