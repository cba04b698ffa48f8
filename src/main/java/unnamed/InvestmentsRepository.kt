/*
 * Adapts the investment REST API and the trades WebSocket to the strategy repository contract.
 * Most methods build a query object from the caller's filter, make one API call, unwrap the
 * response's result and convert it with Mapper.INSTANCE. Paged methods map each item and wrap the
 * list with the server's total in a PagedResult. The live open-trades stream shares socket
 * subscriptions per account through tradesCounter, so processSubscribe and processUnsubscribe must
 * be called in matching pairs.
 */
package unnamed

import java.util.Date
import io.reactivex.disposables.Disposables
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

class InvestmentsRepository(authUser: () -> AuthUser, investmentsApi: InvestmentApi, investmentsWs: InvestmentsWs) : SessionAuthenticator(authUser), StrategyRepository {
    val investmentsApi: InvestmentApi = investmentsApi
    val investmentsWs: InvestmentsWs = investmentsWs

    // One entry per active subscriber of an account; the socket is (un)subscribed only on the first/last one.
    private val tradesCounter: ArrayList<Long> = ArrayList()

    /**
     * Checks for an existing entry before adding the new one, so only the first subscriber for an
     * id sends the subscription message; for example two subscribers to account 5 send one
     * message, and the second gets Disposables.empty().
     */
    private fun processSubscribe(id: Long, ws: WebSocketClient): Disposable {
        val subscribed = tradesCounter.contains(id)

        // The entry is added even when already subscribed, so each later processUnsubscribe has
        // exactly one entry to remove.
        tradesCounter.add(id)

        return if(!subscribed) {
            val request = TradesSubscription()
            request.data = TradesSubscription.Data(arrayOf(id))

            ws.send(request.toJson())
        } else {
            Disposables.empty()
        }
    }

    /**
     * Removes a single matching entry, then sends the unsubscribe only if none remain; for example
     * [5, 5] becomes [5] with no message, and the next call empties the list and sends it.
     */
    private fun processUnsubscribe(id: Long, ws: WebSocketClient): Disposable {
        tradesCounter.remove(id)

        return if(!tradesCounter.contains(id)) {
            val request = TradesUnsubscribeRequest()
            request.data = TradesUnsubscribeRequest.TradesUnsubscribeData(arrayOf(id))

            ws.send(request.toJson())
        } else {
            Disposables.empty()
        }
    }

    /**
     * Unwraps the response's result and copies its min and max into Account.Bounds.
     */
    override fun getAccountBounds(id: Long): Single<Account.Bounds> {
        return investmentsApi.getAccountBounds(id)
            .map { r -> r.result }
            .map { c -> Account.Bounds(c.min, c.max) }
    }

    /**
     * A null result list is treated as empty, so the server's total is still returned with an
     * empty page.
     */
    override fun getAll(filter: Strategy.Filter): Single<PagedResult<Strategy>> {
        val f = QueryFilterBuilder().apply(filter)
        return investmentsApi.getManagersAccounts(f)
            .flatMap { brp ->
                val total = brp.total
                val convertedList = brp.result ?: ArrayList()
                Flowable.fromIterable(convertedList)
                    .map { account ->
                        Mapper.INSTANCE.map(account)
                    }
                    .toList()
                    .map { r -> PagedResult(total, r) }
            }
    }

    /**
     * Null dates are passed to the query builder unchanged, and the results list is returned
     * without any mapping.
     */
    override fun getDailyStats(id: Long, dateFrom: Date?, dateTo: Date?, vararg fields: DailyStat.DailyStatField): Single<List<DailyStat>> {

        val q = QueryBuilder().withDateFrom(dateFrom).withDateTo(dateTo).withFields(*fields)

        return investmentsApi.getAccountDailyStats(id, q)
            .map { r -> r.results }
    }

    override fun getDetails(id: Long, filter: Strategy.Filter?): Single<Strategy> {
        val f = PeriodFilterBuilder().apply(filter)
        return investmentsApi.getManagersAccounts(id, f)
            .map { account ->
                Mapper.INSTANCE.map(account)
            }
    }

