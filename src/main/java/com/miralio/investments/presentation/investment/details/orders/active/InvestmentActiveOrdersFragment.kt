/*
 * Shows active orders as grouped trades in one tab page. bind sets up the list, observes full
 * results and incremental changes, and then asks the view model for orders. Full results replace
 * the adapter's groups and also send the total count to a parent StrategyOrdersFragment.
 * Incremental changes add, remove or update single groups. PageFactory gives the tab container
 * this page's title and a new instance.
 */
package com.miralio.investments.presentation.investment.details.orders.active

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_orders.*
import unnamed.FragmentTabs
import unnamed.InvestmentOrdersViewModel
import unnamed.InvestmentOrdersViewModel.IncomeChanges
import unnamed.LiveDataObserver
import unnamed.OrderGroupAdapter
import unnamed.PagedResult
import unnamed.TradeGroup
import unnamed.setVisibleOrGone

class InvestmentActiveOrdersFragment : MvvmFragment<InvestmentOrdersViewModel>() {

    override fun getViewModelType(): Class<InvestmentOrdersViewModel> {
        return InvestmentOrdersViewModel::class.java
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_orders
    }

    override val screenName: String? get() = "investment_active_orders"

    override fun viewModelHasActivityLevel(): Boolean = false

    override fun bind(viewModel: InvestmentOrdersViewModel) {
        val adapter = OrderGroupAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        emptyView.setText(R.string.orders_active_label_zero)

        viewModel.ordersLiveData.observe(viewLifecycleOwner, object :
            LiveDataObserver<PagedResult<TradeGroup>> {
            override fun onChanged(data: PagedResult<TradeGroup>) {
                // The empty label shows only when the result has no groups, and the adapter's
                // groups are then replaced as a whole.
                emptyView.setVisibleOrGone(data.data.isEmpty())
                adapter.setGroups(data.data)

                val parentFragment = parentFragment
                // Only a StrategyOrdersFragment parent gets the count, and it receives data.total,
                // not the size of the loaded list.
                if (parentFragment is StrategyOrdersFragment) {
                    parentFragment.updateOpenTrades(data.total)
                }
            }
        })

        viewModel.incomeChangesLiveData.observe(viewLifecycleOwner, object :
            LiveDataObserver<IncomeChanges> {
            override fun onChanged(data: IncomeChanges?) {
                // Changes are applied only when data is non-null and pop returns something, with
                // additions first, then removals, then updates.
                data?.pop()?.let { changes ->
                    changes.added.forEach { adapter.addGroup(it) }
                    changes.removed.forEach { adapter.removeGroup(it) }
                    // updateGroup receives the recyclerView as well as the group.
                    changes.updated.forEach { adapter.updateGroup (it, recyclerView) }
                }
            }
        })

        // Orders are requested only after both observers are registered.
        viewModel.updateOrders()
    }

    class PageFactory : FragmentTabs.FragmentPage<InvestmentActiveOrdersFragment>() {
        override fun getTitle(context: Context): CharSequence = context.getString(R.string.orders_active_tab_title)

        /**
         * Each call builds a new fragment, with no arguments needed.
         */
        override fun getPage(context: Context): InvestmentActiveOrdersFragment = InvestmentActiveOrdersFragment()
    }
}
