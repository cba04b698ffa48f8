/*
 * Implements BalanceRepository on top of InvestmentApi, and the authUser supplier only goes to
 * SessionAuthenticator. Account lists are unwrapped from each response's result field and mapped
 * one by one through Mapper.INSTANCE. getUserAccount and getPropertiesWithAccount both build on
 * getAggregateAccounts, so each subscription sends a new user-accounts request. The five methods
 * below them return Singles that fail with RuntimeException when subscribed.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class InvestmentAccountRepository(authUser: () -> AuthUser,
                                  val investmentsApi: InvestmentApi)
    : SessionAuthenticator(authUser), BalanceRepository {

    override fun getAggregateAccounts(): Single<List<Account>> =
            investmentsApi.getUserAccounts().map { it.result }.map { it.map(Mapper.INSTANCE::map) }

    override fun getPartnerAccounts(): Single<List<Account>> =
            investmentsApi.getPartnerAccounts().map { it.result }.map { it.map(Mapper.INSTANCE::map) }

    /**
     * Emits the first aggregate account, and an empty list makes the Single fail with
     * NoSuchElementException.
     */
    override fun getUserAccount(): Single<Account> = getAggregateAccounts().flattenAsFlowable { it }.firstOrError()

    /**
     * A null result becomes an empty list while the server total is kept, so paging still sees the
     * full count.
     */
    override fun getTransactionHistory(filter: Transaction.Pagination): Single<PagedResult<Transaction>> =
        investmentsApi.getTransactions(TransactionsQuery()
                .withLimit(filter.limit)
                .withOffset(filter.offset)).map { PagedResult(total = it.total, data = it.result ?: listOf()) }


    /**
     * Copies the caller's map into a new HashMap and puts the user's account number under
     * "account", replacing any earlier value, so the input map stays unchanged.
     */
    override fun getPropertiesWithAccount(properties: Map<String, Any>): Single<Map<String, Any>> = getUserAccount()
            .zipWith(Single.just(properties),
                    BiFunction { acc: Account, props: Map<String, Any> ->
                        HashMap(props).apply { put("account", acc.number) }
                    })

    override fun getDepositAccounts(): Single<List<Account>> =
            Single.fromCallable<List<Account>> { throw RuntimeException("not implemented yet") }

    override fun getPaymentSystems(): Single<List<PaymentSystem>> =
            Single.fromCallable<List<PaymentSystem>> { throw RuntimeException("not implemented yet") }

    override fun getHistory(filter: Transaction2.Pagination): Single<PagedResult<Transaction2>> =
            Single.fromCallable<PagedResult<Transaction2>> { throw RuntimeException("not implemented yet") }

    override fun getDetails(id: Long): Single<Transaction2> =
            Single.fromCallable<Transaction2> { throw RuntimeException("not implemented yet") }

    override fun addFunds(account: Account, paymentSystem: PaymentSystem, amount: Float, currency: String): Single<Transaction2> =
            Single.fromCallable<Transaction2> { throw RuntimeException("not implemented yet") }
}
