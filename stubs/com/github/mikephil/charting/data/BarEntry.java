// Stand-in for MPAndroidChart's BarEntry, written for this project.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * A single bar: its x position and its height y. A stacked bar keeps its parts in mYVals; its y
 * is their sum and mNegativeSum the size of its negative parts.
 */
public class BarEntry extends Entry {

    public float[] mYVals;
    public float mNegativeSum;
    public float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    public BarEntry(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
        for (float v : vals) {
            if (v < 0) {
                mNegativeSum += -v;
            } else {
                mPositiveSum += v;
            }
        }
    }

    private static float sum(float[] vals) {
        float total = 0f;
        for (float v : vals) {
            total += v;
        }
        return total;
    }
}
