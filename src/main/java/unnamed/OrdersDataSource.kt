/*
 * Turns pages of trades into one flat list in which each day-group header comes before its trades,
 * for paged display. loadInitial resets the shared periods and groups from the response's trading
 * periods. Every load then passes the raw trades to OrdersMapper, which files each trade under the
 * first matching period and calendar day. A header is emitted only for a day that no earlier page
 * has created. The state lives in one instance, so loadInitial must run before loadAfter, while
 * every instance from the factory shares and mutates the same filter object.
 */
package unnamed

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import java.util.Calendar
import java.util.Date
import java.util.TreeSet

class OrdersDataSource(
    val viewModel: InvestmentHistoryViewModel,
    val filter: Trade.PageRequest,
    private val traderCommission: Int,
    private val isActiveInvestment: Boolean
) : PageKeyedDataSource<Int, BaseTradeState>() {

    class OrdersDataSourceFactory(
        val viewModel: InvestmentHistoryViewModel,
        val filter: Trade.PageRequest,
        private val traderCommission: Int,
        private val isActiveInvestment: Boolean
    ) : DataSource.Factory<Int, BaseTradeState>() {


        override fun create(): DataSource<Int, BaseTradeState> {
            return OrdersDataSource(viewModel, filter, traderCommission, isActiveInvestment)
        }
    }

    /**
     * Day headers already emitted, per period and in insertion order, so that later pages add
     * trades to an existing header instead of creating a duplicate.
     */
    private val groups = LinkedHashMap<TradingPeriodFull, LinkedHashSet<TradingPeriodGroupHistoryItem>>()
    /**
     * Kept in the TreeSet's natural order, and the mapper assigns each trade to the first period
     * in this order that contains it.
     */
    private val periods = TreeSet<TradingPeriodFull>()

    /**
     * Only the first mapped item is checked, and only when it is a day header that carries a
     * period; that period's profit is cleared for active investments.
     */
    private fun checkProfitForActiveInvestment(items: List<BaseTradeState>) {
        if (isActiveInvestment) {
            (items.firstOrNull() as? TradingPeriodGroupHistoryItem)?.tradingPeriod?.apply {
                profit = null
            }
        }
    }

    /**
     * loadInitial always passes a null previous key, so paging has no earlier page to ask for
     * here.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, BaseTradeState>) {
        Logger.log(this@OrdersDataSource, "loadBefore: {}", params)

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, BaseTradeState>) {
        filter.limit = params.requestedLoadSize
        // The key counts trades only, not headers, so it works directly as the server offset.
        filter.offset = params.key
        viewModel.getOrders(filter) { response ->
            val key = if (response.data.size < params.requestedLoadSize) null else filter.offset + response.data.size
            val mappedItems = OrdersMapper.mapTo(response.data, groups, periods, isActiveInvestment)

            callback.onResult(mappedItems, key)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, BaseTradeState>) {
        filter.limit = params.requestedLoadSize
        filter.offset = 0
        viewModel.getOrders(filter) { response ->
            val key = if (response.data.size < params.requestedLoadSize) null else response.data.size

            // Must run before mapping, because the mapper returns nothing while periods is empty.
            initPeriods(response.tradingPeriods)

            val mappedItems = OrdersMapper.mapTo(response.data, groups, periods, isActiveInvestment)

            if (mappedItems.isEmpty()) {
                // Zero size and null keys tell paging the list is empty and complete.
                callback.onResult(mappedItems, 0, 0, null, null)
            } else {
                checkProfitForActiveInvestment(mappedItems)
                // The placeholder count is the server's trade total plus the headers created so
                // far, for example 50 trades and 3 day headers give 53.
                val size = response.total + getCategoriesSize()
                callback.onResult(mappedItems, filter.offset, size, null, key)
            }
        }
    }

    private fun getCategoriesSize(): Int {
        // Counts day headers across all periods.
        return groups.map { it.value.size }.sum()
    }

    private fun initPeriods(tradingPeriods: List<TradingPeriodFull>?) {
        groups.clear()
        periods.clear()
        // Each period gets the commission before it is stored, and a null list leaves periods
        // empty, so every later mapping returns an empty list.
        tradingPeriods?.onEach { it.traderCommission = traderCommission }
            ?.also { periods.addAll(it) }
    }

    object OrdersMapper {
        fun mapTo(items: List<Trade>,
                  groups: LinkedHashMap<TradingPeriodFull, LinkedHashSet<TradingPeriodGroupHistoryItem>>,
                  periods: Set<TradingPeriodFull>, closed: Boolean): List<BaseTradeState> {
            if (periods.isEmpty()) {
                // we have no orders
                return emptyList()
            }
            val mapped = ArrayList<BaseTradeState>()

            // Trades that no period contains are grouped under a null key, which the filter then
            // drops.
            val ordersByPeriod = items
                .groupBy { trade -> periods.firstOrNull { period -> period.isTradeInThePeriod(trade) } }
                .filterKeys { it != null } as Map<TradingPeriodFull, List<Trade>> // filter nulls, ie - skip invalid orders

            ordersByPeriod.forEach { (period, orders) ->
                val group = groups[period]
                val ordersByDay: Map<Date, List<Trade>> = orders.groupBy {
                    // Throws if a trade in a matched period has no close time, and trades are
                    // bucketed by local midnight.
                    getClearedDayDate(it.closeDateTime!!)
                }
                // A missing group means this period has had no trades in any earlier page of this
                // source.
                if (group == null) {
                    // handling new group
                    val showPeriod = shouldShowTradingPeriod(periods, period, closed)

                    addItemsToNewTradingGroup(ordersByDay, period, groups, mapped, showPeriod)
                } else {
                    // add to existing one
                    addItemsToExistingTradingGroup(ordersByDay, group, mapped)

                }
            }

            return mapped
        }

        private fun shouldShowTradingPeriod(periods: Set<TradingPeriodFull>, period: TradingPeriodFull, closed: Boolean): Boolean {
            val isMoreThanOnePeriod = periods.size > 1
            // This is true unless the period is closed and the current date lies inside it; the
            // header is shown only when there are also at least two periods.
            val isOngoingPeriod = !closed || !period.isDateInTradingPeriod(Date())

            return isMoreThanOnePeriod && isOngoingPeriod
        }

        private fun addItemsToExistingTradingGroup(ordersByDay: Map<Date, List<Trade>>,
                                                   group: HashSet<TradingPeriodGroupHistoryItem>,
                                                   mapped: MutableList<BaseTradeState>) {
            ordersByDay.forEach { (day, orders) ->
                group.firstOrNull { it.date == day }?.apply {
                    trades.addAll(orders)
                    refresh()
                    mapped.addAll(mapTrades(orders))
                } ?: let {
                    val dayGroup = TradingPeriodGroupHistoryItem(day)
                    dayGroup.trades.addAll(orders)
                    dayGroup.refresh()

                    group.add(dayGroup)
                    mapped.add(dayGroup)
                    mapped.addAll(mapTrades(orders))
                }
            }
        }

        private fun addItemsToNewTradingGroup(
            ordersByDay: Map<Date, List<Trade>>,
            period: TradingPeriodFull,
            groups: LinkedHashMap<TradingPeriodFull, LinkedHashSet<TradingPeriodGroupHistoryItem>>,
            mapped: MutableList<BaseTradeState>,
            showPeriod: Boolean
        ) {
            // Only the first day iterated for a new period carries the period, so the period
            // appears on one header only, and groupBy keeps the order of the trades.
            var shouldShowTradingPeriod = showPeriod
            ordersByDay.forEach { (day, orders) ->
                val trimmedPeriod = if (shouldShowTradingPeriod) period else null

                shouldShowTradingPeriod = false

                val dayGroup = TradingPeriodGroupHistoryItem(day, trimmedPeriod)
                dayGroup.trades.addAll(orders)
                dayGroup.refresh()
                mapped.add(dayGroup)
                mapped.addAll(mapTrades(orders))

                // Reuses the set created for this period's earlier day in the same loop.
                val set = groups[period] ?: LinkedHashSet()

                set.add(dayGroup)

                groups[period] = set
            }
        }


        private fun getClearedDayDate(date: Date): Date {
            // clear time
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)

            return calendar.time
        }

        /**
         * Produces one TradeItem per trade, in the same order.
         */
        private fun mapTrades(orders: List<Trade>) = orders.map { order ->
            TradeItem(order)
        }
    }


}
