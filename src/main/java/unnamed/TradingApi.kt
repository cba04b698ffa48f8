package unnamed

import java.util.Date
import unnamed.Account.Bounds
import unnamed.DailyStat.DailyStatField
import unnamed.InvestmentStatsData.MonthYearPair
import unnamed.MonthlySummary.MonthYearFilter
import unnamed.Strategy.Filter
import unnamed.Trade.LiveTrade
import unnamed.Trade.PageRequest

interface TradingApi {

    fun getAll(filter: Filter): h10<PagedResult<Strategy>>

    fun getSymbols(id: Long): h10<SymbolList>

    fun getAccountBounds(id: Long): h10<Bounds>

    /**
     * Returns S00 rather than h10, unlike the other calls here.
     */
    fun getOpenTradesChanges(id: Long): S00<List<LiveTrade>>

    fun getOpenTrades(id: Long, request: PageRequest): h10<PagedResult<Trade>>

    fun getTradeHistory(id: Long, request: PageRequest): h10<PagedResult<Trade>>

    /**
     * fields is vararg, so callers may pass none. Each value selects one DailyStatField.
     */
    fun getDailyStats(
        id: Long,
        from: Date,
        to: Date,
        vararg fields: DailyStatField
    ): h10<List<DailyStat>>

    fun getMyStrategies(offset: Int, limit: Int): h10<PagedResult<Strategy>>

    fun getDrawdown(id: Long, request: MonthYearFilter): h10<MonthlySummary>

    /**
     * request defaults to null, so details can be fetched without a filter.
     */
    fun getDetails(id: Long, request: Filter? = null): h10<Strategy>

    fun getProfitability(id: Long, request: MonthYearPair): h10<InvestmentStatsData>
}
