/*
 * Builds the copy-coefficient model of an investment and renders coefficients as styled text.
 * createCopyCoefficient turns the optional change record into a previous value, date, reason and
 * an increase or decrease warning. formatCoefficient writes doubles as plain decimal strings
 * joined as "previous → current", and colors only the current part.
 */
package unnamed

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import java.math.BigDecimal

object CoefficientFormatter {
    fun createCopyCoefficient(investment: Investment): CopyCoefficient {
        // Throws if the investment has no coefficient, so callers must pass one that has it.
        val coefficient = investment.coefficient!!
        val coefficientChange = investment.coefficientChange

        return CopyCoefficient(
            coefficient = coefficient,
            previousCoefficient = coefficientChange?.previousValue,
            changeDate = coefficientChange?.date,
            reason = coefficientChange?.let { ProtectionLevelChangeReason.get(it.reason) },
            warning = coefficientChange?.let { createCopyCoefficientWarning(coefficient, it, it.isSignificant) }
        )
    }

    private fun createCopyCoefficientWarning(
        coefficientValue: Double?,
        coefficientChange: Investment.CoefficientChange,
        significantCoefficientChange: Boolean
    ): ProtectionLevelWarning? {
        return when {
            // A warning appears only when the change is flagged significant; previous 1.2 and
            // current 1.5 gives WARNING_INCREASE, and equal values give null.
            !significantCoefficientChange -> null
            else -> whenNonNull<Double, Investment.CoefficientChange, ProtectionLevelWarning?>(coefficientValue, coefficientChange) { current, change ->
                when {
                    change.previousValue < current -> ProtectionLevelWarning.WARNING_INCREASE
                    change.previousValue > current -> ProtectionLevelWarning.WARNING_DECREASE
                    else -> null
                }
            }
        }
    }

    /**
     * toPlainString keeps values in plain notation rather than exponent form.
     */
    fun formatCoefficient(
        current: Double,
        previous: Double?,
        @ColorInt currentColor: Int
    ) = formatCoefficientInternal(
        BigDecimal.valueOf(current).toPlainString(),
        previous?.let { BigDecimal.valueOf(it).toPlainString() },
        currentColor
    )

    private fun formatCoefficientInternal(
        current: String,
        previous: String?,
        @ColorInt currentColor: Int
    ) =
        SpannableBuilder().apply {
            if (previous != null) {
                append(previous).append(" → ")
            }
            append(current, ForegroundColorSpan(currentColor))
        }.build()
}
