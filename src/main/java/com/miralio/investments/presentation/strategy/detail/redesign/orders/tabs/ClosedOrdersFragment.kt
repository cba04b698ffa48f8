/*
 * Shows a strategy's closed orders as a paged list with sticky headers. It switches between
 * skeleton, error, empty and list views based on the paging adapter's load states. The adapter is
 * built in onCreate, and tapping an order logs the click and opens a bottom sheet. Orders are
 * collected only after the parent's selected tab index becomes 1, and that collection is cancelled
 * in onDestroyView. Scroll deltas go to the parent view model, and update events from the
 * navigation-level view model refresh the data only while this tab is selected.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.orders.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.presentation.strategy.detail.redesign.orders.StrategyOrderBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import unnamed.ClosedOrdersBinding
import unnamed.ClosedOrdersViewModel
import unnamed.OrdersAdapter
import unnamed.OrdersLoadStateFooter
import unnamed.OrdersScrollListener
import unnamed.OrdersTab
import unnamed.StrategyBannerActions
import unnamed.StrategyOrdersRedesignViewModel
import unnamed.requireNavigationFragment
import unnamed.setDebounceClickListener
import unnamed.visible

@AndroidEntryPoint
class ClosedOrdersFragment :
    Hilt_ClosedOrdersFragment<ClosedOrdersViewModel, ClosedOrdersBinding>() {
    override val isScreenTrackingSkipped: Boolean
        get() = true
    override val addTopInsetPadding: Boolean = false
    override val viewModel: ClosedOrdersViewModel by viewModels()
    private val sharedViewModel: StrategyBannerActions by viewModels(
        ownerProducer = { requireNavigationFragment() },
    )
    private val strategyOrdersRedesignViewModel: StrategyOrdersRedesignViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )
    private lateinit var adapter: OrdersAdapter
    /**
     * The retry lambda reads adapter only when invoked, which is after onCreate has initialized
     * it.
     */
    private val loadingFooter = OrdersLoadStateFooter { adapter.retry() }
    /**
     * Non-null while closed orders are being collected; observeOrders uses it to keep a single
     * collector.
     */
    private var ordersFlowJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = OrdersAdapter(
            OrdersTab.CLOSED,
            requireContext(),
        ) { order ->
            viewModel.onOrderDetailsClicked(order, "closed")
            StrategyOrderBottomSheetDialog.show(childFragmentManager, order, OrdersTab.CLOSED)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the job lets the next view start a fresh collection once tab 1 is selected
        // again.
        ordersFlowJob?.cancel()
        ordersFlowJob = null
    }

    private fun observeOrders() {
        // The selected-tab flow can deliver index 1 again, for example after each resume, so this
        // returns early instead of adding a second submitData collector.
        if (ordersFlowJob != null) return
        ordersFlowJob = launchAndCollectInStarted(viewModel.closedOrdersFlow) { adapter.submitData(it) }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ) = ClosedOrdersBinding.inflate(inflater, root, attachToRoot)

    override fun bind(viewModel: ClosedOrdersViewModel) {
        binding.rvOrders.layoutManager = StickyLayoutManager(context, adapter)
        binding.rvOrders.addOnScrollListener(object : OrdersScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The raw vertical delta is forwarded: positive when scrolling down, negative when
                // scrolling up.
                strategyOrdersRedesignViewModel.ordersScroll.value = dy
            }
        })
        binding.rvOrders.adapter = adapter.withLoadStateFooter(loadingFooter)
        binding.ordersSkeleton.root.visible()
        binding.includeErrorView.retryButton.setDebounceClickListener {
            adapter.retry()
            viewModel.sendClickTryAgainEvent()
        }

        launchAndCollectInStarted(adapter.loadStateFlow) { loadStates ->
            val refresh = loadStates.refresh
            val append = loadStates.append
            val isLoading = refresh is LoadState.Loading
            val isError = refresh is LoadState.Error
            // A tab counts as empty only when it has zero items and both refresh and append are
            // NotLoading. For example, a finished refresh with 0 items while append is still
            // Loading is not empty yet.
            val isEmpty = adapter.itemCount == 0 && refresh is LoadState.NotLoading && append is LoadState.NotLoading
            binding.includeErrorView.root.isVisible = isError
            binding.emptyView.isVisible = isEmpty && !isError && !isLoading
            // The list is visible only when none of the loading, error or empty states apply.
            binding.rvOrders.isVisible = !isLoading && !isError && !isEmpty
            binding.ordersSkeleton.root.isVisible = isLoading
        }

        // Orders are collected only once the closed tab (index 1) gets selected
        launchAndCollectInResumed(strategyOrdersRedesignViewModel.selectedTabFlow) { tabIndex ->
            if (tabIndex == 1) observeOrders()
        }

        launchAndCollectInStarted(sharedViewModel.updateEvent) { tabIndex ->
            if (tabIndex == 1 && strategyOrdersRedesignViewModel.selectedTabFlow.value == 1) {
                viewModel.refresh()
            }
        }
    }
}
