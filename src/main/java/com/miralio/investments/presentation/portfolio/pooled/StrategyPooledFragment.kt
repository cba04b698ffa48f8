/*
 * Shows active and closed investments as two pager tabs and keeps the tab titles in step with
 * totals from the view model. bind builds the pager, swaps in a single tab-selection listener and
 * observes the totals. The listener reports each selected tab's label and position to the view
 * model. Each totals emission hides the tab shimmer and appends the counts to the tab titles.
 * reloadData passes reload requests from the parent tabs screen on to the pager.
 */
package com.miralio.investments.presentation.portfolio.pooled

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investments.presentation.portfolio.pooled.active.InvestmentsActiveFragment
import com.miralio.investments.presentation.portfolio.pooled.closed.InvestmentsHistoryFragment
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import com.google.android.material.tabs.TabLayout
import com.miralio.presentation.mvvm.fragment.MvvmBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentTabs as PagerTabsConfigurator
import unnamed.StrategyPooledBinding
import unnamed.StrategyPooledViewModel
import unnamed.notifyReloadListeners

@AndroidEntryPoint
internal class StrategyPooledFragment : MvvmBindingFragment<StrategyPooledViewModel, StrategyPooledBinding>(),
    PortfolioTabsFragment.Reloadable {

    /**
     * These positions must match the order the pages are passed to withPages, active first and
     * closed second.
     */
    companion object {
        private const val ACTIVE_TAB_POSITION = 0
        private const val CLOSED_TAB_POSITION = 1
    }

    override val viewModel: StrategyPooledViewModel by viewModels()

    fun isScreenTrackingSkipped(): Boolean = true

    private lateinit var pagerConfigurator: PagerTabsConfigurator

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): StrategyPooledBinding {
        // Reuses the held binding when there is one, and otherwise inflates a new one without
        // attaching it to root.
        return if (bindingSafe != null) {
            bindingSafe!!
        } else {
            StrategyPooledBinding.inflate(inflater, root, false)
        }
    }

    /**
     * Resolved through requireContext on every read, so it works only while the fragment is
     * attached.
     */
    val activeTabLabel: String get() = requireContext().getString(R.string.portfolio_status_category_copying)

    val closedTabLabel: String get() = requireContext().getString(R.string.portfolio_status_category_archive)

    private fun setupPager() {
        // An adapter means the pager was already set up, so a repeated bind does not rebuild the
        // pages.
        if (binding.viewPager.adapter != null) {
            return
        }

        val activeSpec = object : PagerTabsConfigurator.Page<InvestmentsActiveFragment>() {
            override fun getPage(context: android.content.Context): InvestmentsActiveFragment {
                return InvestmentsActiveFragment.newInstance()
            }

            override fun getTitle(context: android.content.Context): String {
                return activeTabLabel
            }

            override fun selectPage(page: InvestmentsActiveFragment) {
                page.onPageSelected()
            }
        }

        val closedSpec = object : PagerTabsConfigurator.Page<InvestmentsHistoryFragment>() {
            override fun getPage(context: android.content.Context): InvestmentsHistoryFragment {
                return InvestmentsHistoryFragment.newInstance()
            }

            override fun getTitle(context: android.content.Context): String {
                return closedTabLabel
            }

            override fun selectPage(page: InvestmentsHistoryFragment) {
                page.onPageSelected()
            }
        }

        // Pages are created through childFragmentManager, so they belong to this fragment; their
        // argument order sets tab positions 0 and 1.
        pagerConfigurator = PagerTabsConfigurator().withTabLayout(binding.tabs)
            .withPages(childFragmentManager, activeSpec, closedSpec)
        pagerConfigurator.configure(binding.viewPager)
    }

    private fun showTabsShimmer(show: Boolean) {
        // INVISIBLE keeps the tab row's space while the shimmer stands in its place.
        binding.tabs.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.shimmerTabs.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun reloadData(withLoading: Boolean) {
        // Forwards withLoading to the pages through the pager.
        binding.viewPager.notifyReloadListeners(withLoading)
    }

    override fun bind(viewModel: StrategyPooledViewModel) {
        setupPager()
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                // Any position other than ACTIVE_TAB_POSITION counts as closed, so a tab at
                // position 1 sends the closed label with position 1.
                val category = if (tab?.position == ACTIVE_TAB_POSITION) activeTabLabel else closedTabLabel
                viewModel.onTabSelected(category, position)
            }
        }
        // Drops the listener from an earlier bind so that only one listener reports each
        // selection.
        tabSelectedListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        tabSelectedListener = listener
        binding.tabs.addOnTabSelectedListener(listener)

        // Tied to the view lifecycle. A count of 3 active gives the title "label 3". A tab that
        // getTabAt does not return is skipped.
        viewModel.assetsTotalsLiveData.observe(viewLifecycleOwner) { counts ->
            showTabsShimmer(false)
            binding.tabs.getTabAt(ACTIVE_TAB_POSITION)?.text =
                "$activeTabLabel ${counts.active}"
            binding.tabs.getTabAt(CLOSED_TAB_POSITION)?.text =
                "$closedTabLabel ${counts.stopped}"
        }
    }
}
