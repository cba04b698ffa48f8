/*
 * Shows a strategy's orders on a two-page pager, opened and closed, with a segmented control kept
 * in step both ways. The local app bar starts with scrolling locked. Each orders scroll value from
 * the view model then locks or unlocks it, based on the main app bar state in the view model
 * shared with the navigation fragment.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels

import com.miralio.android.uikit.widgets.segmentedcontrol.SegmentedControlView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.redesign.utils.ScrollControlAppBarBehavior

import dagger.hilt.android.AndroidEntryPoint

import unnamed.FragmentStrategyOrdersRedesignBinding
import unnamed.PageChangeCallback
import unnamed.StrategyBannerActions
import unnamed.StrategyOrdersPagerAdapter
import unnamed.StrategyOrdersRedesignViewModel
import unnamed.requireNavigationFragment
import unnamed.visible

@AndroidEntryPoint
class StrategyOrdersRedesignFragment :
    BindingFragment<StrategyOrdersRedesignViewModel, FragmentStrategyOrdersRedesignBinding>() {

    override val addTopInsetPadding: Boolean = false

    override val viewModel: StrategyOrdersRedesignViewModel by viewModels()

    // Shared with the enclosing navigation fragment
    private val sharedViewModel: StrategyBannerActions by viewModels(ownerProducer = { requireNavigationFragment() })

    /**
     * Assigned in bind before the scroll collector starts, since the collector reads it.
     */
    private lateinit var appBarBehavior: ScrollControlAppBarBehavior

    private fun setupPager(strategyId: Long) {
        setupSegmentedControl()

        val adapter = StrategyOrdersPagerAdapter(this, strategyId)
        binding.viewPager.setAdapter(adapter)
        // The same callback instance is unregistered in onDestroyView.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupSegmentedControl() {
        binding.segmentedOrders.apply {
            visible()
            addTextItem(getString(R.string.orders_attr_opened), TAG_OPENED)
            addTextItem(getString(R.string.orders_attr_closed), TAG_CLOSED)
            // Segment positions match pager pages, so the position is used directly as the page
            // index.
            addSelectListener { position, _ -> binding.viewPager.setCurrentItem(position) }
            // The first segment, opened orders, is selected at setup.
            setSelected(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun bind(viewModel: StrategyOrdersRedesignViewModel) {
        binding.localAppBar.apply {
            val params = (layoutParams as CoordinatorLayout.LayoutParams)
            // The layout must attach a ScrollControlAppBarBehavior to the local app bar, or this
            // cast throws.
            appBarBehavior = params.behavior as ScrollControlAppBarBehavior
            appBarBehavior.setCanScroll(false) // locked from the beginning
        }

        // With a null strategy id, no pager or segmented control is set up.
        viewModel.strategyId?.apply {
            setupPager(this)
        }

        launchAndCollectInResumed(viewModel.ordersScroll) { scroll ->
            when {
                // For example, with a scroll of -5 the local bar may scroll only if the main bar
                // is fully expanded. With a positive scroll it may scroll only if the main bar is
                // fully collapsed. A scroll of zero leaves the current setting unchanged.
                scroll < 0 -> appBarBehavior.setCanScroll(sharedViewModel.mainAppBarFullyExpanded)
                scroll > 0 -> appBarBehavior.setCanScroll(sharedViewModel.mainAppBarFullyCollapsed)
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): FragmentStrategyOrdersRedesignBinding = FragmentStrategyOrdersRedesignBinding.inflate(inflater, root, attachToRoot)

    override fun isScreenTrackingSkipped(): Boolean = true

    private val pageChangeCallback = object : PageChangeCallback() {
        // A swipe updates the segment and reports the tab to the view model.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.segmentedOrders.setSelected(position)
            viewModel.selectTab(position)
        }
    }

    companion object {
        /**
         * Tags attached to the two segments in setupSegmentedControl.
         */
        const val TAG_OPENED = "opened"
        const val TAG_CLOSED = "closed"
    }
}
