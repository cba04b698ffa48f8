package unnamed

/**
 * Delegates every call to another InvestmentsService; only getAll, start, stop and topUp add steps
 * of their own.
 */
class InvestmentRepositoryImpl(val userRepository: UserApi, val repository: InvestmentsService) : InvestmentsService, BaseRepository() {

    override fun deleteInvestmentAlert(investmentId: Long, alertId: Long): M00 =
            repository.deleteInvestmentAlert(investmentId, alertId)

    override fun deleteInvestmentLimit(investmentId: Long, limitId: Long): M00 =
            repository.deleteInvestmentLimit(investmentId, limitId)


    override fun getActionStatus(investmentId: Long, actionUid: String): h10<Investment.ActionStatus> =
            repository.getActionStatus(investmentId, actionUid)

    /**
     * CacheInvestmentsByAccount records each investment of the page in StrategyRegistry and
     * returns the page unchanged.
     */
    override fun getAll(filter: Investment.StatusFilter): h10<PagedResult<Investment>> =
            repository.getAll(filter).f(CacheInvestmentsByAccount)

    override fun getChanges(investments: Array<Investment>): S00<List<Investment.IncomeLive>> =
            repository.getChanges(investments)

    override fun getCopyHistory(investmentId: Long, filter: Trade.PageRequest): h10<HistoryOrdersScrollable<Trade>> =
            repository.getCopyHistory(investmentId, filter)

    override fun getDetails(investmentId: Long): h10<Investment> =
            repository.getDetails(investmentId)

    override fun getDrawdown(investmentId: Long, filter: MonthSummary.MonthYearFilter): h10<MonthSummary> =
            repository.getDrawdown(investmentId, filter)

    override fun getInvestmentLimitsOptions(investmentId: Long): h10<AlertOptions> =
            repository.getInvestmentLimitsOptions(investmentId)

    override fun getOpenTrades(investmentId: Long, filter: Trade.PageRequest): h10<PagedResult<Trade>> =
            repository.getOpenTrades(investmentId, filter)

    override fun getOpenTradesChanges(investmentId: Long): S00<List<Trade.LiveTrade>> =
            repository.getOpenTradesChanges(investmentId)

    override fun getPortfolioSymbols(investmentId: Long): h10<SymbolList> =
            repository.getPortfolioSymbols(investmentId)

    override fun getProfitability(investmentId: Long, filter: InvestmentStatsData.MonthYearPair): h10<InvestmentStatsData> =
            repository.getProfitability(investmentId, filter)

    override fun setInvestmentAlert(investmentId: Long, value: Double, type: FeeType, enabled: Boolean): h10<InvestmentAlert2> =
            repository.setInvestmentAlert(investmentId, value, type, enabled)

    override fun setInvestmentLimit(investmentId: Long, limit: ProtectionLevel.Limit): h10<ProtectionLevel.Limit> =
            repository.setInvestmentLimit(investmentId, limit)

    /**
     * The balance refresh is built from the start result, and ReturnStartedInvestment hands back
     * that same request rather than anything the refresh yields. PublishStartedCopy posts the
     * investment only if it is COPYING.
     */
    override fun start(invoice: Investment.TopUpRequest): h10<Investment.TopUpRequest> =
            repository.start(invoice)
                    .a { inv: Investment.TopUpRequest -> userRepository.refreshBalance(true).a(ReturnStartedInvestment(inv)) }
                    .d(PublishStartedCopy)

    /**
     * Same shape as start: ReturnStoppedInvestment keeps the stop status as the value, and
     * PublishStoppedInvestment posts only an investment no longer COPYING.
     */
    override fun stop(investment: Investment): h10<Investment.ActionStatus> =
            repository.stop(investment)
                    .a { inv: Investment.ActionStatus -> userRepository.refreshBalance(true).a(ReturnStoppedInvestment(inv)) }
                    .d(PublishStoppedInvestment)

    /**
     * Unlike start and stop, no balance refresh is requested here.
     */
    override fun topUp(invoice: Investment.TopUpRequest): h10<Investment.TopUpRequest> =
            repository.topUp(invoice).d(PublishTopUp)

    override fun updateInvestmentAlert(investmentId: Long, alertId: Long, value: Double?, type: FeeType?, enabled: Boolean?): h10<InvestmentAlert2> =
            repository.updateInvestmentAlert(investmentId, alertId, value, type, enabled)

    override fun updateInvestmentLimit(investmentId: Long, limit: ProtectionLevel.Limit): h10<ProtectionLevel.Limit> =
            repository.updateInvestmentLimit(investmentId, limit)

    override fun withdraw(investmentId: Long, amount: Float): h10<Long> =
            repository.withdraw(investmentId, amount)
}
