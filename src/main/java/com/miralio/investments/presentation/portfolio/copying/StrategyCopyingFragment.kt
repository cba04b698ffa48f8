/*
 * Shows a two-tab pager of asset lists, one tab for copied strategies and one for the archive,
 * inside the portfolio tabs screen. Binding first defers pager creation until the fragment is
 * resumed, then wires three inputs: the activity-wide bottom-tab selection, a router result that
 * returns the user to the first tab, and per-category counts from the view model. Each input ends
 * in either a reload of the pager pages or a change to a tab title. Reloads always pass false, so
 * they run without a loading state.
 */
package com.miralio.investments.presentation.portfolio.copying

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investments.presentation.portfolio.copying.assetslist.AssetsListFragment
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AssetsCategory
import unnamed.CopyingViewModel
import unnamed.MainViewModel
import unnamed.PagerTabsConfigurator
import unnamed.ScreenName
import unnamed.StrategyCopyingBinding
import unnamed.launchWhenResumed
import unnamed.notifyReloadListeners

@AndroidEntryPoint
class StrategyCopyingFragment : Hilt_StrategyCopyingFragment<CopyingViewModel, StrategyCopyingBinding>(),
    PortfolioTabsFragment.PortfolioTabContent {

    /**
     * Scoped to this fragment, while mainViewModel is shared with the hosting activity and carries
     * the app-wide tab selection and router.
     */
    override val viewModel: CopyingViewModel by viewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): StrategyCopyingBinding =
        bindingSafe as StrategyCopyingBinding? ?: StrategyCopyingBinding.inflate(inflater, root, attachToRoot)

    override val screenName: ScreenName get() = ScreenName.ASSETS

    override val isActivateScreenTrackingSkipped: Boolean get() = true

    override fun bind(viewModel: CopyingViewModel) {
        // setupPager returns early once an adapter is set, so a later resume does not rebuild the
        // pages.
        launchWhenResumed {
            setupPager()
        }
        mainViewModel.tabSelectionLiveData.observe(viewLifecycleOwner) {
            // Reacts only to the strategies bottom tab, reloading the pages and then calling
            // consume on the shared selection.
            if (it == R.id.item_strategies) {
                reloadData(false)
                mainViewModel.tabSelectionLiveData.consume()
            }
        }
        // The router hands any result under this key to handleShowPortfolio, which acts on just
        // one value.
        mainViewModel.router.setResultListener("result_copying_failed", this::handleShowPortfolio)
        viewModel.countLiveData.observe(viewLifecycleOwner) { (type, count) ->
            updateCount(type, count)
        }
    }

    override fun reloadData(withLoading: Boolean) {
        binding.viewPager.notifyReloadListeners(withLoading)
    }

    private fun handleShowPortfolio(data: Any) {
        // Compares the result's string form, so any object whose toString gives "show_portfolio"
        // selects the first (copying) tab and refreshes it.
        if (data.toString() == "show_portfolio") {
            launchWhenResumed {
                binding.viewPager.setCurrentItem(0)
                reloadData(false)
            }
        }
    }

    private fun setupPager() {
        if (binding.viewPager.adapter != null) return
        // The first selection comes from the pager setup and is not reported
        var initialSelection = true
        PagerTabsConfigurator().withTabLayout(binding.tabs)
            .withOffscreenPageLimit(1)
            .withPages(
                childFragmentManager,
                object : PagerTabsConfigurator.Page<AssetsListFragment>() {
                    override fun getPage(context: Context): AssetsListFragment {
                        return AssetsListFragment.newInstance(AssetsCategory.COPYING)
                    }

                    override fun getTitle(context: Context): String {
                        return context.getString(R.string.portfolio_status_category_copying)
                    }

                    override fun selectPage(page: AssetsListFragment) {
                        if (initialSelection) {
                            initialSelection = false
                        } else {
                            viewModel.sendTabSelectionEvent("active")
                        }
                    }
                },
                object : PagerTabsConfigurator.Page<AssetsListFragment>() {
                    override fun getPage(context: Context): AssetsListFragment {
                        return AssetsListFragment.newInstance(AssetsCategory.ARCHIVE)
                    }

                    override fun getTitle(context: Context): String {
                        return context.getString(R.string.portfolio_status_category_archive)
                    }

                    // Unlike the first page, this one has no initial-selection flag, so every
                    // selection sends "closed".
                    override fun selectPage(page: AssetsListFragment) {
                        viewModel.sendTabSelectionEvent("closed")
                    }
                }
            ).configure(binding.viewPager)
    }

    private fun updateCount(type: AssetsCategory, count: Int) {
        // Returns without changes when the fragment has no context.
        val context = context ?: return
        val index = when (type) {
            AssetsCategory.COPYING -> 0
            AssetsCategory.ARCHIVE -> 1
        }
        // Example: ARCHIVE with count 3 sets the text of tab 1 to its category title followed by "
        // 3"; a missing tab is skipped.
        binding.tabs.getTabAt(index)?.text = context.getString(type.titleRes) + " " + count
    }
}
