/*
 * Loads an account's open trades, groups them by instrument plus trade type, and then keeps those
 * groups current from a stream of trade changes. getOpenOrders builds tradeGroups, posts them to
 * ordersLiveData and only then calls initLiveChanges. That live subscription mutates the same
 * tradeGroups and records each added, updated or removed group in incomeChanges before posting it.
 * History pages come separately through a callback, and every request needs strategy.account to be
 * non-null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import unnamed.Trade.PageRequest

class OpenTradesViewModel(val appState: AppState, val strategy: Strategy, private val strategyRepository: TradingApi) : BaseViewModel(appState.app) {

    /**
     * The single live-changes subscription, disposed before any replacement so two streams never
     * edit tradeGroups at once.
     */
    private var tradeLiveDataDisposable: Disposable? = null

    val ordersLiveData: MutableLiveData<PagedResult<TradeGroup>> = DefaultValueLiveData()
    val incomeChangesLiveData: MutableLiveData<IncomeChanges> = DefaultValueLiveData()
    val historyTotalLiveData: MutableLiveData<Int> = DefaultValueLiveData()

    /**
     * Accumulates changed groups between deliveries. The sets grow across batches until pop() is
     * called.
     */
    data class IncomeChanges(val updated: MutableSet<TradeGroup> = mutableSetOf(), val removed: MutableSet<TradeGroup> = mutableSetOf(), val added: MutableSet<TradeGroup> = mutableSetOf()) {
        fun isNotEmpty(): Boolean {
            return updated.any() || removed.any() || added.any()
        }

        // Returns a snapshot and empties this instance, so the next batch starts fresh while the
        // caller keeps the old contents.
        fun pop(): IncomeChanges {
            val copy = IncomeChanges(updated.toMutableSet(), removed.toMutableSet(), added.toMutableSet())
            updated.clear()
            removed.clear()
            added.clear()
            return copy
        }

        fun size(): Int {
            return updated.size + removed.size + added.size
        }

        override fun toString(): String {
            return "Changes(updated=${updated}, removed=$removed, added=$added)"
        }

    }

    private var incomeChanges = IncomeChanges()
    private var tradeGroups: List<TradeGroup> = listOf()


    /**
     * Each emitted trade either joins, updates or leaves a group; the batch's effects are posted
     * together at the end.
     */
    private fun initLiveChanges() {
        val openTradesChanges = strategyRepository.getOpenTradesChanges(strategy.account!!)
        tradeLiveDataDisposable?.dispose()
        tradeLiveDataDisposable = withDefaults(openTradesChanges, false).subscribe({ trades ->
            for (trade in trades) {
                // The first group whose apply(trade) returns true already tracks this trade;
                // otherwise the trade is new to every group.
                var group = tradeGroups.firstOrNull { it.apply(trade) }
                if (group == null) {
                    // Untracked trades start or join a group only when still open and filled; all
                    // others are ignored.
                    if (!trade.isClosed && trade.isFilled) {
                        // Fallback to the grouping key used by getOpenOrders: the same instrument
                        // and trade type.
                        group = tradeGroups.firstOrNull { it.instrument == trade.instrument && it.tradeType == trade.tradeType }
                        if (group == null) {
                            // create new group
                            log("======// CREATE NEW GROUP")
                            val liveTrade = Trade().apply(trade)
                            val newGroup = TradeGroup(arrayListOf(liveTrade), true)
                            // tradeGroups is a read-only List, so adding builds a new list.
                            tradeGroups = tradeGroups + newGroup
                            incomeChanges.added.add(newGroup)
                        } else {
                            log("======// UPDATE EXISTING GROUP 1")
                            // add to existing group
                            val liveTrade = Trade().apply(trade)
                            group.trades.add(liveTrade)
                            group.revalidate()
                            incomeChanges.updated.add(group)
                        }
                    }
                    continue
                }

                // Matched by orderId inside the group that accepted the trade.
                val liveTrade = group.trades.find { it.orderId == trade.orderId }
                if (liveTrade == null) {
                    // Unlike the untracked path above, this join does not require the trade to be
                    // filled.
                    if (!trade.isClosed) {
                        log("======// UPDATE EXISTING GROUP 2")
                        // add to existing group
                        val liveTrade = Trade().apply(trade)
                        group.trades.add(liveTrade)
                        group.revalidate()
                        incomeChanges.updated.add(group)
                    }
                } else {
                    // A closed trade leaves its group. A group left empty is dropped from
                    // tradeGroups and reported as removed.
                    if (trade.isClosed) {
                        // remove from group
                        group.trades.remove(liveTrade)
                        if (group.trades.isEmpty()) {
                            // remove group
                            log("======// REMOVE EXISTING GROUP")
                            tradeGroups = tradeGroups - group
                            incomeChanges.removed.add(group)
                        } else {
                            log("======// UPDATE EXISTING GROUP 3")
                            // update group
                            group.revalidate()
                            incomeChanges.updated.add(group)
                        }
                    } else {
                        // Still-open known trade: reported as updated without revalidate().
                        incomeChanges.updated.add(group)
                    }
                }
            }
            // Nothing is posted for a batch that changed no group.
            if (incomeChanges.isNotEmpty()) {
                incomeChangesLiveData.postValue(incomeChanges)
            }
        }, { e -> log("error: {}", e.message) })
    }

    fun getHistoryOrders(filter: PageRequest, callback: (PagedResult<Trade>) -> Unit) {
        withDefaults(strategyRepository.getTradeHistory(strategy.account!!, filter)).subscribe { dr, _ ->
            if (dr != null) {
                callback.invoke(dr)
            } else {
                // A null result, as on error, becomes an empty page with total 0.
                callback.invoke(PagedResult(0, listOf()))
            }
        }
    }

    fun getOpenOrders() {
        // Stops the old stream so it cannot edit groups that are about to be replaced.
        tradeLiveDataDisposable?.dispose()

        val filter = PageRequest()
        // Only the first page is loaded, sized by activeOrdersListPageSize.
        filter.limit = appState.activeOrdersListPageSize

        val openTradesSingle = strategyRepository.getOpenTrades(strategy.account!!, filter).map { d ->
            val list = d.data
            strategy.openTrades = d.total

            var map = mutableMapOf<String, ArrayList<Trade>>()
            for (trade in list) {
                // Grouping key is plain concatenation, e.g. instrument "EURUSD" and type "BUY"
                // give "EURUSDBUY".
                val hashCode = trade.instrument + trade.tradeType
                var trades = map[hashCode]
                if (trades == null) {
                    trades = arrayListOf()
                    map[hashCode] = trades
                }
                trades.add(trade)
            }
            // mutableMapOf keeps insertion order, so groups follow each key's first trade in the
            // response.
            tradeGroups = map.map { TradeGroup(ArrayList(it.value)) }.toList()

            // The total is the server's trade count, not the number of groups.
            PagedResult(d.total, tradeGroups)
        }
        openTradesSingle.subscribeBy { events ->
            ordersLiveData.postValue(events)
            // Started after tradeGroups is built so live changes apply to the loaded groups.
            initLiveChanges()
        }
    }
}
