/*
 * Declares the balance operations as RxJava Single calls, each emitting one value or one error
 * when subscribed. Two transaction models coexist: Transaction with getTransactionHistory, and
 * Transaction2 with getHistory, getDetails and addFunds.
 */
package unnamed

import io.reactivex.Single

/** The user's wallet accounts and transactions (InvestmentAccountRepository, CachedBalanceRepository). */
interface BalanceRepository {

    fun getAggregateAccounts(): Single<List<Account>>

    fun getPartnerAccounts(): Single<List<Account>>

    fun getUserAccount(): Single<Account>

    fun getTransactionHistory(filter: Transaction.Pagination): Single<PagedResult<Transaction>>

    fun getPropertiesWithAccount(properties: Map<String, Any>): Single<Map<String, Any>>

    fun getDepositAccounts(): Single<List<Account>>

    fun getPaymentSystems(): Single<List<PaymentSystem>>

    fun getHistory(filter: Transaction2.Pagination): Single<PagedResult<Transaction2>>

    fun getDetails(id: Long): Single<Transaction2>

    /**
     * Returns the Transaction2 created for the funding request.
     */
    fun addFunds(account: Account, paymentSystem: PaymentSystem, amount: Float, currency: String): Single<Transaction2>
}
