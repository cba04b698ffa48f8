// Stand-in for MPAndroidChart's BarDataSet, written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Entries drawn as bars. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int barShadowColor = Color.rgb(215, 215, 215);
    private int highLightAlpha = 120;

    /**
     * Unlike MPAndroidChart's constructor, this stub does not count the stack sizes of stacked
     * entries.
     */
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        setHighLightColor(Color.BLACK);
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }
}
