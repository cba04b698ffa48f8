// Stand-in for MPAndroidChart's LineDataSet, written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Entries drawn as one line, with optional circles, fill and highlight lines. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How consecutive points are joined. */
    public enum Mode {
        LINEAR,
        STEPPED,
        CUBIC_BEZIER,
        HORIZONTAL_BEZIER,
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = Utils.convertDpToPixel(2.5f);
    private float cubicIntensity = 0.2f;
    private boolean drawCircles = true;
    private float circleRadius = Utils.convertDpToPixel(4f);
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private float highlightLineWidth = Utils.convertDpToPixel(0.5f);
    private DashPathEffect dashPathEffectHighlight;
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** Width in dp, kept between 0.2 and 10. */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override
    public float getCubicIntensity() {
        return cubicIntensity;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        // Any radius is taken here; the library ignores a radius below 1 dp and logs an error.
        circleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public int getCircleColor(int index) {
        // The index is ignored and one colour serves every circle; the library keeps a list of
        // circle colours and returns the one at this index.
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /** Width in dp. */
    public void setHighlightLineWidth(float width) {
        highlightLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return dashPathEffectHighlight;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        dashPathEffectHighlight = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlightIndicator;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }
}
