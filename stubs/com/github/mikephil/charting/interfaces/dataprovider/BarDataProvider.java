// Stand-in for MPAndroidChart's BarDataProvider, written for this project.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

/** What a bar renderer needs from its chart. */
public interface BarDataProvider {

    BarData getBarData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    YAxis getAxis(YAxis.AxisDependency axis);

    int getMaxVisibleCount();

    boolean isDrawBarShadowEnabled();

    boolean isDrawValueAboveBarEnabled();
}
