/*
 * Maps each kind of chart-day event to the circle drawable drawn on the line and to the text shown
 * in the legend; the label is read from a Context when it is asked for.
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miralio.investments.R

/**
 * The events of a chart day that get a circle on the line and an item in the legend.
 */
enum class CircleType(@DrawableRes val circleDrawableRes: Int, @StringRes private val legendLabelRes: Int) {
    STOPOUT(R.drawable.ic_chart_circle_stopout, R.string.graphs_legend_stopout),
    DEPOSIT(R.drawable.ic_chart_circle_deposit, R.string.graphs_legend_deposit),
    WITHDRAWAL(R.drawable.ic_chart_circle_withdrawal, R.string.graphs_legend_withdrawal),
    MIXED(R.drawable.ic_chart_circle_mixed, R.string.graphs_legend_mixed),
    /**
     * Each combination that includes a stopout reuses the stopout circle and label, so a day with
     * a stopout shows as a stopout, whatever else happened that day.
     */
    MIXED_WITH_STOPOUT(R.drawable.ic_chart_circle_stopout, R.string.graphs_legend_stopout),
    DEPOSIT_WITH_STOPOUT(R.drawable.ic_chart_circle_stopout, R.string.graphs_legend_stopout),
    WITHDRAWAL_WITH_STOPOUT(R.drawable.ic_chart_circle_stopout, R.string.graphs_legend_stopout);

    fun getLegendLabel(context: Context): String = context.getString(legendLabelRes)
}
