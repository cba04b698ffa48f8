/*
 * Picks the lower fill bound for a line data set: zero when the set spans both signs, else a bound
 * from the chart's range and the whole chart data's extremes.
 */
package unnamed;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineDataSet;

public class ChartYMinCalculator implements YAxisCalculator {

    @Override
    public float calculateYMin(LineDataSet lineDataSet, ChartView lineChart) {
        float zeroValue = lineChart.getYChartMax();
        float zeroValue2 = lineChart.getYChartMin();
        ChartData lineData = lineChart.getLineData();
        float dataSetMax = lineDataSet.getYMax();

        float yMin;

        if (dataSetMax > 0 && lineDataSet.getYMin() < 0) {
            // Data set has both positive and negative values: fill to zero.
            yMin = 0;
        } else {
            float fillMax = lineData.maxY > 0 ? 0 : zeroValue;
            float fillMin = lineData.minY < 0 ? 0 : zeroValue2;
            // Example: a set 2..5 with chart data minY 1 gets the chart's minimum; a set -5..-2
            // with chart data maxY 3 gets 0.
            yMin = lineDataSet.getYMin() >= 0 ? fillMin : fillMax;
        }

        return yMin;
    }
}
