/*
 * Bundles a coefficient with its optional previous value, change date, reason and warning.
 */
package unnamed

import java.util.Date

data class CopyCoefficient(
    val coefficient: Double,
    val previousCoefficient: Double?,
    val changeDate: Date?,
    val reason: ProtectionLevelChangeReason?,
    val warning: ProtectionLevelWarning?
)
