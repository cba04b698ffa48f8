/*
 * On selection, the entry's y goes to the fragment's setFormattedTitle and its x, formatted by the
 * x axis formatter and trimmed, becomes the caption; a null entry changes nothing.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import unnamed.O90
import unnamed.lO0

class ChartValueSelectedListener(
    private val chart: LineChart,
    private val fragment: AbstractLineGraphRedesignFragment,
) : lO0 {
    override fun onValueSelected(e: Entry?, h: O90?) {
        e ?: return
        val valSxAxis = chart.xAxis.e()
            .getFormattedValue(e.x).trim()
        fragment.setFormattedTitle(e.y.toDouble())
        fragment.binding.captionTextView.text = valSxAxis
    }

    override fun onNothingSelected() {
        // no op
    }
}
