/*
 * Radar-chart data set over RadarEntry points that adds styling getters for fill, line and
 * highlight on top of LineFillDataSet.
 */
package unnamed;

import com.github.mikephil.charting.data.RadarEntry;

public interface RadarDataSet2 extends LineFillDataSet<RadarEntry> {

    float getHighlightLineWidth();

    int getFillColor2();

    float getFillAlpha2();

    float getLineWidth2();

    boolean isDrawFilledEnabled2();

    public int getLineColor();

    public int getHighlightColor();

}
