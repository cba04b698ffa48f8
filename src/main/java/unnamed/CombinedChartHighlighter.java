/*
 * Collects highlight points from every data object of a combined chart for one touch. Bar data
 * goes through a separate bar highlighter that works on pixel coordinates, if one was built. Other
 * data is searched data set by data set by x value with closest rounding. Each point is tagged
 * with the index of the data object it came from, and all points go into the inherited highlights
 * list, which every call reuses.
 */
package unnamed;

import java.util.List;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.BarHighlighter;

public class CombinedChartHighlighter extends ChartHighlighter<CombinedDataSource> implements PointCalculator {

    public BarHighlighter barHighlighter;

    public CombinedChartHighlighter(CombinedDataSource chart, BarDataSource provider) {
        super(chart);

        // The bar highlighter is built only if the provider has bar data at construction;
        // otherwise bar data takes the per-data-set branch below.
        barHighlighter = (provider.getBarData() == null) ? null : new BarHighlighter(provider);
    }

    @Override
    public List<AxisPoint> getHighlights(float xVal, float x, float y) {

        this.highlights.clear();

        List<BaseData> providerData = chart.getCombinedData().getAllData();

        for (int i = 0; i < providerData.size(); i++) {

            ChartData data = providerData.get(i);

            if (barHighlighter != null && data instanceof BarData) {

                AxisPoint high = barHighlighter.getHighlight(x, y);
                if (high != null) {
                    // Records which entry of the combined list produced the point, e.g. 1 for the
                    // second data object.
                    high.index = i;
                    this.highlights.add(high);
                }

            } else {

                int dataSetCount = data.getDataSetCount();
                for (int j = 0; j < dataSetCount; j++) {

                    HighlightableDataSet dataSet = providerData.get(i).getDataSet(j);

                    // don't include DataSets that cannot be highlighted
                    if (!dataSet.isHighlightEnabled()) {
                        continue;
                    }

                    // Positional x/y are ignored here; only xVal picks entries, taking the nearest
                    // one.
                    List<AxisPoint> highlights = buildHighlights(dataSet, j, xVal, EntryDataSet.Rounding.CLOSEST);

                    for (AxisPoint high : highlights) {
                        high.index = i;
                        this.highlights.add(high);
                    }
                }
            }
        }

        // Returns the shared list itself, so the next call clears any result a caller kept.
        return this.highlights;
    }
}
