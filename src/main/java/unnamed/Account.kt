/*
 * Immutable account record, with a nested mutable holder for amount bounds.
 */
package unnamed

import java.util.Date

data class Account(
        val number: Long,
        val title: String?,
        val currency: String,
        val balance: Float,
        val created: Date?,
) {
    /**
     * minimumAmount defaults to 100, and maximumAmount must always be passed.
     */
    data class Bounds(
            var minimumAmount: Int = 100,
            var maximumAmount: Int
    )
}
