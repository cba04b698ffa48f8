/*
 * Loads an investment's open trades, groups them by instrument and trade type into TradeGroups,
 * and posts the page to ordersLiveData and its total to countLiveData. After each successful load,
 * initLiveChanges subscribes to the live trade stream. Each emitted batch goes through
 * LiveOrderChangesMapper, which runs handleIncomeChanges per trade to mutate the cached
 * tradeGroups and record touched groups in incomeChanges. A non-empty incomeChanges is then posted
 * to observers. A trade matching no group, or a close that empties a group, triggers
 * updateOrders(false), which disposes the live subscription before reloading.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class InvestmentOrdersViewModel(
    val state: AppState,
    val strategyRepository: TradingApi,
    val investmentRepository: InvestmentsService,
    val investment: Investment,
    private val countLiveData: MutableLiveData<Pair<ReplicationStatus, Int>>
) : BaseViewModel(state.app) {

    private var incomeChangesDisposable: Disposable? = null

    val ordersLiveData: MutableLiveData<PagedResult<TradeGroup>> = DefaultValueLiveData()
    val incomeChangesLiveData: MutableLiveData<IncomeChanges> = DefaultValueLiveData()

    /**
     * The same instance keeps collecting every group a live update touched until pop drains it.
     */
    data class IncomeChanges(
        val updated: MutableSet<TradeGroup> = mutableSetOf(),
        val removed: MutableSet<TradeGroup> = mutableSetOf(),
        val added: MutableSet<TradeGroup> = mutableSetOf()
    ) {

        fun isNotEmpty(): Boolean = updated.isNotEmpty() || removed.isNotEmpty() || added.isNotEmpty()

        // Hands out a snapshot and empties this instance, e.g. two updated and one added gives a
        // snapshot of size 3 and leaves size 0.
        fun pop(): IncomeChanges {
            val incomeChangesToPop = IncomeChanges(updated.toMutableSet(), removed.toMutableSet(), added.toMutableSet())
            updated.clear()
            removed.clear()
            added.clear()
            return incomeChangesToPop
        }

        fun size(): Int {
            return updated.size + removed.size + added.size
        }
    }

    private var incomeChanges = IncomeChanges()

    /**
     * Also used on load failure with total 0, so the count then reads COPYING to 0.
     */
    private fun postData(yv: PagedResult<TradeGroup>) {
        ordersLiveData.postValue(yv)
        log("updated orders: {} -> {}", yv.total, yv.data)
        countLiveData.postValue(ReplicationStatus.COPYING to yv.total)
    }

    /**
     * Posting null makes observers drop changes that refer to the discarded groups.
     */
    override fun doClear() {
        super.doClear()
        incomeChanges = IncomeChanges()
        tradeGroups = emptyList()
        incomeChangesLiveData.postValue(null)
    }

    /**
     * The Single emits only after handleIncomeChanges has run on every trade of the batch, in
     * order; the Unit list just marks completion.
     */
    class LiveOrderChangesMapper(private val viewModel: InvestmentOrdersViewModel)
        : Function<List<Trade.LiveTrade>, Single<out List<Unit>>> {

        override fun apply(liveTradeList: List<Trade.LiveTrade>):
                Single<out List<Unit>> {

            return Flowable.fromIterable(liveTradeList)
                .map(LiveOrderChangesMapper.IncomeChangeHandler(this))
                .toList()
        }

        class IncomeChangeHandler(private val mapper: LiveOrderChangesMapper): Function<Trade.LiveTrade, Unit> {
            override fun apply(liveTrade: Trade.LiveTrade) {
                return mapper.viewModel.handleIncomeChanges(liveTrade)
            }
        }
    }

    private var tradeGroups: List<TradeGroup> = emptyList()

    // Applies a live trade update to its trade group; reloads the orders when no group holds the trade.
    fun handleIncomeChanges(tru: Trade.LiveTrade) {
        // The first group holding a trade with this orderId wins.
        val tradeGroup = tradeGroups.firstOrNull { it.trades.any { it.orderId == tru.orderId } }
        if(tradeGroup != null) {
            log("======// TRADE GROUP IS FOUND: appiled changes? = {}", tradeGroup.apply(tru))

            // Looked up again after tradeGroup.apply(tru); if it is absent and still open, it is
            // added as a new Trade.
            val trade = tradeGroup.trades.firstOrNull { it.orderId == tru.orderId }
            if (trade == null) {
                if(!tru.isClosed) {
                    log("======// UPDATE EXISTING GROUP 2")
                    val newTrade = Trade().apply(tru)
                    tradeGroup.trades.add(newTrade)
                    tradeGroup.revalidate()
                    incomeChanges.updated.add(tradeGroup)
                }
            } else {
                if (tru.isClosed) {
                    tradeGroup.trades.remove(trade)
                    // An emptied group is not removed locally: the whole list is reloaded and the
                    // count is reported as ARCHIVE with -1.
                    if(tradeGroup.trades.isEmpty()) {
                        log("======// REMOVE EXISTING GROUP")
                        updateOrders(false)
                        countLiveData.postValue(ReplicationStatus.ARCHIVE to -1)
                    } else {
                        log("======// UPDATE EXISTING GROUP 3")
                        tradeGroup.revalidate()
                        incomeChanges.updated.add(tradeGroup)
                    }
                } else {
                    // An open trade already in the group is only marked updated, without
                    // revalidate.
                    incomeChanges.updated.add(tradeGroup)
                }
            }
        } else if(!tru.isClosed) {
            log("======// TRADE GROUP IS NULL, update orders", tru.isClosed)
            updateOrders(false)
        }
    }

    private fun initLiveChanges() {
        // Keeps at most one live subscription across reloads.
        incomeChangesDisposable?.dispose()
        incomeChangesDisposable = subscribeBy(
            investmentRepository.getOpenTradesChanges(investment.id!!)
                .flatMapSingle(LiveOrderChangesMapper(this)),
            onNext = {
                if (incomeChanges.isNotEmpty()) {
                    // Posts the shared mutable instance, not a copy, so later batches keep adding
                    // to what observers hold.
                    incomeChangesLiveData.postValue(incomeChanges)
                }
            }
        )
    }

    fun updateOrders(withLoadingState: Boolean = true) {
        // Stops live updates so none are applied to tradeGroups while they are being replaced; an
        // already disposed subscription is skipped.
        incomeChangesDisposable?.let { d -> (if (!d.isDisposed) d else null)?.dispose() }
        val pageRequest = Trade.PageRequest().apply {
            // Only one page is fetched, so total can exceed the number of trades grouped.
            limit = state.activeOrdersListPageSize
        }
        subscribeBy(
            investmentRepository.getOpenTrades(investment.id!!, pageRequest)
                .map {
                    val total = it.total
                    val groupedData = it.data
                        .groupBy { it.instrument + it.tradeType }
                        .map { TradeGroup(ArrayList(it.value)) }
                    // Cached for handleIncomeChanges, which mutates these same groups.
                    tradeGroups = groupedData.toList()

                    PagedResult(total, tradeGroups)
                },
            onSuccess ={
                postData(it)
                initLiveChanges()
            },
            onError = {
                postData(PagedResult(0, emptyList()))
            },
            showProgress = withLoadingState
        )
    }
}
