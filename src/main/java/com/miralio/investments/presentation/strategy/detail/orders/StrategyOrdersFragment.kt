/*
 * Hosts a two-tab pager of open and history orders, backed by OpenTradesViewModel scoped to this
 * fragment rather than the activity. bind finds the tab layout and pager in the inflated view and
 * passes both to FragmentTabs on the child fragment manager, with OpenTabPage at index 0 and
 * HistoryTabPage at index 1. updateOpenTrades and updateHistoryTrades later rewrite those tab
 * titles with counts, so they depend on that page order.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import android.content.Context
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.MaterialTabLayoutSecondary
import com.miralio.presentation.view.StatelessViewPager
import unnamed.FragmentTabs
import unnamed.OpenTradesViewModel

class StrategyOrdersFragment : MvvmFragment<OpenTradesViewModel>() {

    override fun getLayoutResource() = R.layout.fragment_strategy_orders
    override fun getViewModelType() = OpenTradesViewModel::class.java

    override val screenName = "strategy_orders"
    override fun viewModelHasActivityLevel() = false

    /**
     * Lets an outer pager show this whole fragment as its orders tab; it is open so it can be
     * subclassed.
     */
    open class OrdersTabPage : FragmentTabs.FragmentPage<StrategyOrdersFragment>() {
        override fun getTitle(context: Context): CharSequence {
          return context.getString(R.string.strategy_details_tab_orders)
        }

        override fun getPage(context: Context): StrategyOrdersFragment {
            return StrategyOrdersFragment()
        }

        override fun selectPage(page: StrategyOrdersFragment) {
        }

    }



    override fun bind(viewModel: OpenTradesViewModel) {


        val tabPageOpen = OpenTabPage()
        val tabPageHistory = HistoryTabPage()

        // requireView throws if bind runs before the view exists or after it has been destroyed.
        val tabLayout: MaterialTabLayoutSecondary = requireView().findViewById(R.id.tabLayout)
        val pager: StatelessViewPager = requireView().findViewById(R.id.viewPager)

        FragmentTabs()
            .withTabLayout(tabLayout)
            .withPages(childFragmentManager, tabPageOpen, tabPageHistory)
            .configure(pager)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Does nothing when detached or without a view; for example, count 3 gives the active-orders
     * title followed by " (3)".
     */
    fun updateOpenTrades(count: Int) {

        context
            ?.let { context ->
                view?.findViewById<MaterialTabLayoutSecondary>(R.id.tabLayout)
                    ?.let { tabLayout ->
                        val tabOpen = tabLayout.getTabAt(0)
                        tabOpen?.text = context.getString(R.string.orders_active_tab_title) + " ($count)"
                    }
            }
    }

    fun updateHistoryTrades(count: Int) {
        context
            ?.let { context ->
                view?.findViewById<MaterialTabLayoutSecondary>(R.id.tabLayout)
                    ?.let { tabLayout ->
                        val tabHistory = tabLayout.getTabAt(1)
                        tabHistory?.text = context.getString(R.string.orders_history_tab_title) + " ($count)"
                    }
            }
    }

}
