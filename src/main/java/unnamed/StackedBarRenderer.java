/*
 * Fills the inherited bar buffer with rectangles for the entries that the horizontal animation
 * phase has revealed. An unstacked entry gets one rectangle and a stacked entry gets one per
 * segment. Vertical edges are scaled by phaseY, and index is reset to zero after the pass.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class StackedBarRenderer extends BarBuffer {

    public StackedBarRenderer(int bufferSize, int dataSetCount, boolean containsStacks) {
        super(bufferSize, dataSetCount, containsStacks);
    }

    @Override
    public void buildBuffer(IBarDataSet dataSet) {
        float barWidthHalf;
        float bottom;
        float dt;
        float y;
        float left;
        float right;
        float vals[];
        float posY = 0.0f;
        float negY = 0.0f;

        // With 10 entries and phaseX 0.5, this is 5, so only indices 0 to 4 are written.
        float bufferSize = dataSet.getEntryCount() * phaseX;

        barWidthHalf = barWidth / 2.0f;
        for (int i = 0; i < bufferSize; i++) {
            BarEntry bi = dataSet.getEntryForIndex(i);
            if (bi != null) {
                float x = bi.getX();
                float vi = bi.getY();
                vals = bi.mYVals;
                // The single-rectangle path is used when stacked is false or the entry carries no
                // per-segment values.
                if (!stacked || vals == null) {
                    // Single value
                    left = x - barWidthHalf;
                    right = x + barWidthHalf;
                    // Define the rectangles y properties
                    if (inverted) {
                        y = vi >= 0.0f ? vi : 0.0f;
                        bottom = vi <= 0.0f ? vi : 0.0f;
                    } else {
                        y = vi <= 0.0f ? vi : 0.0f;
                        bottom = vi >= 0.0f ? vi : 0.0f;
                    }
                    // Only one of the two edges is scaled by phaseY
                    if (bottom > 0.0F) {
                        bottom *= phaseY;
                    } else {
                        y *= phaseY;
                    }
                    addRect(y, right, bottom, left);
                } else {
                    // Stacked
                    negY = -bi.mNegativeSum;
                    posY = 0.0F;
                    int k = 0;
                    while (k < vals.length) {
                        float value = vals[k];
                        // Define the rectangles y properties
                        if (value >= 0.0f) {
                            y = posY;
                            dt = value + posY;
                            posY = dt;
                        } else {
                            y = negY;
                            dt = negY + Math.abs(value);
                            negY += Math.abs(value);
                        }
                        left = x - barWidthHalf;
                        right = x + barWidthHalf;
                        // Non-inverted passes the lower edge first and the upper edge third to
                        // addRect, and inverted swaps them; here both edges are scaled.
                        if (inverted) {
                            bottom = y >= dt ? y : dt;
                            dt = y <= dt ? y : dt;
                        } else {
                            bottom = y <= dt ? y : dt;
                            dt = y >= dt ? y : dt;
                        }
                        addRect(bottom * phaseY, right, dt * phaseY, left);
                        k++;
                    }
                }
            }
        }
        index = 0;
    }
}
