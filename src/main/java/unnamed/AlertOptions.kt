/*
 * Immutable value holder for four integer limits, compared and copied field by field.
 */
package unnamed

data class AlertOptions(
    val maxPerInvestment: Int,
    val slMax: Int,
    val slMin: Int,
    val tpMin: Int
)
