package unnamed

import io.reactivex.functions.Function

/**
 * Turns a failed balance into the unknown balance, which the screens show as a placeholder.
 */
object BalanceUnknownMapper : Function<Throwable, UserProfile.Balance> {

    override fun apply(error: Throwable): UserProfile.Balance = UserProfile.BALANCE_UNKNOWN
}
