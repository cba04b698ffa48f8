/*
 * Reactive contract for strategy and trading data. Most calls return a one-shot Single keyed by a
 * strategy or account id, and several return PagedResult pages.
 */
package unnamed

import io.reactivex.Flowable
import java.util.Date
import unnamed.Account.Bounds
import unnamed.DailyStat.DailyStatField
import unnamed.InvestmentStatsData.MonthYearPair
import unnamed.MonthlySummary.MonthYearFilter
import unnamed.Strategy.Filter
import unnamed.Trade.LiveTrade
import unnamed.Trade.PageRequest
import io.reactivex.Single

interface TradingApi {

    fun getAll(filter: Filter): Single<PagedResult<Strategy>>

    fun getSymbols(id: Long): Single<SymbolList>

    fun getAccountBounds(id: Long): Single<Bounds>

    /**
     * Returns Flowable rather than Single, unlike the other calls here.
     */
    fun getOpenTradesChanges(id: Long): Flowable<List<LiveTrade>>

    fun getOpenTrades(id: Long, request: PageRequest): Single<PagedResult<Trade>>

    fun getTradeHistory(id: Long, request: PageRequest): Single<PagedResult<Trade>>

    /**
     * from and to are nullable, and fields is a vararg that picks which DailyStat fields to
     * request.
     */
    fun getDailyStats(
        id: Long,
        from: Date?,
        to: Date?,
        vararg fields: DailyStatField
    ): Single<List<DailyStat>>

    /**
     * Offset and limit page through the current user's strategies.
     */
    fun getMyStrategies(offset: Int, limit: Int): Single<PagedResult<Strategy>>

    fun getDrawdown(id: Long, request: MonthYearFilter): Single<MonthlySummary>

    /**
     * The filter may be omitted because it defaults to null.
     */
    fun getDetails(id: Long, request: Filter? = null): Single<Strategy>

    /**
     * Profitability is requested for a single month and year pair.
     */
    fun getProfitability(id: Long, request: MonthYearPair): Single<InvestmentStatsData>
}