    /**
     * After mapping, the summary is stamped with the filter's year and month, overwriting whatever
     * values the mapper produced.
     */
    override fun getDrawdown(id: Long, filter: MonthlySummary.MonthYearFilter): Single<MonthlySummary> {
        val f = HistoryFilterBuilder().apply(filter)
        return investmentsApi.getAccountDrawdown(id, f)
            .map { r ->
                r.result
            }
            .map { dd ->
                Mapper.INSTANCE.map(dd)
            }
            .map { d ->
                d.apply {
                    year = filter.year
                    month = filter.month
                }
            }
    }

    override fun getMyStrategies(offset: Int, limit: Int): Single<PagedResult<Strategy>> {

        val q = StrategiesQuery().withOffset(offset).withLimit(limit)

        return investmentsApi.getMyStrategies(q)
            .flatMap { brp ->
                val total = brp.total
                val convertedList = brp.result ?: ArrayList()
                Flowable.fromIterable(convertedList)
                    .map { account ->
                        Mapper.INSTANCE.map(account)
                    }
                    .toList()
                    .map { r -> PagedResult(total, r) }
            }
    }

    override fun getOpenTrades(id: Long, filter: Trade.PageRequest): Single<PagedResult<Trade>> {
        val f = PagedQuery().apply(filter)
        return investmentsApi.getAccountOpenTrades(id, f)
            .flatMap { brp ->
                val total = brp.total
                val convertedList = brp.result ?: ArrayList()
                Flowable.fromIterable(convertedList)
                    .map { trade ->
                        Mapper.INSTANCE.map(trade)
                    }
                    .toList()
                    .map { r -> PagedResult(total, r) }
            }
    }

    /**
     * Opens a fresh socket stream and keeps only the latest event under backpressure. Only text
     * messages that parse into a trades response pass through. Each response's per-account entries
     * are flattened, and only the trades for this id are emitted.
     */
    override fun getOpenTradesChanges(id: Long): Flowable<List<Trade.LiveTrade>> {

        val ws = investmentsWs.getStrategyOpenTrades()
        val disposables = CompositeDisposable()

        return ws.open()
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnSubscribe {
                // Subscribing registers this subscriber in tradesCounter and may send the
                // subscription message; the returned Disposable is kept so cancellation can
                // dispose it.
                disposables.add(processSubscribe(id, ws))
            }
            .filter { e -> e is WsEventTextMessage }
            .map { e -> e as WsEventTextMessage }
            .map { e ->
                mapToResult(e.text!!)
            }
            .filter { response -> response is TradesSubscription.TradesResponseConverter }
            .map { response -> response as TradesSubscription.TradesResponseConverter }
            .flatMap { response ->
                Flowable.fromIterable(response.data)
            }
            .filter { t ->
                t.accountId == id
            }
            .map { t ->
                t.trades
            }
            .doOnCancel {
                // Clearing disposes the tracked subscribe send, but the composite stays usable, so
                // doFinally can still add to it.
                disposables.clear()
            }
            .onBackpressureLatest()
            .doFinally {
                // doFinally runs on completion, error or cancellation, so every subscription
                // releases its counter entry exactly once.
                disposables.add(processUnsubscribe(id, ws))
            }
    }

    /**
     * Only the year is copied from the filter onto the mapped stats; the month is not set here.
     */
    override fun getProfitability(id: Long, filter: InvestmentStatsData.MonthYearPair): Single<InvestmentStatsData> {
        val f = ProfitabilityQuery().apply(filter)
        return investmentsApi.getAccountProfitability(id, f)
            .map { r ->
                r.result
            }
            .map { stats ->
                Mapper.INSTANCE.map(stats)
            }
            .map { stats ->
                stats.apply {
                    year = filter.year
                }
            }
    }

    /**
     * The whole response, not a result field, is passed to the mapper.
     */
    override fun getSymbols(id: Long): Single<SymbolList> =
        investmentsApi.getAccountSymbols(id).map { r ->
            Mapper.INSTANCE.map(r)
        }

    /**
     * Builds the page the same way as getOpenTrades, with a null result becoming an empty list
     * alongside the total.
     */
    override fun getTradeHistory(id: Long, filter: Trade.PageRequest): Single<PagedResult<Trade>> {
        val f = PagedQuery().apply(filter)
        return investmentsApi.getAccountTradeHistory(id, f)
            .flatMap { brp ->
                val total = brp.total
                val convertedList = brp.result ?: ArrayList()
                Flowable.fromIterable(convertedList)
                    .map { trade ->
                        Mapper.INSTANCE.map(trade)
                    }
                    .toList()
                    .map { r -> PagedResult(total, r) }
            }
    }
}
