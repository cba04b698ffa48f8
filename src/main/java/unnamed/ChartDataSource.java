/*
 * Exposes a chart's y-axis bounds, highlight distance limit, visible value count limit and its
 * ChartData.
 */
package unnamed;

import com.github.mikephil.charting.data.ChartData;

public abstract interface ChartDataSource {
    public abstract float getYChartMin();

    public abstract float getYChartMax();

    public abstract float getMaxHighlightDistance();

    public abstract int getMaxVisibleCount();

    public abstract ChartData getData();
}
