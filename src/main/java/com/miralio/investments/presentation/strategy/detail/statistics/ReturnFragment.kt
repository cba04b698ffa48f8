/*
 * Draws a bar chart of profitability per cell, with a default y range of -30 to 30 and percent
 * labels on the left axis. onViewCreated finds the nearest StrategyStatisticsFragment ancestor and
 * binds to its view model. bind then observes profitabilityLiveData and passes each non-null value
 * to update. Through withXCells, update fills a fixed number of cells from the items and sets the
 * title. It then refreshes the chart's first data set in place, or builds that data set on the
 * first call, and returns a Data object to the base class.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miralio.investments.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarData
import unnamed.InvestmentStatsData
import unnamed.LiveDataObserver
import unnamed.NumberFormatter
import unnamed.StatisticsViewModel

class ReturnFragment : AbstractBarGraphFragment() {
    companion object {
        fun newInstance(): ReturnFragment = ReturnFragment()
    }

    override fun getDefaultAxisMinimum(): Float = -30f

    override fun getDefaultAxisMaximum(): Float = 30f

    private fun update(profitability: InvestmentStatsData, month: Int) = withXCells(month) { cellsCount ->
        requireView().findViewById<TextView>(R.id.captionTextView).text = getString(R.string.graphs_profitability_total)
        // The cell count comes from withXCells; cells with no matching item stay at 0f, and items
        // whose shifted key is not below the count are dropped.
        val cells = FloatArray(cellsCount)
        // item keys start at 1, so they are shifted to zero-based cell indices
        profitability.items.forEach { s -> s.key.dec().also { if (it < cells.size) cells[it] = s.profitability } }

        requireView().findViewById<TextView>(R.id.titleTextView).text =
            NumberFormatter.formatNumber(profitability.total, 2, false) + "%"
        val entries: ArrayList<BarEntry> = ArrayList()
        // Bars are placed at cell index plus one, which restores the item key: for example, key 3
        // is stored in cells[2] and drawn at x = 3.
        cells.forEachIndexed { cell, profit -> entries.add(BarEntry(cell.inc().toFloat(), profit)) }

        val set1: ColoredBarDataSet
        val profitabilityChart = requireView().findViewById<BarChart>(R.id.graph)
        // Later updates only replace the values, so the data set styling set in the else branch is
        // kept; the cast relies on that branch having created the first data set.
        if (profitabilityChart.data != null && profitabilityChart.data.dataSetCount > 0) {
            set1 = profitabilityChart.data.getDataSetByIndex(0) as ColoredBarDataSet
            set1.setValues(entries)
        } else {
            set1 = ColoredBarDataSet(context!!, entries, "Profitability").also {
                it.setDrawIcons(false)
                it.setDrawValues(false)
                it.setColors(Color.TRANSPARENT, Color.TRANSPARENT)
            }
            val dataSets: ArrayList<ColoredBarDataSet> = ArrayList()
            dataSets.add(set1)

            val data = BarData(dataSets).also {
                it.setValueTextSize(10f)
                // Bars take 0.8 of each x unit, which leaves a gap of 0.2 between neighbours.
                it.barWidth = 0.8f
            }

            profitabilityChart.data = data
        }
        // The last argument is true whenever any items arrived, even if all of them fell outside
        // the cells.
        AbstractBarGraphFragment.Data(cells, entries, profitability.items.isNotEmpty())
    }

    override fun bind(viewModel: StatisticsViewModel) {
        super.bind(viewModel)

        viewModel.profitabilityLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            // A null value is ignored, so the chart keeps its previous data.
            it?.let { update(it.profitability, it.month) }
        })
    }

    override fun initLeftAxis() {
        super.initLeftAxis()
        val profitabilityChart = requireView().findViewById<BarChart>(R.id.graph)
        profitabilityChart.axisLeft.valueFormatter = PercentValueFormatter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (generateSequence<Fragment>(this){it.parentFragment}.find { it is StrategyStatisticsFragment } as? StrategyStatisticsFragment)?.apply {
            this@ReturnFragment.bind(viewModel)
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
