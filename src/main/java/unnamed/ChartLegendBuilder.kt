/*
 * Fills a LinearLayout with one inflated legend row for each (CircleType, count) pair. Each row
 * shows the type's drawable and label, and also the count when it is positive.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miralio.investments.R

object ChartLegendBuilder {

    /**
     * The count view is made visible only for a non-null count above zero. Otherwise it keeps the
     * visibility set in the layout.
     */
    private fun inflateChartLegendItem(context: Context, circleType: CircleType, count: Int? = null): View =
        View.inflate(context, R.layout.item_chart_legend, null).apply {
            findViewById<ImageView>(R.id.ivIcon).apply {
                setImageResource(circleType.circleDrawableRes)
            }
            findViewById<TextView>(R.id.tvLabel).apply {
                text = circleType.getLegendLabel(context)
            }
            count?.let {
                if (it > 0) {
                    findViewById<TextView>(R.id.tvCount).apply {
                        text = count.toString()
                        findViewById<TextView>(R.id.tvCount).visible()
                    }
                }
            }
        }

    fun createChartLegend(group: LinearLayout, items: List<Pair<CircleType, Int?>>) {
        // Clearing first makes repeated calls replace the rows instead of appending. An empty list
        // leaves the group empty but visible.
        group.removeAllViews()
        group.visible()
        items.forEach { item ->
            inflateChartLegendItem(group.context, item.first, item.second).also { view ->
                view.isEnabled = false
                group.addView(view)
            }
        }
    }
}
