/*
 * Holds a user's current premier status name and its expiry date.
 */
package unnamed

import java.util.Date

data class PremierStatus(
    val currentStatus: String,
    val expireDate: Date
)
