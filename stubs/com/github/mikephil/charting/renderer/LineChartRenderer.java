// Stand-in for MPAndroidChart's LineChartRenderer, written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line data set as a path in its mode, segment colours taken from getColor(index),
 * with the optional fill down (or up) to zero or the nearest axis end, circles, values and
 * highlight lines.
 */
public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
    }

    /** Pixel positions x0,y0,x1,y1,... of the entries revealed by the animation phases. */
    protected float[] getPixels(ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        count = Math.max(0, Math.min(set.getEntryCount(), count));
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = getPixels(set);
        int n = pts.length / 2;
        if (n == 0) {
            return;
        }
        if (set.isDrawFilledEnabled() && n > 1) {
            drawFilledPath(c, set, pts);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setPathEffect(null);
        // Consecutive segments of one colour are drawn as one path.
        int start = 0;
        while (start < n - 1) {
            int color = set.getColor(start);
            int end = start + 1;
            while (end < n - 1 && set.getColor(end) == color) {
                end++;
            }
            Path path = new Path();
            path.moveTo(pts[start * 2], pts[start * 2 + 1]);
            for (int j = start; j < end; j++) {
                addSegment(path, set, pts, j);
            }
            mRenderPaint.setColor(color);
            c.drawPath(path, mRenderPaint);
            start = end;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    /** Adds the segment from point j to point j + 1, shaped by the data set's mode. */
    protected void addSegment(Path path, ILineDataSet set, float[] pts, int j) {
        int n = pts.length / 2;
        float x1 = pts[j * 2];
        float y1 = pts[j * 2 + 1];
        float x2 = pts[j * 2 + 2];
        float y2 = pts[j * 2 + 3];
        LineDataSet.Mode mode = set.getMode();
        if (mode == LineDataSet.Mode.STEPPED) {
            path.lineTo(x2, y1);
            path.lineTo(x2, y2);
        } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
            float mid = (x1 + x2) / 2f;
            path.cubicTo(mid, y1, mid, y2, x2, y2);
        } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
            // Tangents follow the neighbours of each end, scaled by the intensity.
            float k = set.getCubicIntensity();
            int p = Math.max(0, j - 1);
            int q = Math.min(n - 1, j + 2);
            float c1x = x1 + (x2 - pts[p * 2]) * k;
            float c1y = y1 + (y2 - pts[p * 2 + 1]) * k;
            float c2x = x2 - (pts[q * 2] - x1) * k;
            float c2y = y2 - (pts[q * 2 + 1] - y1) * k;
            path.cubicTo(c1x, c1y, c2x, c2y, x2, y2);
        } else {
            path.lineTo(x2, y2);
        }
    }

    /** Pixel y that the fill reaches: zero when the axis shows it, else the axis end nearest to zero. */
    protected float getFillLinePixel(ILineDataSet set) {
        YAxis axis = mChart.getAxis(set.getAxisDependency());
        // The library asks the set's fill formatter for this level, and its default formatter
        // picks the level from the set's and the chart's value ranges; this stub has no formatter
        // and clamps zero to the axis range.
        float fillValue = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
        return mChart.getTransformer(set.getAxisDependency()).getPixelY(fillValue);
    }

    protected void drawFilledPath(Canvas c, ILineDataSet set, float[] pts) {
        int n = pts.length / 2;
        float fillY = getFillLinePixel(set);
        Path path = new Path();
        path.moveTo(pts[0], fillY);
        path.lineTo(pts[0], pts[1]);
        for (int j = 0; j < n - 1; j++) {
            addSegment(path, set, pts, j);
        }
        path.lineTo(pts[(n - 1) * 2], fillY);
        path.close();

        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(path);
            drawable.setBounds((int) pts[0], (int) mViewPortHandler.contentTop(),
                    (int) pts[(n - 1) * 2], (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // The library scales the max visible count by the x zoom here, as in the bar renderer;
        // this stub does not.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            ValueFormatter formatter = getFormatter(set);
            float[] pts = getPixels(set);
            // The library lifts labels by 1.75 times the circle radius, halved when circles are
            // off; here the lift is the radius, or zero, plus 4 pixels.
            float lift = set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f;
            for (int i = 0; i < pts.length / 2; i++) {
                float x = pts[i * 2];
                float y = pts[i * 2 + 1];
                if (!mViewPortHandler.isInBounds(x, y)) {
                    continue;
                }
                drawValue(c, formatter.getPointLabel(set.getEntryForIndex(i)), x, y - lift - 4f,
                        set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = getPixels(set);
            for (int i = 0; i < pts.length / 2; i++) {
                if (!mViewPortHandler.isInBounds(pts[i * 2], pts[i * 2 + 1])) {
                    continue;
                }
                mCirclePaintInner.setColor(set.getCircleColor(i));
                // Circles are solid in this stub, while the library can draw them with a centre
                // hole in the set's hole colour and radius.
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], set.getCircleRadius(), mCirclePaintInner);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            float x = t.getPixelX(e.getX());
            float y = t.getPixelY(e.getY() * mAnimator.getPhaseY());
            high.setDraw(x, y);
            drawHighlightLines(c, x, y, set);
        }
    }

    protected void drawHighlightLines(Canvas c, float x, float y, ILineDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }
}
