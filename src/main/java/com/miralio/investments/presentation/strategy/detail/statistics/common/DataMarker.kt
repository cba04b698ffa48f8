/*
 * Draws a chart marker beside the highlighted point of a LineChart, pinned at a fixed vertical
 * offset. The chart library calls refreshContent first, which fills or hides the tvMaker label
 * from the entry's ChartMarker data. It then calls draw, which picks the horizontal position using
 * the label width that was just laid out.
 */
package com.miralio.investments.presentation.strategy.detail.statistics.common

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.widget.TextView
import com.miralio.investments.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import unnamed.ChartMarker
import unnamed.dpToPx
import unnamed.gone
import unnamed.visible

class DataMarker(private val chart: LineChart,
                 private val topMarginPx: Float
) : MarkerView(chart.context, R.layout.item_graph_marker_linear) {

    /**
     * Gap of 5dp between the highlight line and the marker, converted to pixels once at
     * construction.
     */
    private val lineToMarketMargin: Int = chart.dpToPx(5f)

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        canvas?.let {
            // Put the marker on the right of the line in the left half of the chart, on the left otherwise
            super.draw(canvas, (chart.highlighted?.firstOrNull()?.drawX ?: posX).let { anchorX ->
                if (anchorX <= canvas.width / 2) {
                    anchorX + lineToMarketMargin
                } else {
                    // Example: if 5dp is 10px, the canvas is 1000px and anchorX is 700, a 200px
                    // label starts at 490 and ends 10px left of the line.
                    anchorX - lineToMarketMargin - findViewById<TextView>(R.id.tvMaker).width
                }
            }, topMarginPx)
        }
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        (e?.data as? ChartMarker)?.let { chartMarker ->
            findViewById<TextView>(R.id.tvMaker).apply {
                visible()
                text = chartMarker.markerMessage
                backgroundTintList = ColorStateList.valueOf(chartMarker.markerBackgroundColour)
            }
        } ?: findViewById<TextView>(R.id.tvMaker).gone()
        // The super call runs even when the label is hidden, so the marker is measured and laid
        // out for its current content either way.
        super.refreshContent(e, highlight)
    }
}
