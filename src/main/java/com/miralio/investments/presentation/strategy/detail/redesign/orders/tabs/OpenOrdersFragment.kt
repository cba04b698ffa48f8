/*
 * Shows a paged list of a strategy's open orders to signed-in users, or a sign-in prompt
 * otherwise. The adapter is built once in onCreate and outlives each view. bind attaches the
 * adapter to the list and sets which of the skeleton, error, empty and list views is shown from
 * the adapter's load state. Collection of the view model's paging flow starts lazily, when auth
 * turns true or tab 0 is selected. ordersFlowJob limits this to one collection per view, and
 * onDestroyView clears it so the next view can start again.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.orders.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.presentation.strategy.detail.redesign.orders.StrategyOrderBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import androidx.paging.LoadState
import unnamed.FragmentOpenOrdersBinding
import unnamed.LoadingFooter
import unnamed.OpenOrdersAdapter
import unnamed.OpenOrdersViewModel
import unnamed.OrdersScrollListener
import unnamed.OrdersTab
import unnamed.StrategyBannerActions
import unnamed.StrategyOrdersRedesignViewModel
import unnamed.gone
import unnamed.requireNavigationFragment
import unnamed.setDebounceClickListener
import unnamed.visible

@AndroidEntryPoint
class OpenOrdersFragment :
    Hilt_OpenOrdersFragment<OpenOrdersViewModel, FragmentOpenOrdersBinding>() {

    override val addTopInsetPadding: Boolean = false
    override val isScreenTrackingSkipped: Boolean
        get() = true

    /**
     * Scoped to the fragment from requireNavigationFragment, so the sign-in action and update
     * events go through a view model held above this fragment.
     */
    private val sharedViewModel by viewModels<StrategyBannerActions>(ownerProducer = { requireNavigationFragment() })

    override val viewModel by viewModels<OpenOrdersViewModel>()

    private var ordersFlowJob: Job? = null

    /**
     * Scoped to the parent fragment, which shares the selected tab index and scroll offsets with
     * it.
     */
    private val strategyOrdersRedesignViewModel by viewModels<StrategyOrdersRedesignViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The retry lambda runs only on click, by which time onCreate has assigned the lateinit
     * adapter.
     */
    private val loadingFooter = LoadingFooter { adapter.retry() }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ) = FragmentOpenOrdersBinding.inflate(inflater, root, attachToRoot)

    private fun observeOrders() {
        // Both the auth observer and the tab collector call this. The null check stops a second
        // collection from being started. Unauthenticated users never collect.
        if (viewModel.isAuthUser() && ordersFlowJob == null) {
            ordersFlowJob = launchAndCollectInStarted(viewModel.openOrdersFlow) { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private lateinit var adapter: OpenOrdersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than in bind so the adapter and its loaded pages survive view
        // recreation. A click logs the event with the tab label, then shows the detail sheet in
        // the child fragment manager.
        adapter = OpenOrdersAdapter(OrdersTab.OPEN, requireContext()) { openOrder ->
            viewModel.onOrderDetailsClicked(openOrder, "open")
            StrategyOrderBottomSheetDialog.show(childFragmentManager, openOrder, OrdersTab.OPEN)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ordersFlowJob?.cancel()
        // Clearing the reference lets observeOrders start a new collection for the next view.
        // Without it, the guard would block collection for good.
        ordersFlowJob = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        viewModel.loadInitialData()
    }

    override fun bind(viewModel: OpenOrdersViewModel) {
        binding.rvOrders.layoutManager = StickyLayoutManager(requireContext(), adapter)
        binding.rvOrders.addOnScrollListener(object : OrdersScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards each vertical scroll delta to the parent's view model.
                strategyOrdersRedesignViewModel.ordersScroll.value = dy
            }
        })

        // The footer shows append loading and errors below the rows.
        binding.rvOrders.adapter = adapter.withLoadStateFooter(loadingFooter)
        binding.includeErrorView.retryButton.setDebounceClickListener {
            adapter.retry()
            viewModel.sendClickTryAgainEvent()
        }
        binding.accessToOrders.btnSignIn.setDebounceClickListener {
            sharedViewModel.enterToAuthorizedZone()
        }

        viewModel.authStateLiveData.observe(viewLifecycleOwner) { isAuth ->
            if (isAuth) {
                // Shows the skeleton until the first load state replaces it.
                binding.ordersSkeleton.root.visible()
                binding.accessToOrders.root.gone()
                observeOrders()
            } else {
                binding.ordersSkeleton.root.gone()
                binding.accessToOrders.root.visible()
            }
        }

        // Collected only while resumed, so selecting tab 0 starts the orders flow only when this
        // screen is in front.
        launchAndCollectInResumed(strategyOrdersRedesignViewModel.selectedTabFlow) { tabToShow ->
            if (tabToShow == 0) {
                observeOrders()
            }
        }

        launchAndCollectInStarted(adapter.loadStateFlow) { combinedLoadState ->
            val refreshState = combinedLoadState.refresh
            val appendState = combinedLoadState.append

            val isLoading = refreshState is LoadState.Loading
            val isError = refreshState is LoadState.Error
            // For example, with refresh and append both NotLoading and zero items, the empty view
            // shows and the list hides. With a refresh Error, only the error view shows.
            val isEmpty = adapter.itemCount == 0 &&
                refreshState is LoadState.NotLoading &&
                appendState is LoadState.NotLoading

            binding.ordersSkeleton.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.includeErrorView.root.visibility = if (isError) View.VISIBLE else View.GONE
            binding.emptyView.visibility = if (isEmpty && !isError && !isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Loading and error cannot both hold, and empty needs refresh NotLoading. So exactly
            // one of the skeleton, error, empty and list views is visible.
            binding.rvOrders.visibility = if (isLoading || isError || isEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // An update event of 1 refreshes the orders while the open orders tab (index 0) is selected
        launchAndCollectInStarted(sharedViewModel.updateEvent) { event ->
            val shouldRefreshOpenOrders = event == 1

            if (shouldRefreshOpenOrders && strategyOrdersRedesignViewModel.selectedTabFlow.value == 0) {
                viewModel.refresh()
            }
        }
    }
}
