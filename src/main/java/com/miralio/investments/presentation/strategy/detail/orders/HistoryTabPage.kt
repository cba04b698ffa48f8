/*
 * Describes the history tab of the strategy orders pager: its title string, a new
 * HistoryOrdersFragment from each getPage call, and two analytics events sent from selectPage.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import android.content.Context
import com.miralio.investments.R
import unnamed.Analytics
import unnamed.FragmentTabs

class HistoryTabPage : FragmentTabs.FragmentPage<HistoryOrdersFragment>() {
    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.orders_history_tab_title)
    }

    override fun getPage(context: Context): HistoryOrdersFragment {
        return HistoryOrdersFragment()
    }

    override fun selectPage(page: HistoryOrdersFragment) {
        // Both events are sent on every call, one after the other, and the page argument is not
        // used.
        Analytics.event("history_selected")
        Analytics.event("strategy_detail_orders_tab_history_activated")
    }

}
