/*
 * Wraps an Account as an AccountAvailability, passing fixed flag values true and false.
 */
package unnamed

class AccountViewModel2(account: Account) : AccountAvailability(account, true, false)
