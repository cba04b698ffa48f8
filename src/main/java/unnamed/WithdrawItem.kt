/*
 * Withdrawal variant of AccountAvailability that adds no state or behaviour.
 */
package unnamed

class WithdrawItem(
        account: Account,
        enabled: Boolean,
        verified: Boolean
) : AccountAvailability(account, enabled, verified)
