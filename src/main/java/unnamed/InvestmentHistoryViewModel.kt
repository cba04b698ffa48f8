/*
 * Serves the paged copy-trade history of one investment and mirrors its archive order count into
 * its own LiveData. reloadData builds a PagedList from a data source factory that is handed this
 * view model and a fresh page request. getOrders fetches one page and posts the total, tagged
 * ARCHIVE, into the shared countLiveData. The forever-observer registered in init copies that
 * total into historyOrdersCountLiveData. doClear must remove that observer, because observeForever
 * is not bound to a lifecycle.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

class InvestmentHistoryViewModel(
        val state: AppState,
        val strategyRepository: TradingApi,
        val investmentRepository: InvestmentsService,
        internal val investment: Investment,
        internal val countLiveData: MutableLiveData<Pair<ReplicationStatus, Int>>,
        internal val investmentLiveData: MutableLiveData<Investment>
        ) : BaseViewModel(state.app) {

    val historyOrdersCountLiveData = MutableLiveData<Int>()

    var pageLiveData: LiveData<PagedList<BaseTradeState>>? = null

    private val countObserver = object : LiveDataObserver<Pair<ReplicationStatus, Int>> {
        override fun onChanged(value: Pair<ReplicationStatus, Int>) {
            // Counts tagged with any other status are ignored, so only archive totals reach
            // historyOrdersCountLiveData.
            if (value.first == ReplicationStatus.ARCHIVE) historyOrdersCountLiveData.postValue(value.second)
        }
    }

    init {
        countLiveData.observeForever(countObserver)
    }

    override fun doClear() {
        super.doClear()
        countLiveData.removeObserver(countObserver)
    }

    /**
     * Fetches the page that the data source's filter names (its offset and limit).
     * The progress popup shows only for the first page.
     */
    fun getOrders(filter: Trade.PageRequest, consumer: (HistoryOrdersScrollable<Trade>) -> Unit) {
        // investment.id must be non-null here or this throws. On failure the consumer still
        // receives an empty page with total 0, and the archive count is posted as 0.
        investmentRepository.getCopyHistory(investment.id!!, filter)
                .subscribeBy(
                        onSuccess = {
                            consumer.invoke(it)

                            countLiveData
                                    .postValue(ReplicationStatus.ARCHIVE to it.total)
                        },
                        onError = {
                            consumer.invoke(HistoryOrdersScrollable(0, emptyList()))

                            countLiveData
                                    .postValue(ReplicationStatus.ARCHIVE to 0)
                        },
                        showProgress = filter.offset == 0)
    }

    fun reloadData() {
        val request = Trade.PageRequest()
        // A missing current investment value counts as not archived, since null differs from
        // ARCHIVE.
        val notArchived = investmentLiveData.value?.status != ReplicationStatus.ARCHIVE
        val manager = this.investment.manager
        // -1 is passed when the manager or its commission is null.
        val dataSourceFactory = OrdersDataSource.OrdersDataSourceFactory(
            this,
            request,
            manager?.commission ?: -1,
            notArchived
        )

        // The initial load hint equals the page size, so the first load and later pages request
        // the same count. With placeholders off, the list holds only loaded items.
        val config =
                PagedList.Config.Builder()
                        .setPageSize(state.historyOrdersListPageSize)
                        .setInitialLoadSizeHint(state.historyOrdersListPageSize)
                        .setEnablePlaceholders(false)
                        .build()
                        // Each call replaces pageLiveData with a new instance, so observers of the
                        // old one must subscribe to the new object.
                        pageLiveData = LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
