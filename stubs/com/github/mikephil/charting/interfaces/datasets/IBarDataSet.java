// Stand-in for MPAndroidChart's IBarDataSet, written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** What the bar renderer reads from a bar data set. */
public interface IBarDataSet extends IDataSet<BarEntry> {

    int getBarShadowColor();

    int getHighLightAlpha();
}
