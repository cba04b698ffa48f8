// Stand-in for MPAndroidChart's DataSet, written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A labelled list of entries with its colours and value-label settings. The entries are kept in
 * the order given; x lookups scan them, so they need not be sorted.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    /** How an x lookup picks an entry when no entry has exactly that x. */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST,
    }

    protected List<T> mValues;
    protected List<Integer> mColors = new ArrayList<>();

    private String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean visible = true;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter;
    private int highLightColor = Color.rgb(255, 187, 115);

    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        // The library keeps the caller's list itself, so entries later added to it show up in the
        // set; this stub copies it, and setValues does the same.
        this.mValues = values == null ? new ArrayList<T>() : new ArrayList<T>(values);
        this.label = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : new ArrayList<T>(values);
        notifyDataSetChanged();
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index < 0 ? null : mValues.get(index);
    }

    @Override
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        // The library finds the entry by a binary search that needs the entries sorted by x; this
        // stub scans them all instead.
        int best = -1;
        for (int i = 0; i < mValues.size(); i++) {
            float x = mValues.get(i).getX();
            if (rounding == Rounding.UP && x < xValue || rounding == Rounding.DOWN && x > xValue) {
                continue;
            }
            if (best < 0 || isCloser(mValues.get(i), mValues.get(best), xValue, closestToY)) {
                best = i;
            }
        }
        // With nothing on the asked side, the closest entry overall is taken.
        if (best < 0 && rounding != Rounding.CLOSEST) {
            return getEntryIndex(xValue, closestToY, Rounding.CLOSEST);
        }
        return best;
    }

    private static boolean isCloser(Entry candidate, Entry best, float xValue, float closestToY) {
        float dc = Math.abs(candidate.getX() - xValue);
        float db = Math.abs(best.getX() - xValue);
        if (dc != db) {
            return dc < db;
        }
        return !Float.isNaN(closestToY)
                && Math.abs(candidate.getY() - closestToY) < Math.abs(best.getY() - closestToY);
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        calcMinMax(e);
        return mValues.add(e);
    }

    @Override
    public void clear() {
        mValues.clear();
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<>(colors);
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    @Override
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // This stays null until a formatter is set, whereas the library then returns its default
        // formatter.
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        // A null is stored here as given; the library ignores a null formatter and keeps the one
        // it has.
        valueFormatter = formatter;
    }

    @Override
    public String toString() {
        return "DataSet, label: " + label + ", entries: " + mValues.size()
                + ", colors: " + Arrays.toString(mColors.toArray());
    }
}
