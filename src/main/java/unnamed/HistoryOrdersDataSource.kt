/*
 * Pages closed trade history into a list where each calendar day's trades follow a day header. The
 * paging library calls loadInitial and then loadAfter with the key each load returned. Both calls
 * write limit and offset into the shared filter, ask the view model for a page and pass the trades
 * through OrderGroupMapper. The groups set outlives single loads of one data source, so a day that
 * spans two pages keeps one header and gains the later trades.
 */
package unnamed

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import java.util.Calendar

class HistoryOrdersDataSource(
    val viewModel: OpenTradesViewModel,
    val filter: Trade.PageRequest
) : PageKeyedDataSource<Int, BaseTradeState>() {

    /**
     * Day groups this data source has already emitted; loadInitial clears it, and loadAfter keeps
     * adding to it.
     */
    private val groups = LinkedHashSet<OrderGroup>()

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, BaseTradeState>
    ) {
        Logger.log(this,"loadBefore: {}", params)
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, BaseTradeState>
    ) {
        filter.limit = params.requestedLoadSize
        filter.offset = 0
        viewModel.getHistoryOrders(filter) {
            // The next offset, or null when the page came back short. With 20 requested and 20
            // returned the next key is 20; with 15 returned, paging stops.
            val nextKey = if (it.data.size < params.requestedLoadSize) null else filter.offset + it.data.size
            groups.clear()
            // The count adds one row for each day header of this first page to the server total,
            // so placeholders cover headers as well as trades.
            callback.onResult(OrderGroupMapper.mapTo(it.data, groups), filter.offset, it.total + groups.size, null, nextKey)

            viewModel.historyTotalLiveData.postValue(it.total)
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, BaseTradeState>
    ) {
        filter.limit = params.requestedLoadSize
        filter.offset = params.key
        viewModel.getHistoryOrders(filter) {
            val nextKey = if (it.data.size < params.requestedLoadSize) null else filter.offset + it.data.size
            callback.onResult(OrderGroupMapper.mapTo(it.data, groups), nextKey)
        }
    }

    /**
     * History orders are arranged by date.
     * So we group them by date.
     *
     * There may be several history groups per page,
     * so we need to preserve this behaviour.
     */
    object OrderGroupMapper {
        /**
         * Drops trades without a close time and buckets the rest by local day in first-seen order.
         * For each new day it emits the group followed by its trades; for a day already in groups
         * it emits only the trades and updates the existing group.
         */
        fun mapTo(from: List<Trade>, groups: LinkedHashSet<OrderGroup>): List<BaseTradeState> {
            val results = arrayListOf<BaseTradeState>()

            val filtered = from.filter { trade ->
                trade.closeDateTime != null
            }

            val grouped = LinkedHashMap<Calendar, ArrayList<Trade>>()

            for (trade in filtered) {
                val closeDateTime = trade.closeDateTime!!

                // Truncates to midnight, so trades closed at 10:05 and at 18:30 on the same day
                // share one key.
                val group = Calendar.getInstance().apply {
                    time = closeDateTime
                    set(Calendar.MILLISECOND, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.HOUR, 0)
                    set(Calendar.HOUR_OF_DAY, 0)
                }
                grouped.getOrPut(group) {
                    arrayListOf()
                }.apply {
                    add(trade)
                }
            }

            for ((key, mutableList) in grouped) {
                val orderGroup = OrderGroup(key.time)

                if (groups.contains(orderGroup)) {
                    // try to find existing group

                    val existingOrderGroup = groups.first { it == orderGroup }

                    Logger.log(this, "update existing group: {}", existingOrderGroup)

                    existingOrderGroup.trades.addAll(mutableList)
                    existingOrderGroup.refresh()
                } else {
                    Logger.log(this, "create new group: {}", orderGroup)

                    orderGroup.trades.addAll(mutableList)

                    groups.add(orderGroup)
                    results.add(orderGroup)

                    orderGroup.refresh()
                }

                results.addAll(mutableList.map {
                    TradeItem(it)
                })
            }

            return results
        }
    }

    class HistoryOrdersDataSourceFactory(
        val viewModel: OpenTradesViewModel,
        val filter: Trade.PageRequest
    ) : DataSource.Factory<Int, BaseTradeState>() {
        override fun create(): DataSource<Int, BaseTradeState> {
            // Every source this factory creates gets the same filter instance, so its limit and
            // offset hold the values of the latest load.
            return HistoryOrdersDataSource(viewModel, filter)
        }
    }
}
