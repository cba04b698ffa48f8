package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * Numbers as the screens show them: grouped thousands, a fixed or trimmed number of decimals,
 * an optional plus sign, and short forms (1.2K) for chart axes. A missing value shows as "-".
 */
object NumberFormatter {

    private const val MISSING = "-"

    /**
     * [digits] decimals; with [trimZeros] they are at most [digits] and trailing zeros go. With
     * [withPlus] a positive value starts with "+".
     */
    @JvmStatic
    @JvmOverloads
    fun formatNumber(value: Number?, digits: Int, withPlus: Boolean, trimZeros: Boolean = false): String {
        if (value == null || !value.toDouble().isFinite()) return MISSING
        val number = toBigDecimal(value)
        val text = format(number, Locale.US, digits, if (trimZeros) 0 else digits, RoundingMode.HALF_UP)
        return if (withPlus && number.signum() > 0) "+$text" else text
    }

    /**
     * An amount of money with [digits] decimals; [round] rounds the last one half up, otherwise the
     * rest is cut off, so that a balance never shows more than there is.
     */
    @JvmStatic
    fun formatCurrency(value: Number?, locale: Locale?, digits: Int, round: Boolean): String {
        if (value == null || !value.toDouble().isFinite()) return MISSING
        val mode = if (round) RoundingMode.HALF_UP else RoundingMode.DOWN
        return format(toBigDecimal(value), locale ?: Locale.US, digits, digits, mode)
    }

    /**
     * Short form for axes: 950 -> "950", 1200 -> "1.2K", 3400000 -> "3.4M", 2000000000 -> "2B".
     */
    @JvmStatic
    fun compactNumber(value: Number): String {
        val number = value.toDouble()
        if (!number.isFinite()) return MISSING
        val size = abs(number)
        val (scaled, suffix) = when {
            size >= 1e9 -> number / 1e9 to "B"
            size >= 1e6 -> number / 1e6 to "M"
            size >= 1e3 -> number / 1e3 to "K"
            else -> number to ""
        }
        return format(BigDecimal.valueOf(scaled), Locale.US, 1, 0, RoundingMode.HALF_UP) + suffix
    }

    private fun toBigDecimal(value: Number): BigDecimal = when (value) {
        is BigDecimal -> value
        is Int, is Long, is Short, is Byte -> BigDecimal.valueOf(value.toLong())
        else -> BigDecimal(value.toString())
    }

    private fun format(value: BigDecimal, locale: Locale, maxDigits: Int, minDigits: Int, mode: RoundingMode): String {
        val format = DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(locale))
        format.maximumFractionDigits = maxDigits
        format.minimumFractionDigits = minDigits
        format.roundingMode = mode
        return format.format(value)
    }
}
