/*
 * Defines an account availability built from an account, with both flags false.
 */
package unnamed

class NoKycAccountViewModel(account: Account) : AccountAvailability(account, false, false)
