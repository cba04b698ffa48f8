/*
 * Animates a Rect by moving each edge linearly from start to end, with the cast to int truncating
 * toward zero. When cachedRect is set it is overwritten and returned, so no Rect is allocated per
 * frame.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * Interpolates between two rects, reusing the cached rect when one is set.
 */
public class RectEvaluator implements TypeEvaluator {

    public Rect cachedRect;

    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        Rect startValue = (Rect) start;
        Rect endValue = (Rect) end;
        // For example, left going from 0 to 10 at fraction 0.55 gives 0 + (int) 5.5 = 5.
        int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);

        if (cachedRect == null) {
            return new Rect(left, top, right, bottom);
        }

        // Every call returns this same instance, so a value kept from an earlier frame changes on
        // the next call.
        cachedRect.set(left, top, right, bottom);
        return cachedRect;
    }

}
