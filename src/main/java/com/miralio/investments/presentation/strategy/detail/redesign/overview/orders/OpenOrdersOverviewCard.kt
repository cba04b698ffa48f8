/*
 * Shows a strategy's open orders in a card: bindTo starts loading, sets up a divided list and two
 * debounced buttons, then observes the orders state. Each state switches the card between a
 * sign-in prompt, the order list and an empty view. A tapped order is reported to the view model
 * and opened in a bottom sheet, while the show-all actions move the shared view model to tab 1.
 * Each call to bindTo adds another divider decoration, click listener set and observer, so
 * repeated calls stack them.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.presentation.strategy.detail.redesign.orders.StrategyOrderBottomSheetDialog
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.ClickUtils
import unnamed.FaqViewModel
import unnamed.OpenOrdersAdapter
import unnamed.OpenOrdersOverviewBinding
import unnamed.OpenOrdersState
import unnamed.OrderItem
import unnamed.OrderListType
import unnamed.StrategyBannerActions
import unnamed.ViewLifecycleOwner
import unnamed.gone
import unnamed.visible

class OpenOrdersOverviewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this card as parent; the companion helpers reach the same views through
     * card.binding.
     */
    private val binding = OpenOrdersOverviewBinding.inflate(LayoutInflater.from(context), this)

    fun bindTo(
        viewModel: FaqViewModel,
        sharedViewModel: StrategyBannerActions,
        lifecycleOwner: ViewLifecycleOwner,
        fragmentManager: FragmentManager
    ) {
        // Starts loading here; the result reaches the card only through the observer attached at
        // the end of this method.
        viewModel.getOpenOrders()

        // The first callback handles a tapped row, the second the list's own show-all action.
        val ordersAdapter = OpenOrdersAdapter(
            { order -> showOrderDetails(viewModel, fragmentManager, order) },
            { showAllOrders(viewModel, sharedViewModel) }
        )

        val decoration = MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL).also {
            // Leaves no divider under the final row.
            it.isLastItemDecorated = false
        }

        binding.rvOpenOrders.addItemDecoration(decoration)
        binding.rvOpenOrders.adapter = ordersAdapter
        binding.rvOpenOrders.layoutManager = LinearLayoutManager(context)

        ClickUtils.setDebounceClickListener(
            binding.accessToOrders.btnSignIn,
            { view -> onSignInClicked(sharedViewModel, view) }
        )

        ClickUtils.setDebounceClickListener(
            binding.showAllBtn,
            { view -> onShowAllClicked(sharedViewModel, view) }
        )

        // Observing with the passed lifecycle owner ties updates to that owner's lifecycle rather
        // than to this view.
        viewModel.getOrdersLiveData().observe(
            lifecycleOwner,
            { state -> updateOrdersState(this, ordersAdapter, state) }
        )
    }

    companion object {
        /**
         * Exactly one of the three views is visible: without access the sign-in prompt shows; with
         * access, a non-empty trade list shows the rows, and null or empty data shows the empty
         * view.
         */
        private fun updateOrdersState(card: OpenOrdersOverviewCard, ordersAdapter: OpenOrdersAdapter, state: OpenOrdersState) {
            if (!state.hasAccess) {
                card.binding.accessToOrders.root.visible()
                card.binding.rvOpenOrders.gone()
                card.binding.emptyView.gone()
            } else {
                val trades = state.getTrades()
                if (trades?.getData()?.isNotEmpty() == true) {
                    card.binding.accessToOrders.root.gone()
                    card.binding.rvOpenOrders.visible()
                    card.binding.emptyView.gone()
                    // Only non-empty data reaches the adapter, so on an empty state it keeps its
                    // old rows while the list stays hidden.
                    ordersAdapter.setTrades(state.getTrades()?.getData())
                } else {
                    card.binding.accessToOrders.root.gone()
                    card.binding.rvOpenOrders.gone()
                    card.binding.emptyView.visible()
                }
            }
        }

        fun onSignInClicked(sharedViewModel: StrategyBannerActions, view: View) {
            sharedViewModel.enterToAuthorizedZone()
        }

        fun onShowAllClicked(sharedViewModel: StrategyBannerActions, view: View) {
            sharedViewModel.selectTab(1)
        }

        /**
         * Unlike the header button in onShowAllClicked, this path also reports the click to the
         * view model before switching tab.
         */
        fun showAllOrders(viewModel: FaqViewModel, sharedViewModel: StrategyBannerActions) {
            viewModel.onShowAllOrdersClicked()
            sharedViewModel.selectTab(1)
        }

        fun showOrderDetails(viewModel: FaqViewModel, fragmentManager: FragmentManager, order: OrderItem) {
            // The click is reported with the "open" label before the sheet opens with the OPEN
            // list type.
            viewModel.onOrderDetailsClicked(order, "open")
            StrategyOrderBottomSheetDialog.show(fragmentManager, order, OrderListType.OPEN)
        }
    }
}
