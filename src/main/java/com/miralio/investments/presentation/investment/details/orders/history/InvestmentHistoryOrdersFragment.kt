/*
 * Shows the investment's order history as a list with sticky headers, plus an empty-state label,
 * inside a tab page. bind wires the RecyclerView to the adapter, then loads the first page and
 * watches the order count from InvestmentHistoryViewModel. The count does two jobs: it toggles the
 * empty label, and a value of -1 triggers a fresh load. Each load swaps the page observer so that
 * only the current page list reaches the adapter. The nested HistoryOrdersTab lets a tab container
 * create this fragment, title it and log its selection.
 */
package com.miralio.investments.presentation.investment.details.orders.history

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import unnamed.Analytics
import unnamed.FragmentTabs
import unnamed.InvestmentHistoryViewModel
import unnamed.OrderHistoryAdapter
import unnamed.setVisibleOrGone

class InvestmentHistoryOrdersFragment : MvvmFragment<InvestmentHistoryViewModel>() {

    override fun getLayoutResource() = R.layout.fragment_orders

    internal val adapter = OrderHistoryAdapter()

    override val screenName: String?
        get() = "investment_history_orders"

    override fun viewModelHasActivityLevel() = false

    override fun getViewModelType(): Class<InvestmentHistoryViewModel> {
        return InvestmentHistoryViewModel::class.java
    }

    override fun bind(viewModel: InvestmentHistoryViewModel) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The layout manager is given the adapter as well as the RecyclerView, so it can ask the
        // adapter which items are headers to pin.
        recyclerView.layoutManager = StickyLayoutManager(context, adapter)
        recyclerView.adapter = adapter

        requireView().findViewById<TextView>(R.id.emptyView).setText(R.string.orders_history_label_zero)

        reloadData()

        // A null count counts as 0, so the empty label shows for null, 0 and -1; for example 3
        // hides it, while -1 shows it and also starts a reload.
        viewModel.historyOrdersCountLiveData.observe(viewLifecycleOwner, { count ->
            requireView().findViewById<TextView>(R.id.emptyView).setVisibleOrGone(
                (count ?: 0) <= 0
            )
            // A count of -1 asks for the history to be loaded again
            if (count == -1) {
                reloadData()
            }
        })
    }

    /**
     * Observers are removed before the reload, and pageLiveData is read again afterwards, so the
     * adapter only receives lists from the instance the view model holds after reloadData;
     * otherwise an earlier LiveData could keep submitting its pages.
     */
    private fun reloadData() {
        viewModel.pageLiveData?.removeObservers(viewLifecycleOwner)
        this.viewModel.reloadData()
        this.viewModel.pageLiveData?.observe(viewLifecycleOwner, { list -> adapter.submitList(list) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tab entry for the order history: each getPage call builds a new fragment, and selecting the
     * tab only logs an analytics event.
     */
    internal class HistoryOrdersTab :
        FragmentTabs.FragmentPage<InvestmentHistoryOrdersFragment>() {
        override fun getTitle(context: Context): CharSequence {
            return context.getString(R.string.orders_history_tab_title)
        }

        override fun getPage(context: Context): InvestmentHistoryOrdersFragment {
            return InvestmentHistoryOrdersFragment()
        }

        override fun selectPage(fragment: InvestmentHistoryOrdersFragment) {
            Analytics.event("history_selected")
        }
    }
}
