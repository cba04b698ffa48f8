/*
 * Lists closed orders under sticky headers, paging them from a data source built with the Closed
 * filter. bind sets up the adapter and layout manager, then starts the first load through
 * onDataReload. Each reload replaces the paged LiveData and sends every emitted list to the
 * adapter. A separate total count shows or hides the empty label and is passed to the parent
 * orders fragment.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.R
import unnamed.LiveData2
import unnamed.OrdersAdapter
import unnamed.OrdersFilter
import unnamed.OrdersFragmentBinding
import unnamed.OrdersViewModel
import unnamed.PagedList
import androidx.paging.Pager
import unnamed.PagingConfigBuilder
import unnamed.ScreenName
import unnamed.setVisibleOrGone

class ClosedOrdersFragment : AbstractOrdersFragment<OrdersFragmentBinding>() {

    override val isScreenTrackingSkipped: Boolean
        get() = true
    override val screenName: ScreenName
        get() = ScreenName.STRATEGY_HISTORY_ORDERS

    private val adapter = OrdersAdapter()
    private var pageLiveData: LiveData2<PagedList<OrderItem>>? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): OrdersFragmentBinding =
        OrdersFragmentBinding.inflate(inflater, root, attachToRoot)
            .apply { setSwipeRefreshLayout(swipeRefreshLayout) }

    override fun bind(viewModel: OrdersViewModel) {
        super.bind(viewModel)

        binding.emptyView.setText(R.string.orders_history_label_zero)
        binding.ordersHistoryRecyclerView.adapter = adapter
        // StickyLayoutManager takes the adapter as an argument, so the adapter is set first and
        // the same instance is shared by both.
        binding.ordersHistoryRecyclerView.layoutManager = StickyLayoutManager(context, adapter)

        onDataReload(viewModel)

        viewModel.historyTotalLiveData.observe(viewLifecycleOwner) { total ->
            setVisibleOrGone(binding.emptyView, total != null && total == 0)
            (parentFragment as? StrategyOrdersFragment)?.updateHistoryTrades(total!!)
        }
    }

    override fun onDataReload(viewModel: OrdersViewModel) {
        // Dropping the old source's observers stops an earlier paged list from overwriting the
        // adapter after a reload.
        pageLiveData?.removeObservers(viewLifecycleOwner)

        pageLiveData = Pager(
            OrdersDataSource.OrdersDataSourceFactory(viewModel, OrdersFilter.Closed()),
            PagingConfigBuilder()
                .setPageSize(viewModel.appState.historyOrdersListPageSize)
                .setInitialLoadSizeHint(viewModel.appState.historyOrdersListPageSize)
                .setEnablePlaceholders(false)
                .build()
        ).toLiveData()

        pageLiveData?.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            onDataLoaded()
        }
    }
}
