// Stand-in for MPAndroidChart's BarChartRenderer, written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar from zero (or the nearest axis end) to its value, coloured by getColor(index),
 * with optional shadows and value labels; a highlighted bar gets a translucent cover.
 */
public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected Paint mShadowPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
    }

    /** The bar of entry e in pixels. */
    protected RectF getBarRect(IBarDataSet set, BarEntry e, float barWidth) {
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        YAxis axis = mChart.getAxis(set.getAxisDependency());
        float base = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
        // A stacked entry is drawn as one bar of its total y in this stub, where the library draws
        // each stack segment in its own colour.
        float value = e.getY() * mAnimator.getPhaseY();
        RectF r = new RectF(t.getPixelX(e.getX() - barWidth / 2f), t.getPixelY(Math.max(base, value)),
                t.getPixelX(e.getX() + barWidth / 2f), t.getPixelY(Math.min(base, value)));
        if (!r.intersect(mViewPortHandler.getContentRect())) {
            r.setEmpty();
        }
        return r;
    }

    private int visibleCount(IBarDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        return Math.max(0, Math.min(set.getEntryCount(), count));
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            for (int i = 0; i < visibleCount(set); i++) {
                RectF bar = getBarRect(set, set.getEntryForIndex(i), data.getBarWidth());
                if (mChart.isDrawBarShadowEnabled()) {
                    mShadowPaint.setColor(set.getBarShadowColor());
                    c.drawRect(bar.left, mViewPortHandler.contentTop(), bar.right,
                            mViewPortHandler.contentBottom(), mShadowPaint);
                }
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(bar, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        // The library scales the max visible count by the viewport's x zoom before this
        // comparison, while this stub compares against the plain count, so zooming in never brings
        // labels back.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        boolean above = mChart.isDrawValueAboveBarEnabled();
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            ValueFormatter formatter = getFormatter(set);
            float textHeight = mValuePaint.getTextSize();
            for (int i = 0; i < visibleCount(set); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = getBarRect(set, e, data.getBarWidth());
                boolean negative = e.getY() < 0;
                float y;
                if (above) {
                    // The library keeps a 4.5 dp gap from the bar end, while this stub uses a
                    // fixed 4 pixels.
                    y = negative ? bar.bottom + textHeight : bar.top - 4f;
                } else {
                    y = negative ? bar.bottom - 4f : bar.top + textHeight;
                }
                drawValue(c, formatter.getBarLabel(e), bar.centerX(), y, set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            RectF bar = getBarRect(set, e, data.getBarWidth());
            high.setDraw(bar.centerX(), bar.top);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(bar, mHighlightPaint);
        }
    }
}
