// Stand-in for MPAndroidChart's Transformer, written for this project.
package com.github.mikephil.charting.utils;

/**
 * Maps values of one axis pair to pixels of the content rectangle and back. The x range and the
 * y range are set by the chart before each draw; y grows upwards in values and downwards in
 * pixels.
 */
public class Transformer {

    protected ViewPortHandler mViewPortHandler;

    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Sets the value window that fills the content rectangle. A zero range maps everything to its start. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX;
        yMin = yChartMin;
        yRange = deltaY;
    }

    public float getPixelX(float x) {
        float share = xRange == 0f ? 0f : (x - xMin) / xRange;
        return mViewPortHandler.contentLeft() + share * mViewPortHandler.contentWidth();
    }

    public float getPixelY(float y) {
        float share = yRange == 0f ? 0f : (y - yMin) / yRange;
        return mViewPortHandler.contentBottom() - share * mViewPortHandler.contentHeight();
    }

    public float getValueX(float px) {
        float width = mViewPortHandler.contentWidth();
        return width == 0f ? xMin : xMin + (px - mViewPortHandler.contentLeft()) / width * xRange;
    }

    public float getValueY(float py) {
        float height = mViewPortHandler.contentHeight();
        return height == 0f ? yMin : yMin + (mViewPortHandler.contentBottom() - py) / height * yRange;
    }

    /** Converts x,y value pairs in place into pixel pairs. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = getPixelX(pts[i]);
            pts[i + 1] = getPixelY(pts[i + 1]);
        }
    }
}
