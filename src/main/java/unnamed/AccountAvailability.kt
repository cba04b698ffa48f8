/*
 * Holds one account with two flags for deposit and withdrawal availability; open for subclassing.
 */
package unnamed

open class AccountAvailability(
    val account: Account,
    val depositAvailable: Boolean,
    val withdrawalAvailable: Boolean
)
