/*
 * Formats a number to at most scale decimals, rounding half up and dropping trailing zeros.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

fun Number.toFormattedString(scale: Int = 2): String {
    // Because valueOf uses the double's decimal string, 2.345 becomes "2.35" and 1.5 becomes
    // "1.5"; toPlainString keeps 100 as "100" instead of the 1E+2 that stripping leaves.
    return BigDecimal.valueOf(toDouble())
        .setScale(scale, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
}
