/*
 * Sets the chart value matrix so the data origin sits on the content's bottom edge, optionally
 * flipped horizontally.
 */
package unnamed;

import android.graphics.Matrix;

public class MirrorMatrixHandler extends ChartTransformer {
    public MirrorMatrixHandler(ChartViewPort viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void prepareValueMatrix(boolean mirror) {
        valueMatrix.reset();
        if (!mirror) {
            valueMatrix.postTranslate(viewPortHandler.contentRect.left, viewPortHandler.chartHeight - viewPortHandler.offsetBottom());
        } else {
            // Translating and then scaling by -1 maps x to (chartWidth − offsetRight) − x, so x =
            // 0 lands on the right content edge.
            valueMatrix.setTranslate(-(viewPortHandler.chartWidth - viewPortHandler.offsetRight()), viewPortHandler.chartHeight - viewPortHandler.offsetBottom());
            valueMatrix.postScale(-1.0f, 1.0f);
        }
    }

}
