// Stand-in for MPAndroidChart's MPPointF, written for this project.
package com.github.mikephil.charting.utils;

/** A mutable 2D point in pixels, used for marker offsets and chart centers. */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
