/*
 * Implements InvestmentsService by forwarding each call to the wrapped InvestmentsService, with
 * extra steps on a few calls. getAll caches the returned investments by manager account. start and
 * stop refresh the user balance after the server call succeeds, then emit the server's result and
 * publish it to PushDeepLinkViewModel when its status qualifies. topUp publishes without
 * refreshing. All other methods pass their arguments through and return the delegate's stream
 * unchanged.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * userRepository is used only by start and stop, to refresh the balance; repository is the
 * delegate that performs every call.
 */
class InvestmentRepositoryImpl(val userRepository: UserApi, val repository: InvestmentsService) : InvestmentsService, BaseRepository() {

    override fun deleteInvestmentAlert(investmentId: Long, alertId: Long): Completable =
            repository.deleteInvestmentAlert(investmentId, alertId)

    override fun deleteInvestmentLimit(investmentId: Long, limitId: Long): Completable =
            repository.deleteInvestmentLimit(investmentId, limitId)


    override fun getActionStatus(investmentId: Long, actionUid: String): Single<Investment.ActionStatus> =
            repository.getActionStatus(investmentId, actionUid)

    /**
     * Each page passes through CacheInvestmentsByAccount, so the shared account map is filled
     * before subscribers receive the result.
     */
    override fun getAll(filter: Investment.StatusFilter): Single<PagedResult<Investment>> =
            repository.getAll(filter).map(CacheInvestmentsByAccount)

    override fun getChanges(investments: Array<Investment>): Flowable<List<Investment.IncomeLive>> =
            repository.getChanges(investments)

    override fun getCopyHistory(investmentId: Long, filter: Trade.PageRequest): Single<HistoryOrdersScrollable<Trade>> =
            repository.getCopyHistory(investmentId, filter)

    override fun getDetails(investmentId: Long): Single<Investment> =
            repository.getDetails(investmentId)

    override fun getDrawdown(investmentId: Long, filter: MonthlySummary.MonthYearFilter): Single<MonthlySummary> =
            repository.getDrawdown(investmentId, filter)

    override fun getInvestmentLimitsOptions(investmentId: Long): Single<AlertOptions> =
            repository.getInvestmentLimitsOptions(investmentId)

    override fun getOpenTrades(investmentId: Long, filter: Trade.PageRequest): Single<PagedResult<Trade>> =
            repository.getOpenTrades(investmentId, filter)

    override fun getOpenTradesChanges(investmentId: Long): Flowable<List<Trade.LiveTrade>> =
            repository.getOpenTradesChanges(investmentId)

    override fun getPortfolioSymbols(investmentId: Long): Single<SymbolList> =
            repository.getPortfolioSymbols(investmentId)

    override fun getProfitability(investmentId: Long, filter: InvestmentStatsData.MonthYearPair): Single<InvestmentStatsData> =
            repository.getProfitability(investmentId, filter)

    override fun setInvestmentAlert(investmentId: Long, value: Double, type: FeeType, enabled: Boolean): Single<InvestmentAlert2> =
            repository.setInvestmentAlert(investmentId, value, type, enabled)

    override fun setInvestmentLimit(investmentId: Long, limit: ProtectionLevel.Limit): Single<ProtectionLevel.Limit> =
            repository.setInvestmentLimit(investmentId, limit)

    /**
     * The balance refresh starts only after the server accepts the request. If the refresh errors,
     * the Single errors even though the investment started, and PublishStartedCopy is not called.
     * Otherwise ReturnStartedInvestment emits the server's request once the refresh completes.
     */
    override fun start(invoice: Investment.TopUpRequest): Single<Investment.TopUpRequest> =
            repository.start(invoice)
                    .flatMap { inv: Investment.TopUpRequest -> userRepository.refreshBalance(true).toSingle(ReturnStartedInvestment(inv)) }
                    .doOnSuccess(PublishStartedCopy)

    /**
     * Follows the same order as start: stop on the server, refresh the balance, then emit the
     * server's status. PublishStoppedInvestment posts the investment once it is no longer copying.
     */
    override fun stop(investment: Investment): Single<Investment.ActionStatus> =
            repository.stop(investment)
                    .flatMap { inv: Investment.ActionStatus -> userRepository.refreshBalance(true).toSingle(ReturnStoppedInvestment(inv)) }
                    .doOnSuccess(PublishStoppedInvestment)

    /**
     * Unlike start, there is no balance refresh here; the top-up result is published only while
     * its investment is copying.
     */
    override fun topUp(invoice: Investment.TopUpRequest): Single<Investment.TopUpRequest> =
            repository.topUp(invoice).doOnSuccess(PublishTopUp)

    override fun updateInvestmentAlert(investmentId: Long, alertId: Long, value: Double?, type: FeeType?, enabled: Boolean?): Single<InvestmentAlert2> =
            repository.updateInvestmentAlert(investmentId, alertId, value, type, enabled)

    override fun updateInvestmentLimit(investmentId: Long, limit: ProtectionLevel.Limit): Single<ProtectionLevel.Limit> =
            repository.updateInvestmentLimit(investmentId, limit)

    override fun withdraw(investmentId: Long, amount: Float): Single<Long> =
            repository.withdraw(investmentId, amount)
}
