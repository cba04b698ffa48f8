/*
 * Shows the strategy's closed order history as a paged list with sticky headers. bind sets up the
 * recycler view and calls onDataReload. That method builds a new paged LiveData over a
 * HistoryOrdersDataSourceFactory on each call and feeds its lists to the shared adapter. A swipe
 * refresh goes through the same reload. The total from historyTotalLiveData controls the empty
 * label and is passed to the parent StrategyOrdersFragment.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import androidx.lifecycle.LiveData
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.R
import kotlinx.android.synthetic.main.fragment_strategy_orders_history.*
import kotlinx.android.synthetic.main.fragment_strategy_orders_history.view.*
import unnamed.BaseTradeState
import unnamed.HistoryOrdersDataSource.HistoryOrdersDataSourceFactory
import unnamed.LiveDataObserver
import androidx.paging.LivePagedListBuilder
import unnamed.OpenTradesViewModel
import unnamed.OrderHistoryHeaderAdapter
import unnamed.Trade.PageRequest
import androidx.paging.PagedList
import unnamed.setVisibleOrGone

class HistoryOrdersFragment : AbstractOrdersFragment() {

    /**
     * Created once per fragment instance and reused by every reload. It is also passed to
     * StickyLayoutManager as the header source.
     */
    private val adapter = OrderHistoryHeaderAdapter()

    /**
     * Kept so that the next reload can detach the old list's observers first. Otherwise old and
     * new lists would both submit to the adapter.
     */
    private var pageLiveData: LiveData<PagedList<BaseTradeState>>? = null

    override fun getLayoutResource(): Int = R.layout.fragment_strategy_orders_history

    override val screenName: String
        get() = "strategy_history_orders"

    override fun onDataReload(viewModel: OpenTradesViewModel) {
        // On the first load this is null and nothing is removed.
        pageLiveData?.removeObservers(viewLifecycleOwner)

        val dataSourceFactory = HistoryOrdersDataSourceFactory(viewModel, PageRequest())

        // Page size and initial load size both come from historyOrdersListPageSize. With
        // placeholders off, the list holds only loaded items, so with a size of 20 the first load
        // fetches 20 and later pages add 20 each.
        val config = PagedList.Config.Builder()
            .setPageSize(viewModel.appState.historyOrdersListPageSize)
            .setInitialLoadSizeHint(viewModel.appState.historyOrdersListPageSize)
            .setEnablePlaceholders(false)
            .build()
        pageLiveData = LivePagedListBuilder(dataSourceFactory, config).build()

        pageLiveData?.observe(viewLifecycleOwner, object : LiveDataObserver<PagedList<BaseTradeState>?> {
            override fun onChanged(it: PagedList<BaseTradeState>?) {
                // Each delivered list turns off the spinner started by onDataLoading.
                adapter.submitList(it)
                onDataLoaded()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bind(viewModel: OpenTradesViewModel) {
        super.bind(viewModel)

        requireView().emptyView.setText(R.string.orders_history_label_zero)

        val recyclerView = requireView().recyclerView

        recyclerView.adapter = adapter

        recyclerView.layoutManager = StickyLayoutManager(
            context,
            adapter
        )

        // The first load starts inside bind, which runs from onViewCreated, so viewLifecycleOwner
        // is available.
        onDataReload(viewModel)

        viewModel.historyTotalLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Int?> {
            override fun onChanged(totalTrades: Int?) {
                // The empty label shows only when the total is exactly 0.
                emptyView.setVisibleOrGone(totalTrades == 0)
                (parentFragment as? StrategyOrdersFragment)?.updateHistoryTrades(totalTrades!!)
            }
        })
    }
}
