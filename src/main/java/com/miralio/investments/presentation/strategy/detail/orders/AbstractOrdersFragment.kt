/*
 * Base class for the order list tabs. When the view is created, it takes the view model from the
 * parent StrategyOrdersFragment and lets the subclass bind. It also attaches an
 * OrdersRefreshListener to the swipe-refresh layout and turns the spinner on. Subclasses call
 * onDataLoaded from their observers to turn the spinner off.
 */
package com.miralio.investments.presentation.strategy.detail.orders

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miralio.investments.R
import com.miralio.presentation.BaseFragment
import unnamed.OpenTradesViewModel

abstract class AbstractOrdersFragment : BaseFragment() {

    /**
     * Bind data to views
     */
    open fun bind(viewModel: OpenTradesViewModel) {

    }

    /**
     * Data reload
     */
    abstract fun onDataReload(viewModel: OpenTradesViewModel)

    /**
     * The layout must contain a view with the id swipeRefreshLayout, and the fragment's view must
     * exist.
     */
    fun onDataLoaded() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    fun onDataLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentFragment?.let {
            // This fragment must be hosted by StrategyOrdersFragment, because any other parent
            // makes the cast throw. With no parent at all, nothing is bound.
            it as StrategyOrdersFragment
            val viewModel = it.viewModel

            bind(viewModel)

            requireView().findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)?.let {
                it.setOnRefreshListener(OrdersRefreshListener(viewModel, this))
            }

            // The spinner is turned on here, and subclass observers turn it off.
            onDataLoading()
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
