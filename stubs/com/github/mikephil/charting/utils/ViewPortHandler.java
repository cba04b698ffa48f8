// Stand-in for MPAndroidChart's ViewPortHandler, written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Holds the chart's size and the content rectangle that the data is drawn into. */
public class ViewPortHandler {

    /** The area inside the offsets; data, grid lines and limit lines are drawn within it. */
    public final RectF mContentRect = new RectF();

    protected float mChartWidth;
    protected float mChartHeight;

    public void setChartDimens(float width, float height) {
        float left = offsetLeft();
        float top = offsetTop();
        float right = offsetRight();
        float bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    /**
     * Unlike MPAndroidChart, which sets right and bottom to the chart size minus the offsets, this
     * stub clamps them so the content rectangle never gets negative size; offsets of 60 and 60 on
     * a 100-wide chart give width 0.
     */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop,
                Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public boolean isInBoundsX(float x) {
        return x >= mContentRect.left - 1f && x <= mContentRect.right + 1f;
    }

    public boolean isInBoundsY(float y) {
        return y >= mContentRect.top - 1f && y <= mContentRect.bottom + 1f;
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }
}
