/*
 * Static sign checks on BigDecimal via signum(), so zero at any scale, such as 0.00, counts as
 * zero.
 */
package unnamed;

import java.math.BigDecimal;

public class BigDecimalUtils {

    public static boolean isZero(BigDecimal value) {
        return value.signum() == 0;
    }

    public static boolean isNullOrZero(BigDecimal value) {
        // Only this check accepts null; the others throw a NullPointerException on it.
        return value == null || value.signum() == 0;
    }

    public static boolean isNotZero(BigDecimal value) {
        return !isZero(value);
    }

    public static boolean isNegative(BigDecimal value) {
        return value.signum() == -1;
    }

}
