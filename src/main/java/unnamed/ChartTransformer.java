/*
 * Converts between chart values and screen pixels by chaining three matrices: offsetMatrix (shift
 * and scale of the value range), the view port handler's touch matrix, and valueMatrix (placement
 * inside the content rect). prepareOffsetMatrix and prepareValueMatrix must run before any
 * mapping. Forward calls apply the chain in that order, and inverseMapPoints undoes it in reverse.
 * pixelBuffer, inverseMatrix and resultMatrix are reused, so each call overwrites what the
 * previous call left in them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.MPPointD;

public class ChartTransformer {

    public Matrix offsetMatrix = new Matrix();
    public Matrix valueMatrix = new Matrix();

    public float[] pointX = new float[1];
    public float[] pointY = new float[1];
    public float[] pointZ = new float[1];
    public float[] pointW = new float[1];

    public Matrix inverseMatrix = new Matrix();
    public float[] pixelBuffer = new float[2];

    public Matrix resultMatrix = new Matrix();
    public ViewPortHandler viewPortHandler;

    public ChartTransformer(ViewPortHandler viewPortHandler) {
        // allocated but never kept
        new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * The scale is content size divided by the second and third arguments. For example, content
     * width 800 and pixelsPerUnitX 40 give scaleX 20, so x = left + 10 lands at 200 after this
     * step. A zero divisor gives an infinite quotient, which is turned into 0 and collapses that
     * axis. Y is scaled negatively so that larger values move up the screen.
     */
    public void prepareOffsetMatrix(float left,
                                    float pixelsPerUnitX,
                                    float pixelsPerUnitY,
                                    float top) {
        float scaleX = viewPortHandler.getContentWidth() / pixelsPerUnitX;
        float scaleY = viewPortHandler.contentRect.height() / pixelsPerUnitY;

        if (Float.isInfinite(scaleX)) {
            scaleX = 0.f;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.f;
        }

        offsetMatrix.reset();
        offsetMatrix.postTranslate(-left, -top);
        offsetMatrix.postScale(scaleX, -scaleY);
    }

    public void mapPoints(float[] pts) {
        offsetMatrix.mapPoints(pts);
        viewPortHandler.matrixTouch.mapPoints(pts);
        valueMatrix.mapPoints(pts);
    }

    /**
     * Only left and right are multiplied first; for example, left 2 with factor 0.5 becomes 1. The
     * rect then goes through the same three matrices as mapPoints.
     */
    public void mapRectScaled(RectF rect, float pixelToValueWidth) {
        rect.left *= pixelToValueWidth;
        rect.right *= pixelToValueWidth;

        offsetMatrix.mapRect(rect);
        viewPortHandler.matrixTouch.mapRect(rect);
        valueMatrix.mapRect(rect);
    }

    public void mapRectVertical(RectF rect, float pixelToValueHeight) {
        rect.top *= pixelToValueHeight;
        rect.bottom *= pixelToValueHeight;

        offsetMatrix.mapRect(rect);
        viewPortHandler.matrixTouch.mapRect(rect);
        valueMatrix.mapRect(rect);
    }

    /**
     * Inverts each matrix into the shared inverseMatrix and applies it, in the reverse order of
     * mapPoints. If a matrix cannot be inverted, Matrix.invert leaves inverseMatrix as it was.
     */
    public void inverseMapPoints(float[] points) {
        inverseMatrix.reset();
        valueMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(points);
        viewPortHandler.matrixTouch.invert(inverseMatrix);
        inverseMatrix.mapPoints(points);
        offsetMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(points);
    }

    /**
     * When not inverted, values are placed from the content's left and bottom edges. When
     * inverted, the matrix translates by the content's left and negated top, then flips y.
     */
    public void prepareValueMatrix(boolean inverted) {
        valueMatrix.reset();
        if (!inverted) {
            valueMatrix.postTranslate(viewPortHandler.contentRect.left, viewPortHandler.height - viewPortHandler.getContentBottom());
        } else {
            valueMatrix.setTranslate(viewPortHandler.contentRect.left, -viewPortHandler.contentRect.top);
            valueMatrix.postScale(1.0f, -1.0f);
        }
    }

    public void pixelToValueInto(float x, float y, MPPointD mpPointD) {
        pixelBuffer[0] = x;
        pixelBuffer[1] = y;
        inverseMapPoints(pixelBuffer);
        mpPointD.x = pixelBuffer[0];
        mpPointD.y = pixelBuffer[1];
    }

    public MPPointD pixelToValue(float x, float y) {
        MPPointD mpPointD = MPPointD.of(0, 0);
        pixelToValueInto(x, y, mpPointD);
        return mpPointD;
    }

    public MPPointD valueToPixel(float x, float y) {
        pixelBuffer[0] = x;
        pixelBuffer[1] = y;
        mapPoints(pixelBuffer);
        return MPPointD.of(pixelBuffer[0], pixelBuffer[1]);
    }

    /**
     * Returns the shared resultMatrix, so callers must copy it before calling again.
     */
    public Matrix getValueToPixelMatrix() {
        resultMatrix.set(offsetMatrix);
        resultMatrix.postConcat(viewPortHandler.matrixTouch);
        resultMatrix.postConcat(valueMatrix);
        return resultMatrix;
    }

    public void transformPath(Path source) {
        source.transform(offsetMatrix);
        source.transform(viewPortHandler.matrixTouch);
        source.transform(valueMatrix);
    }
}
