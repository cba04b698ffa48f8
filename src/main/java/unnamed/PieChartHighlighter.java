/*
 * Builds a pie chart highlight from a slice index by reading that entry from the chart's data set
 * and pairing its y value with the touch coordinates.
 */
package unnamed;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.ChartHighlighter;

public class PieChartHighlighter extends ChartHighlighter<PieChart> {

    public PieChartHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    public AxisPoint getHighlight(int x, float xVal, float yVal) {

        ChartDataSet set = mChart.getData().getDataSet();

        ChartEntry entry = set.getEntryForIndex(x);

        return new AxisPoint(x, entry.getY(), xVal, yVal, 0, set.getAxisDependency());
    }
}
