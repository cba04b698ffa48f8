/*
 * Describes the open-orders tab: its title is the active-orders string, getPage builds a new
 * OpenOrdersFragment on each call, and selectPage does nothing, so no analytics are sent.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import android.content.Context
import com.miralio.investments.R
import unnamed.FragmentTabs

class OpenTabPage : FragmentTabs.FragmentPage<OpenOrdersFragment>() {
    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.orders_active_tab_title)
    }

    override fun getPage(context: Context): OpenOrdersFragment {
        return OpenOrdersFragment()
    }

    override fun selectPage(page: OpenOrdersFragment) {
    }

}
