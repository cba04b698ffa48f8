/*
 * Shows open orders as TradeGroup entries in a plain vertical list. bind registers two observers.
 * The ordersLiveData observer replaces all groups, updates the empty label and the parent's open
 * count, and turns off the spinner. The incomeChangesLiveData observer applies incremental changes
 * to the same adapter. Both the first load and a swipe refresh request data through getOpenOrders.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import kotlinx.android.synthetic.main.fragment_strategy_orders_active.*
import kotlinx.android.synthetic.main.fragment_strategy_orders_active.view.*
import unnamed.LiveDataObserver
import unnamed.OpenTradesViewModel
import unnamed.OpenTradesViewModel.IncomeChanges
import unnamed.OrderGroupAdapter
import unnamed.PagedResult
import unnamed.TradeGroup
import unnamed.setVisibleOrGone

class OpenOrdersFragment : AbstractOrdersFragment() {

    /**
     * This only starts the request. Results arrive through the ordersLiveData observer registered
     * in bind.
     */
    override fun onDataReload(viewModel: OpenTradesViewModel) {
        viewModel.getOpenOrders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val screenName: String
        get() = "strategy_active_orders"

    override fun getLayoutResource(): Int = R.layout.fragment_strategy_orders_active

    override fun bind(viewModel: OpenTradesViewModel) {
        super.bind(viewModel)

        requireView().emptyView.setText(R.string.orders_active_label_zero)

        // A local adapter, so each new view gets its own. Both observers below share it.
        val adapter = OrderGroupAdapter()

        val recyclerView = requireView().recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        viewModel.ordersLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<PagedResult<TradeGroup>> {
            override fun onChanged(result: PagedResult<TradeGroup>) {
                // The empty label follows the delivered data, while the parent receives
                // result.total rather than the size of that data.
                emptyView.setVisibleOrGone(result.data.isEmpty())
                adapter.setGroups(result.data)
                (parentFragment as? StrategyOrdersFragment)?.updateOpenTrades(result.total)

                onDataLoaded()
            }
        })

        viewModel.incomeChangesLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<IncomeChanges?> {
            override fun onChanged(incomeChanges: IncomeChanges?) {

                // A null IncomeChanges or a null result from pop leaves the list unchanged.
                val changes = incomeChanges?.pop()

                if (changes != null) {
                    // Changes are applied in this order: additions, then removals, then updates.
                    changes.added.forEach {
                        adapter.addGroup(it)
                    }

                    changes.removed.forEach {
                        adapter.removeGroup(it)
                    }

                    changes.updated.forEach {
                        // The recycler view is looked up again for each updated group and passed
                        // to the adapter with it.
                        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                        adapter.updateGroup(it, recyclerView)
                    }

                }

            }
        })

        // Initial request. The spinner that onViewCreated turns on after bind stays visible until
        // ordersLiveData delivers.
        viewModel.getOpenOrders()
    }
}
