/*
 * Abstract chart renderer that draws highlight lines across the chart's content area. Subclasses
 * call drawHighlightLines with a screen position and a data set. The method styles the inherited
 * highlight paint from that set, then reuses one shared path to draw a vertical line, a horizontal
 * line, or both, as the set enables them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.data.DataSet;

/**
 * 图表高亮渲染器
 */
public abstract class AbstractHighlightRenderer extends DataRenderer{

    /**
     * 用于绘制高亮的Path
     */
    public Path mHighlightLinePath = new Path();

    public AbstractHighlightRenderer(ViewPortHandler2 animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /**
     * 依据数据、偏移值进行x、y轴高亮线的绘制
     */
    public void drawHighlightLines(Canvas c, float xPosition, float yPosition, DataSet set) {

        // SET LINE STYLE
        mHighlightPaint.setColor(set.getHighLightColor());
        // Colour, width and dash effect are copied from the set on every call, so sets with
        // different highlight styles can share one paint.
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());

        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());

        // draw vertical highlight lines
        if (set.isVerticalHighlightIndicatorEnabled()) {
            // create vertical path
            mHighlightLinePath.reset();
            // The vertical line spans the full height of the content rectangle at the given x.
            mHighlightLinePath.moveTo(xPosition, mViewPortHandler.mContentRect.top);
            mHighlightLinePath.lineTo(xPosition, mViewPortHandler.mContentRect.bottom);

            c.drawPath(mHighlightLinePath, mHighlightPaint);
        }

        // draw horizontal highlight lines
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            // create horizontal path
            mHighlightLinePath.reset();
            // The path was reset just before this, so the horizontal segment is drawn alone rather
            // than added to the vertical one; it spans the content width at the given y.
            mHighlightLinePath.moveTo(mViewPortHandler.mContentRect.left, yPosition);
            mHighlightLinePath.lineTo(mViewPortHandler.mContentRect.right, yPosition);

            c.drawPath(mHighlightLinePath, mHighlightPaint);
        }
    }
}
