package unnamed

/**
 * A wallet whose owner passed the KYC steps but has made no deposit yet: it offers a deposit only.
 */
class NoDepositAccountViewModel(account: Account) : AccountAvailability(account, true, false)
