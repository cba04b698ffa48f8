package unnamed

/** The state stream of the user's balance (InvestmentsBalanceRepository). */
class BalanceStateSubject<T : Any> : StateSubject<T>()
