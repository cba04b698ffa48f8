package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import java.util.Calendar
import java.util.Date

/**
 * Pages the investments of one portfolio tab, keyed by the offset of the next request. A month
 * header (InvestmentGroup) is put before the first investment of each month, so the list opens with
 * a header. Copying investments are grouped by their start, archived ones by their archive time.
 */
class InvestmentPagingSource(
    val viewModel: InvestmentsViewModel,
    val tabType: OrdersType
) : PageKeyedDataSource<Int, BasePortfolioItem>() {

    private var lastMonth: Int? = null

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, BasePortfolioItem>
    ) {
        viewModel.loadInvestments(tabType, 0, params.requestedLoadSize) { result ->
            countLiveData.postValue(tabType to result.total)
            callback.onResult(group(result.data), null, nextKey(0, result))
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, BasePortfolioItem>) {
        viewModel.loadInvestments(tabType, params.key, params.requestedLoadSize) { result ->
            callback.onResult(group(result.data), nextKey(params.key, result))
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, BasePortfolioItem>) {
    }

    /**
     * Null once the page is empty or the total is reached, which ends paging.
     */
    private fun nextKey(offset: Int, result: PagedResult<Investment>): Int? {
        val next = offset + result.data.size
        return if (result.data.isEmpty() || next >= result.total) null else next
    }

    private fun group(investments: List<Investment>): List<BasePortfolioItem> {
        val items = mutableListOf<BasePortfolioItem>()
        for (investment in investments) {
            val date = if (tabType == OrdersType.COPYING) investment.dateTime
            else investment.archivedTime ?: investment.dateTime
            val month = date?.let { monthOf(it) }
            if (items.isEmpty() && lastMonth == null || month != lastMonth) {
                items.add(InvestmentGroup(date))
                lastMonth = month
            }
            items.add(PortfolioItem(investment))
        }
        return items
    }

    private fun monthOf(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH]
    }

    class InvestmentPagingSourceFactory(
        val viewModel: InvestmentsViewModel,
        val tabType: OrdersType
    ) : DataSource.Factory<Int, BasePortfolioItem>() {

        override fun create(): DataSource<Int, BasePortfolioItem> {
            return InvestmentPagingSource(viewModel, tabType)
        }
    }

    companion object {
        /**
         * The total of the last first page loaded, with the tab it belongs to; shared by both tabs.
         */
        val countLiveData = MutableLiveData<Pair<OrdersType, Int>>()
    }
}
