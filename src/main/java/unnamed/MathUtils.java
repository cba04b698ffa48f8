/*
 * Static helpers for adding points, integer floor modulo, clamping, linear interpolation, range
 * checks and collecting matching named entries into a list.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class MathUtils {

    public static PointF tempPoint = new PointF();

    public static PointF addPoints(PointF point1, PointF point2)
    {
        return new PointF(point1.x + point2.x, point1.y + point2.y);
    }

    /**
     * Both arguments are first truncated to int, and the remainder takes the sign of den. Example:
     * num -7, den 3 gives -7/3 = -2; the signs differ and the remainder is nonzero, so floor
     * becomes -3, and the result is -7 - 3*(-3) = 2. A den that truncates to 0 throws
     * ArithmeticException.
     */
    public static int floorMod(float num, float den)
    {
        int floor = (int)num / (int)den;
        boolean sameSign = ((int)num ^ (int)den) >= 0;

        // Integer division truncates toward zero, so step down when the signs differ and there is a remainder.
        if (!sameSign && (int)num % (int)den != 0)
            floor--;

        return (int)num - ((int)den * floor);
    }

    public static int clamp(int i, int min, int max) {
        return Math.max(min, Math.min(max, i));
    }

    public static float clampFloat(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    public static void addMatchingItem(NamePath strategy, int size, List<NamePath> resultList, NamePath item, NamedContent data)
    {
        // An entry is added only when strategy accepts the data's name at this size; the entry is
        // item extended with that name and resolved against data.
        if (strategy.matches(data.getName(), size))
        {
            resultList.add(item.append(data.getName()).resolve(data));
        }
    }

    public static double lerp(double a, double b, double t) {
        return a + t * (b - a);
    }

    public static boolean isInRange(float a, float min, float max)
    {
        return a >= min && a <= max;
    }

    public static float clampedScale(float clampedScale, float minScale, float constraintVal)
    {
        return StringConcat.interpolate(minScale, clampedScale, constraintVal, clampedScale);
    }

    public static int lerpInt(int a, int b, float t) {
        // The result is truncated toward zero: lerpInt(0, 10, 0.55f) computes 5.5 and returns 5.
        return (int)(a + t * (b - a));
    }
}
