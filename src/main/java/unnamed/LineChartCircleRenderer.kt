/*
 * Extends the chart library's line renderer. After the normal extras pass, it walks each visible
 * data set and reads the set's points as interleaved x,y pixel pairs. It draws a circle drawable
 * centred on every point whose entry is a DrawableCircleEntry and that lies inside the view port.
 */
package unnamed

import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.miralio.investments.presentation.strategy.detail.statistics.common.DrawableCircleEntry

/**
 * Draws the circle of each day with an event (stop-out, deposit, withdrawal) over the line.
 */
class LineChartCircleRenderer(private val chart: LineChart) :
    LineChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    /**
     * Five units scaled by screen density; at density 3 the radius is 15 px, so the drawable spans
     * 30 px.
     */
    private val radius = chart.resources.displayMetrics.density * 5f

    override fun drawExtras(c: Canvas) {
        super.drawExtras(c)
        val data = mChart.lineData ?: return
        for (set in data.dataSets) {
            if (!set.isVisible) continue
            val pts = getPixels(set)
            // Entry i sits at indexes 2i and 2i+1 of pts, so half the array length is the number
            // of points.
            for (i in 0 until pts.size / 2) {
                val entry = set.getEntryForIndex(i) as? DrawableCircleEntry ?: continue
                val x = pts[i * 2]
                val y = pts[i * 2 + 1]
                // Points moved out of the visible area by scrolling or zooming are skipped.
                if (!mViewPortHandler.isInBounds(x, y)) continue
                // A drawable that fails to load skips only that point; the rest of the chart still
                // draws.
                val drawable = ContextCompat.getDrawable(chart.context, entry.circleType.circleDrawableRes) ?: continue
                drawable.setBounds((x - radius).toInt(), (y - radius).toInt(), (x + radius).toInt(), (y + radius).toInt())
                drawable.draw(c)
            }
        }
    }
}
