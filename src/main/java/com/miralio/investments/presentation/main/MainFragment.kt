/*
 * Hosts a three-tab bottom navigation (strategies, portfolio, wallet) and swaps the matching child
 * screen into the shared content container whenever a tab is picked. bind wires everything in a
 * fixed order: it builds the menu description, subscribes to the view model's loading and
 * menu-refresh streams, then fills the menu and forces the strategies tab, which fires the
 * selection listener and shows the first screen. The listener reports each chosen tab id back to
 * the view model. Loading state drives a horizontal progress indicator in the child fragment
 * manager, and a back press closes the hosting activity.
 */
package com.miralio.investments.presentation.main

import com.miralio.design.R as DesignR
import com.miralio.investments.R
import com.miralio.investments.presentation.onboarding.OnBoardingFragment
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment
import com.miralio.investments.presentation.wallet.WalletFragment
import com.miralio.presentation.brick.IndeterminateProgressFragment
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_main.*
import unnamed.Analytics
import unnamed.AuthFlow
import unnamed.BackPressListener
import unnamed.ChatManager
import unnamed.Faq
import unnamed.KycPermissionGate as KycPermissionHelper
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.MenuConfigurator
import unnamed.PortfolioViewModel
import unnamed.ResourceResolver

class MainFragment : MvvmFragment<PortfolioViewModel>(), BackPressListener {
    @Inject
    lateinit var authManager: AuthFlow

    @Inject
    lateinit var faq: Faq

    @Inject
    lateinit var chat: ChatManager

    lateinit var bottomNavConfigurator: MenuConfigurator<Unit>

    override val screenName: String? = "main"

    override fun getLayoutResource(): Int = R.layout.fragment_main

    override fun getViewModelType(): Class<PortfolioViewModel> = PortfolioViewModel::class.java

    /**
     * setupBottomNavigation must run first because the refresh observer and setupNavigation both
     * use bottomNavConfigurator. The listener is also attached before setupNavigation selects a
     * tab, so the first screen gets shown.
     */
    override fun bind(viewModel: PortfolioViewModel) {
        setupBottomNavigation()
        observeLiveData()
        setupNavigation()
        Analytics.event("main_activated")
    }

    private fun observeLiveData() {
        // The theme is resolved once and reused by every later LOADING emission.
        val progressFragmentTheme = ResourceResolver.getResource(context!!, R.attr.dialogTheme)
        viewModel.dataLoadingLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserver {
                    // Any value other than LOADING, including null, hides the indicator.
                    if (it == LoadState2.LOADING) {
                        IndeterminateProgressFragment.horizontal(childFragmentManager, progressFragmentTheme)
                    } else {
                        IndeterminateProgressFragment.hide(childFragmentManager)
                    }
                },
        )

        viewModel.menuRefreshLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserver {
                    // Only an explicit true refreshes; null or false are ignored. The value is
                    // consumed right after the forced reset.
                    if (it == true) {
                        refreshNavigation(true)
                        viewModel.menuRefreshLiveData.consume()
                    }
                },
        )
    }

    override fun onResume() {
        super.onResume()

        // Forward the resume to the wallet tab while it is visible
        childFragmentManager.fragments
            .firstOrNull { fragment ->
                fragment::class.java == WalletFragment::class.java
            }
           ?.takeUnless { it.isHidden }
           ?.onResume()

        // This runs on every resume, passing the view model's current state.
        OnBoardingFragment.start(requireContext(), viewModel.state)
    }

    /**
     * configure rebuilds the menu items from bottomNavConfigurator. Setting selectedItemId then
     * triggers the selection listener, which shows the strategies screen.
     */
    private fun refreshNavigation(
        forceResetSelection: Boolean = false,
    ) {
        bottomNavConfigurator.configure(
                null,
                bottomNavigationView?.menu,
        )

        // Without forcing, the tab is only reset when another tab is active. For example, with the
        // wallet tab (3) selected, 3 != 1, so strategies is selected.
        if (forceResetSelection || bottomNavigationView.selectedItemId != ITEM_STRATEGIES) {
            bottomNavigationView?.selectedItemId = ITEM_STRATEGIES
        }
    }

    private fun setupBottomNavigation() {
        bottomNavConfigurator = MenuConfigurator<Unit>()
            .withMenuItem(
                MenuConfigurator.MenuItemBuilder<Unit>()
                    .withIcon(R.drawable.ic_nav_strategies)
                    .withTitle(R.string.empty_string)
                    .withShowAsActionAlways()
                    .withId(ITEM_STRATEGIES)
            )
            .withMenuItem(
                MenuConfigurator.MenuItemBuilder<Unit>()
                    .withIcon(R.drawable.ic_nav_portfolio)
                    .withTitle(R.string.empty_string)
                    .withShowAsActionAlways()
                    .withId(ITEM_PORTFOLIO)
            )
            .withMenuItem(
                MenuConfigurator.MenuItemBuilder<Unit>()
                    .withIcon(R.drawable.ic_nav_wallet)
                    .withTitle(R.string.empty_string)
                    .withShowAsActionAlways()
                    .withId(ITEM_WALLET)
            )

        bottomNavigationView
            .setOnNavigationItemSelectedListener { item ->
                if (isStateSaved) return@setOnNavigationItemSelectedListener true

                // The view model learns of the tab before the content switch starts.
                viewModel.tabSelectionLiveData.setValue(item.itemId)

                when (item.itemId) {
                    ITEM_STRATEGIES -> {
                        Analytics.event("strategies_activated")
                        // Each tab's screen is keyed by its class's simple name in the contentView
                        // container, and the lambda builds a new instance.
                        show(
                                DesignR.id.contentView,
                                CategoriesFragment::class.java.simpleName,
                                { CategoriesFragment() },
                        )
                    }
                    ITEM_PORTFOLIO -> {
                        Analytics.event("portfolio_activated")
                        // Only the portfolio tab passes an extra two-argument callback, which here
                        // does nothing.
                        show(
                                DesignR.id.contentView,
                                PortfolioTabsFragment::class.java.simpleName,
                                { PortfolioTabsFragment() },
                                { _, _ -> },
                        )
                    }
                    ITEM_WALLET -> {
                        Analytics.event("wallet_screen_activated")
                        show(
                                DesignR.id.contentView,
                                WalletFragment::class.java.simpleName,
                                { WalletFragment() },
                        )
                    }
                }

                true
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back does not return to an earlier tab. It finishes the whole activity and reports the press
     * as handled.
     */
    override fun onFragmentBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    private fun setupNavigation() {
        refreshNavigation(true)
        // The KYC grace-period check runs only after the initial tab has been selected.
        KycPermissionHelper.checkGracePeriod(viewModelFactory, requireActivity())
    }

    companion object {
        /**
         * These ids serve both as menu item ids and as the values sent to tabSelectionLiveData, so
         * they must stay distinct.
         */
        const val ITEM_STRATEGIES = 1
        const val ITEM_PORTFOLIO = 2
        const val ITEM_WALLET = 3
    }
}
