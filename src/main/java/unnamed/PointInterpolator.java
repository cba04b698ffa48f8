package unnamed;

import android.graphics.PointF;

/**
 * An interpolator utility class which interpolates between two point values and updates {@link
 * PointF} instances. Instances are made with the static factory method {@link
 * PointInterpolator#create}.
 */
public class PointInterpolator extends PointEvaluator {
    /**
     * Endpoints are set only by create. The constructor leaves them at 0.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public PointInterpolator(Object target, PointTypeAdapter typeAdapter) {
        super(target, typeAdapter);
    }

    /**
     * Creates a new instance of a {@link PointInterpolator}.
     *
     * @param target The object passed on to the evaluator.
     * @param typeAdapter The property accessor passed on to the evaluator.
     * @param startX The interpolation start value.
     * @param startY The interpolation start value.
     * @param endX The interpolation end value.
     * @param endY The interpolation end value.
     * @return A new instance of a {@link PointInterpolator}, or null if target or typeAdapter is null.
     */
    public static <T> PointInterpolator create(T target, PointTypeAdapter<T> typeAdapter, float startX,
        float startY, float endX, float endY) {
        // Stays null unless both target and typeAdapter are given, so callers must check the
        // result.
        PointInterpolator interpolator = null;
        if (target != null && typeAdapter != null) {
            interpolator = new PointInterpolator(target, typeAdapter);
            interpolator.startX = startX;
            interpolator.startY = startY;
            interpolator.endX = endX;
            interpolator.endY = endY;
        }
        return interpolator;
    }

    /**
     * Writes the interpolated value into the given point.
     *
     * @param point The point that receives the interpolated value.
     * @param fraction The interpolation fraction.
     */
    @Override
    public void interpolate(PointF point, float fraction) {
        // Linear interpolation: fraction 0 gives the start and 1 gives the end. For example,
        // startX 10, endX 30 and fraction 0.25 give x = 15. Fractions outside 0..1 extrapolate
        // past the ends.
        point.x = startX + (fraction * (endX - startX));
        point.y = startY + (fraction * (endY - startY));
    }
}
