/*
 * Connects a swipe-refresh gesture to a reload: it shows the spinner, then has the fragment reload
 * through the shared view model.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import unnamed.OpenTradesViewModel

class OrdersRefreshListener(
    private val viewModel: OpenTradesViewModel,
    private val fragment: AbstractOrdersFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.onDataLoading()
        fragment.onDataReload(viewModel)
    }

}
