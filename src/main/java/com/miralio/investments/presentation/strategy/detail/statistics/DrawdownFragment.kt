/*
 * Draws drawdown per cell as a bar chart with a percent axis, fed by the drawdown stream of the
 * shared statistics view model. Each emission fills a float array sized by the cell count and
 * shows the total drawdown as the title. It then either swaps the values of the chart's existing
 * data set or builds a first one.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.widget.TextView
import com.miralio.investments.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarData
import unnamed.BaseBarDataSet
import unnamed.LiveDataObserver
import unnamed.MonthlySummary
import unnamed.NumberFormatter
import unnamed.StatisticsViewModel

internal class DrawdownFragment : AbstractBarGraphFragment() {

    private fun update(drawdown: MonthlySummary, days: Int) = withXCells(days) {
        val viewRoot = requireView()
        viewRoot.findViewById<TextView>(R.id.captionTextView).text = getString(R.string.graphs_drawdown_max)

        val dds = FloatArray(it)
        drawdown.items.forEach { item ->
            val xValue = item.key - 1
            if (xValue < dds.size) {
                dds[xValue] = item.drawdown
            }
        }

        viewRoot.findViewById<TextView>(R.id.titleTextView).text = "${NumberFormatter.formatNumber(
            drawdown.total,
            2,
            false
        )}%"

        val values = ArrayList<BarEntry>()
        // Bars are placed at index + 1 so that x lines up with the item keys again.
        dds.forEachIndexed { index, ddd ->
            values.add(BarEntry(index + 1f, ddd))
        }
        viewRoot.findViewById<BarChart>(R.id.graph).let { chart ->
            val data = chart.data
            // Reusing the first data set keeps the style set up below, and only the entries
            // change.
            if (data != null && data.dataSetCount > 0) {
                val barDataSet = data.getDataSetByIndex(0)
                (barDataSet as BaseBarDataSet).setValues(values)
            } else {
                val barDataSet = BaseBarDataSet(context!!, values, "Drawdown").apply {
                    setDrawIcons(false)
                    setDrawValues(false)
                    setColors(0, 0)
                    val dataSets = ArrayList<BaseBarDataSet>()
                    dataSets.add(this)
                    val barData = BarData(dataSets)
                    // Width and spacing are set only when the data is first created, and later
                    // updates keep them.
                    barData.barWidth = 0.85f
                    val groupSpace = 0.8f
                    barData.groupSpace = groupSpace
                    chart.data = barData
                }
            }
        }

        // The third argument is false when no items arrived, even though the array still holds
        // zero-height bars.
        Data(dds, values, drawdown.items.isNotEmpty())
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)

        viewModel.drawdownLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            // Null emissions leave the chart as it is.
            if (it == null) {
                return@LiveDataObserver
            }
            // The month value sets the number of cells.
            update(it.drawdown, it.month)
        })
    }

    override fun initLeftAxis() {
        super.initLeftAxis()
        requireView().findViewById<BarChart>(R.id.graph).axisLeft.valueFormatter = PercentValueFormatter()
    }

    override fun getDefaultAxisMaximum(): Float {
        return DEFAULT_MAX_VALUE
    }

    override fun getDefaultAxisMinimum(): Float {
        return 0f
    }

    override val screenName: String? get() = "strategy_statistics_drawdown"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private companion object {
        const val DEFAULT_MAX_VALUE = 30f
    }
}
