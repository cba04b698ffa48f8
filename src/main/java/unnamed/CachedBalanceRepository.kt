/*
 * Forwards every call to the wrapped BalanceRepository, sending only partner accounts and account
 * details through the inherited cached helper; all other calls reach the wrapped repository
 * unchanged.
 */
package unnamed

import io.reactivex.Single

class CachedBalanceRepository(
    val state: AppState,
    val repository: BalanceRepository
) : BaseRepository(), BalanceRepository {

    /**
     * The id embeds the signed-in user's uid, so each user gets a distinct key, and the timeout is
     * a fixed 3 seconds rather than the configured default in state.
     */
    override fun getPartnerAccounts(): Single<List<Account>> = repository.getPartnerAccounts().cached(
        id = "IBalanceRepository#getPartnerAccounts(${state.authUser.uid})",
        defaultTimeoutSeconds = 3
    )

    override fun getUserAccount(): Single<Account> = repository.getUserAccount()

    /**
     * Keyed per account id, e.g. getDetails(7) uses "IBalanceRepository#getDetails(7)", with the
     * timeout read from state each time getDetails is called.
     */
    override fun getDetails(id: Long) = repository.getDetails(id)
        .cached("IBalanceRepository#getDetails($id)", state.restCacheDefaultTimeInSeconds)

    override fun getDepositAccounts() = repository.getDepositAccounts()

    override fun getAggregateAccounts() = repository.getAggregateAccounts()

    override fun addFunds(account: Account, paymentSystem: PaymentSystem, amount: Float, currency: String): Single<Transaction2> =
        repository.addFunds(account, paymentSystem, amount, currency)

    override fun getPaymentSystems() = repository.getPaymentSystems()

    override fun getPropertiesWithAccount(properties: Map<String, Any>): Single<Map<String, Any>> =
        repository.getPropertiesWithAccount(properties)

    override fun getHistory(filter: Transaction2.Pagination) = repository.getHistory(filter)

    override fun getTransactionHistory(filter: Transaction.Pagination) = repository.getTransactionHistory(filter)
}
