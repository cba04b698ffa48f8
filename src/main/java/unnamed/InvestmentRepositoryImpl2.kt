/*
 * Gives the app one service for investments: REST calls through investmentsApi for lists, details,
 * charts, trade pages, start, stop, top-up, withdraw and alerts, plus live websocket streams
 * through investmentsWs. Each REST response is turned into domain objects by a mapper, and paged
 * lists keep the server total next to the mapped items. Start and stop send the action, poll its
 * status every two seconds until it settles, then reload the investment details. The two live
 * streams share per-id counters, so a subscribe message goes out only for ids no other stream
 * holds, and an unsubscribe only once the last holder leaves.
 */
package unnamed

import unnamed.PortfolioUpdatesSubscription.PortfolioConverter
import unnamed.InvestmentStatsData.MonthYearPair
import unnamed.InvestmentUpdatesSubscribeRequest.InvestmentUpdatesSubscribeData
import unnamed.MonthlySummary.MonthYearFilter
import unnamed.Trade.PageRequest
import unnamed.UnsubscribeInvestmentsRequest.UnsubscribeData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Predicate
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * afcHeaders is invoked anew for each start or restart request, so the headers sent are whatever
 * it returns at that moment.
 */
class InvestmentRepositoryImpl2(
    authUser: () -> AuthUser,
    val investmentsApi: InvestmentApi,
    val investmentsWs: InvestmentsWs,
    private val afcHeaders: () -> AfcHeaders
) : SessionAuthenticator(authUser), InvestmentsService {

    /**
     * Counts holders of live updates as repeated entries: an id appears once for each open
     * getChanges stream that asked for it, so two streams over id 5 leave [5, 5].
     */
    private val investmentsUpdatesCounter = arrayListOf<Long>()

    /**
     * Same counting scheme for getOpenTradesChanges streams, with one entry per open stream.
     */
    private val tradesCounter = arrayListOf<Long>()

    /**
     * A page with a null result list yields an empty item list but still keeps the page total.
     */
    override fun getAll(filter: Investment.StatusFilter) = InvestmentStatusQuery().apply(filter)
        .let { query -> investmentsApi.getInvestments(query) }
        .flatMap { page ->
            Observable.fromIterable(page.result ?: arrayListOf())
                .map { investmentData -> Mapper.INSTANCE.map(investmentData) }
                .toList()
                .map { PagedResult(page.total, it) }
        }

    override fun getDetails(investmentId: Long) = investmentsApi.getInvestmentDetails(investmentId)
        .map { Mapper.INSTANCE.map(it) }

    override fun getPortfolioSymbols(investmentId: Long) = investmentsApi.getPortfolioSymbols(investmentId)
        .map { Mapper.INSTANCE.map(it) }

    /**
     * The mapped profitability takes its year from the requested filter, overwriting whatever the
     * mapper set.
     */
    override fun getProfitability(
        investmentId: Long,
        filter: MonthYearPair
    ) = ProfitabilityQuery().apply(filter)
        .let { query -> investmentsApi.getPortfolioProfitability(investmentId, query) }
        .map { it.result }
        .map { Mapper.INSTANCE.map(it) }
        .map { it.also { it.year = filter.year } }

    /**
     * The mapped drawdown takes both year and month from the requested filter.
     */
    override fun getDrawdown(
        investmentId: Long,
        filter: MonthYearFilter
    ) = HistoryFilterBuilder().apply(filter)
        .let { query -> investmentsApi.getPortfolioDrawdown(investmentId, query) }
        .map { it.result }
        .map { Mapper.INSTANCE.map(it) }
        .map { it.also { it.year = filter.year; it.month = filter.month } }

    /**
     * Same paging and null handling as getAll, applied to the open trades of one investment.
     */
    override fun getOpenTrades(
        investmentId: Long,
        filter: PageRequest
    ) = PagedQuery().apply(filter)
        .let { filter ->
            investmentsApi.getInvestmentOpenTrades(investmentId, filter)
        }
        .flatMap { page ->
            Observable.fromIterable(page.result ?: arrayListOf())
                .map { tradeData -> Mapper.INSTANCE.map(tradeData) }
                .toList()
                .map { PagedResult(page.total, it) }
        }

    override fun getCopyHistory(
        investmentId: Long,
        filter: PageRequest
    ) = PagedQuery().apply(filter)
        .let { filter ->
            investmentsApi.getInvestmentCopyHistory(investmentId, filter)
        }
        .flatMap { response ->
            val items = Observable.fromIterable(response.result ?: arrayListOf())
                .map { tradeData -> Mapper.INSTANCE.map(tradeData) }
                .toList()
             // Trading periods are mapped only when present; a null stays null in the
             // HistoryOrdersScrollable.
             val tradePeriods = response.tradingPeriods
                ?.let { trades ->
                    ReportItemMapper.mapTo(trades)
                }
            items.map { HistoryOrdersScrollable(response.total, it, tradePeriods) }
        }

    override fun stop(investment: Investment): Single<Investment.ActionStatus> {
        // A null id throws here, before any request is made.
        val investmentId = investment.id!!
        // Any error after the stop request, including a failed details load, is replaced by a
        // blank ActionStatus carrying freshly loaded details; if that reload also fails, the
        // Single fails.
        return investmentsApi.getUserAccounts()
            .map { it.result }
            .flatMap { accounts ->
                if (accounts.isEmpty()) throw IllegalStateException("Account not found")
                // Stops against the first of the user's accounts. With no accounts the Single
                // fails with "Account not found", and the fallback below does not catch it because
                // it is thrown outside that inner chain.
                investmentsApi.stopInvestment(investmentId, StopInvestmentRequest(accounts[0].number))
                    .map { it.result!!.let { data -> Mapper.INSTANCE.map(data) } }
                    .flatMap {
                        // A success state, or the invalid-close-time code, is final and skips
                        // polling.
                        if (it.state == "success" || it.code == Investment.CloseErrorCode.INVALID_CLOSE_TIME) {
                            Single.just(it)
                        } else {
                            // If polling itself errors, the original stop response is emitted
                            // instead.
                            getActionStatus(investmentId, it.uid, 8) { action ->
                                action.state == "success" || action.state == "failed"
                            }.onErrorReturn { _ ->
                                it
                            }
                        }
                    }
                    .flatMap { action ->
                        getDetails(investmentId)
                            .map { detail -> action.also { it.investment = detail } }
                    }
                    .onErrorResumeNext { err ->
                        getDetails(investmentId)
                            .map { it ->
                                Investment.ActionStatus("", "", Date()).also { action ->
                                    action.investment = it
                                }
                            }
                    }
            }
    }

    override fun start(invoice: Investment.TopUpRequest): Single<Investment.TopUpRequest> {
        // Amount and wallet account must be set; a null throws before any request is sent.
        val request =
            StartInvestmentRequest(
                invoice.amount!!,
                invoice.walletAccount!!.number,
                invoice.managerAccount
            )
        // With no investment yet, this starts a new one: the response carries both the action and
        // the created investment, and that investment is also written back onto invoice.
        val action = if (invoice.investment == null) {
            investmentsApi.startInvestment(request, afcHeaders.invoke())
                .map { response ->
                    return@map Mapper.INSTANCE.map(response.actionData).also {
                        it.investment = Mapper.INSTANCE.map(response.result)
                        invoice.investment = it.investment
                    }
                }
        } else {
            // A restart sends the request without managerAccount and attaches the known
            // investment, preferring the one from an earlier result.
            request.managerAccount = null
            investmentsApi.restartInvestment(invoice.investment!!.id!!, request, afcHeaders.invoke())
                .map {
                    Mapper.INSTANCE.map(it.result!!).also { action ->
                        action.investment = invoice.result?.investment ?: invoice.investment
                    }
                }
        }
        // Unlike stop, a polling error here is not caught and fails the whole Single;
        // INVALID_OPEN_TIME counts as final like success.
        return action
            .flatMap { status ->
                if (status.state == "success" || status.code == Investment.CloseErrorCode.INVALID_OPEN_TIME) {
                    Single.just(status)
                } else getActionStatus(status.investment!!.id!!, status.uid, 8) { actionStatus ->
                    actionStatus.state == "success" || actionStatus.state == "failed"
                }.map {
                    it.also {
                        // Carries the investment from the first status over to the polled one.
                        it.investment = status.investment ?: it.investment
                    }
                }
            }
            .flatMap { result ->
                getDetails(result.investment!!.id!!)
                    .map { detail -> result.also { result.investment = detail } }
            }
            .map {
                // The caller's invoice object itself is changed and returned: result is the final
                // status and investment holds the freshly loaded details.
                invoice.also { topUp ->
                    topUp.result = it
                    topUp.investment = it.investment ?: invoice.investment
                }
            }
    }

    /**
     * Fetches the status and emits it once condition holds; otherwise it fetches again with one
     * fewer retry, the new request delayed 2 seconds by delaySubscription. With retryCount 8 that
     * is at most 9 requests, the last about 16 seconds after the first.
     */
    private fun getActionStatus(
        investmentId: Long,
        actionUid: String,
        retryCount: Int,
        condition: Predicate<Investment.ActionStatus>
    ): Single<Investment.ActionStatus> = getActionStatus(investmentId, actionUid)
            .flatMap { action ->
                when {
                    condition.test(action) -> Single.just(action)
                    // When retries run out, the last status is still emitted, not an error, with a
                    // message naming its state, so callers must check state themselves.
                    retryCount < 1 -> {
                        if (!condition.test(action)) {
                            action.message = "wrong id state: ${action.state}"
                        }
                        Single.just(action)
                    }
                    else -> getActionStatus(investmentId, actionUid, retryCount - 1, condition)
                        .delaySubscription(2, TimeUnit.SECONDS)
                }
            }

    /**
     * Top-up does not poll; the mapped result becomes invoice.investment and the same invoice is
     * returned. A null result throws inside map and fails the Single.
     */
    override fun topUp(invoice: Investment.TopUpRequest): Single<Investment.TopUpRequest> = investmentsApi.topUpInvestment(
        invoice.investment!!.id!!,
        StartInvestmentRequest(
            invoice.amount!!,
            invoice.walletAccount!!.number
        )
    )
        .map { it.result!! }
        .map { Mapper.INSTANCE.map(it) }
        .map {
            invoice.apply {
                investment = it
            }
        }

    /**
     * Emits only the id of the withdraw result; a null result fails the Single.
     */
    override fun withdraw(investmentId: Long, amount: Float) = investmentsApi.withdrawInvestment(investmentId, amount)
        .map { it.result!!.id }

    /**
     * A single status request; the retrying overload polls by calling this repeatedly.
     */
    override fun getActionStatus(investmentId: Long, actionUid: String): Single<Investment.ActionStatus> = investmentsApi.getInvestmentActionStatus(investmentId, actionUid)
            .map { it.result }
            .map { Mapper.INSTANCE.map(it) }

    override fun getInvestmentLimitsOptions(investmentId: Long) = investmentsApi.getInvestmentAlertOptions(investmentId)
            .map { Mapper.INSTANCE.map(it) }

    override fun deleteInvestmentAlert(
        investmentId: Long,
        alertId: Long
    ) = investmentsApi.deleteInvestmentAlert(investmentId, alertId)

    /**
     * Limits share the alert delete endpoint, with limitId passed in the alert id position.
     */
    override fun deleteInvestmentLimit(
        investmentId: Long,
        limitId: Long
    ) = investmentsApi.deleteInvestmentAlert(investmentId, limitId)

    /**
     * Null arguments pass through unchanged, and a null type sends a null key.
     */
    override fun updateInvestmentAlert(
        investmentId: Long,
        alertId: Long,
        value: Double?,
        type: FeeType?,
        enabled: Boolean?
    ): Single<InvestmentAlert2> = investmentsApi.updateInvestmentAlert(
        investmentId,
        alertId,
        InvestmentAlertRequest2(
            value,
            type?.key,
            enabled
        )
    )
        .map { InvestmentAlertMapper.mapTo(it) }

    /**
     * A limit is sent as an alert flagged isLimit with enabled false; its id and value must be
     * non-null.
     */
    override fun updateInvestmentLimit(
        investmentId: Long,
        limit: ProtectionLevel.Limit
    ) = investmentsApi.updateInvestmentAlert(
        investmentId,
        limit.id!!,
        InvestmentAlertRequest2(
            limit.value!!,
            limit.type,
            false,
            isLimit = true
        )
    )
        .map { Mapper.INSTANCE.map(it) }

    override fun setInvestmentAlert(
        investmentId: Long,
        value: Double,
        type: FeeType,
        enabled: Boolean
    ): Single<InvestmentAlert2> = investmentsApi.setInvestmentAlert(
        investmentId,
        InvestmentAlertRequest(
            value,
            type.key,
            enabled
        )
    )
        .map { InvestmentAlertMapper.mapTo(it) }

    /**
     * Creates a limit the same way, as a disabled alert flagged isLimit.
     */
    override fun setInvestmentLimit(
        investmentId: Long,
        limit: ProtectionLevel.Limit
    ): Single<ProtectionLevel.Limit> = investmentsApi.setInvestmentAlert(
        investmentId,
        InvestmentAlertRequest(
            limit.value!!,
            limit.type,
            false,
            isLimit = true
        )
    )
        .map { Mapper.INSTANCE.map(it) }

    /**
     * On subscribe the socket is authenticated and id is recorded in tradesCounter. Text messages
     * are parsed, anything that is not a PortfolioConverter is dropped, and each remaining message
     * becomes the current list of live trades for id. LATEST backpressure hands a slow consumer
     * only the newest list. doFinally sends the unsubscribe when the stream completes, errors or
     * is cancelled.
     */
    override fun getOpenTradesChanges(id: Long) = investmentsWs
        .getStrategyOpenTrades()
        .run {
            // Holds this stream's auth and subscribe disposables and is disposed when the stream
            // is disposed.
            val disposable = CompositeDisposable()
            open()
                .doOnSubscribe { disposable.add(processAuth(this)) }
                .doOnSubscribe { disposable.add(subscribeToInvestmentTrades(id, this)) }
                .filter { it is WsEventTextMessage }
                .map { (it as WsEventTextMessage).text!! }
                .map { mapToResult(it) }
                .filter { it is PortfolioConverter }
                .map { it as PortfolioConverter }
                .map {
                    // Orders without a closePrice are dropped. A message lacking this investment
                    // or its orders emits an empty list rather than nothing.
                    it.data
                        ?.investments
                        ?.find { portfolioInvestment ->
                            with(id) { portfolioInvestment.id == id }
                        }
                        ?.orders
                        ?.map { order ->
                            if (order.closePrice == null) null
                            else Trade.LiveTrade(
                                id,
                                order.profit,
                                order.id,
                                order.closePrice!!
                            )
                                .also { trade -> trade.state = order.state; trade.swap = order.swap }
                        }
                        ?.filterNotNull()
                        ?: emptyList()
                }
                .doOnDispose { disposable.dispose() }
                .toFlowable(BackpressureStrategy.LATEST)
                .doFinally { disposable.add(unsubscribeFromInvestmentTrades(id, this)) }
        }

    /**
     * Works like getOpenTradesChanges, but for several investments at once through the shared
     * investmentsUpdatesCounter. Each message becomes income figures for the requested ids only.
     */
    override fun getChanges(investments: Array<Investment>) = investmentsWs
        .getInvestmentsIncomeLive()
        .run {
            val disposable = CompositeDisposable()
            // A null id throws here, when getChanges is called, before any socket is opened.
            val accountIds = investments.map { it.id!! }.toSet()
            open()
                .doOnSubscribe { disposable.add(processAuth(this)) }
                .doOnSubscribe {
                    disposable.add(
                        subscribeToInvestmentUpdates(
                            accountIds,
                            this
                        )
                    )
                }
                .filter { it is WsEventTextMessage }
                .map { (it as WsEventTextMessage).text!! }
                .map { mapToResult(it) }
                .filter { it is PortfolioConverter }
                .map { it as PortfolioConverter }
                .filter { it.data != null }
                .map { it.data!! }
                .map { portfolio ->
                    portfolio.investments
                        .filter { subscribedInvestment ->
                            investments.any { it.id == subscribedInvestment.id }
                        }
                        .map {
                            // Missing equity, commission or orders count as zero; openTrades is
                            // the order count narrowed to Short.
                            Investment.IncomeLive(
                                accountId = it.id,
                                currentEquity = it.equity ?: 0F,
                                commissionFloating = it.commissionFloating ?: 0.0,
                                openTrades = it.orders?.size?.toShort() ?: 0
                            )
                        }
                }
                .doOnDispose { disposable.dispose() }
                .toFlowable(BackpressureStrategy.LATEST)
                .doFinally { disposable.add(unsubscribeFromInvestmentUpdates(accountIds, this)) }
        }

    /**
     * The id is always recorded, but a subscribe is sent only for its first holder. Example: the
     * first stream for id 5 sends and leaves [5]; a second leaves [5, 5] and sends nothing.
     */
    private fun subscribeToInvestmentTrades(investmentId: Long, instance: WebSocketClient): Disposable {
        val subscribed = tradesCounter.contains(investmentId)
        tradesCounter.add(investmentId)
        return if (subscribed) {
            Disposables.empty()
        } else {
            instance.send(
                InvestmentTradesSubscribeAction()
                    .apply {
                        data = InvestmentTradesSubscribeAction.Data(investmentId)
                    }
                    .toJson()
            )
        }
    }

    /**
     * Removes one entry for the id. The unsubscribe, which names no id, is sent only when no entry
     * is left. Example: [5, 5] becomes [5] and sends nothing; the next call leaves [] and sends.
     */
    private fun unsubscribeFromInvestmentTrades(investmentId: Long, instance: WebSocketClient): Disposable {
        return tradesCounter
            .remove(investmentId)
            .let {
                if (tradesCounter.contains(investmentId)) {
                    Disposables.empty()
                } else {
                    instance.send(InvestmentTradesUnsubscribe().toJson())
                }
            }
    }

    private fun subscribeToInvestmentUpdates(
        investmentId: Set<Long>,
        instance: WebSocketClient
    ): Disposable {
        // A subscribe goes out when at least one id is new, and it carries the whole set. Example:
        // with counter [1, 2] and ids {2, 3}, it sends {2, 3} and leaves [1, 2, 2, 3].
        val subscribed = investmentsUpdatesCounter.containsAll(investmentId)
        investmentsUpdatesCounter.addAll(investmentId)
        return if (subscribed) {
            Disposables.empty()
        } else {
            instance.send(
                InvestmentUpdatesSubscribeRequest()
                    .apply {
                        data = InvestmentUpdatesSubscribeData(investmentId.toTypedArray())
                    }
                    .toJson()
            )
        }
    }

    private fun unsubscribeFromInvestmentUpdates(
        investmentId: Set<Long>,
        instance: WebSocketClient
    ): Disposable {
        // Failures while pruning the counter are ignored
        try {
            // This removes one entry per given id, so other subscribers' entries for those ids
            // are kept.
            investmentsUpdatesCounter.apply {
                // Example: counter [1, 2, 2, 3] with ids {2, 3} drops the first 2 and the 3,
                // leaving [1, 2], so only 3 is released below.
                val removed = mutableSetOf<Long>()
                iterator().also { iterator ->
                    while (iterator.hasNext()) {
                        val id = iterator.next()
                        if (investmentId.contains(id) && removed.add(id)) iterator.remove()
                    }
                }
            }
        } catch (ex: Throwable) {
        }

        return try {
            // Only ids with no entry left after the loop above are unsubscribed. An empty set sends
            // nothing.
            val released = investmentId.filterNot { investmentsUpdatesCounter.contains(it) }
            if (released.isNotEmpty()) {
                instance.send(
                    UnsubscribeInvestmentsRequest()
                        .apply { this.data = UnsubscribeData(released.toTypedArray()) }
                        .toJson())
            } else Disposables.empty()
        } catch (ignore: Throwable) {
            // An error while sending is swallowed and yields an empty disposable.
            Disposables.empty()
        }
    }
}
