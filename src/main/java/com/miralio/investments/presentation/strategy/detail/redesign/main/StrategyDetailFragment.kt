/*
 * Drives a strategy detail screen. It observes the view model's LiveData streams to fill the
 * header, statistics and invest button, and builds a four-tab pager the first time a strategy with
 * an account arrives. Pager callbacks decide, per tab, whether the invest button, the news
 * disclaimer and a collapsed header are shown, and report tab analytics. Invest clicks pass
 * through copy-limit hints, then either a user-restriction check or login. The one-time pager
 * setup is guarded by whether an adapter is already set.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HeaderState
import unnamed.HintData
import unnamed.PageChangeCallback
import unnamed.Strategy
import unnamed.StrategyDetailData
import unnamed.StrategyDetailPagerAdapter
import unnamed.StrategyDetailRedesignFragmentBinding
import unnamed.StrategyDetailTab
import unnamed.StrategyDetailViewModel
import unnamed.StrategyOpenFrom
import unnamed.StrategyStatus
import unnamed.dpToPx
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.setVisible
import unnamed.setVisibleOrGone

/**
 * Hilt injects this fragment's dependencies; its base class is parameterized with the view model
 * and binding types and inflates strategy_detail_redesign_fragment.
 */
@AndroidEntryPoint
internal class StrategyDetailFragment :
    Hilt_StrategyDetailFragment<StrategyDetailViewModel, StrategyDetailRedesignFragmentBinding>(R.layout.strategy_detail_redesign_fragment) {

    /**
     * Runs once per view: later strategy emissions, such as after a refresh, return early, so the
     * adapter, page callback and tab mediator are never duplicated. The archived flag is captured
     * here, so the callbacks keep the status of the first strategy seen.
     */
    private fun configureViewPager(strategyId: Long, filter: Strategy.Filter?, strategy: Strategy) {
        if (binding.strategyDetailPager.adapter != null) return
        val isMyStrategy = viewModel.isMyStrategy()
        val adapter = StrategyDetailPagerAdapter(this, strategyId, filter, isMyStrategy)
        val isArchived = strategy.status?.isArchived == true

        // A limit of 4 keeps every page of the four tabs alive, so switching tabs does not rebuild
        // them.
        binding.strategyDetailPager.offscreenPageLimit = 4
        binding.strategyDetailPager.adapter = adapter

        binding.strategyDetailPager.registerOnPageChangeCallback(object : PageChangeCallback() {

            // The first selection of the overview tab happens on setup and is not reported
            private var isFirstPageSelected = true

            // For example, selecting position 2 (news) on the user's own strategy hides both the
            // button and the disclaimer; on someone else's strategy it shows the disclaimer and
            // shows the button unless archived.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    // The overview branch never calls showHeaderInCompactMode, so the header keeps
                    // whatever expansion state it had.
                    TAB_POSITION_OVERVIEW -> {
                        showInvestButton(!isArchived)
                        showDisclaimer(false)
                        if (isFirstPageSelected) {
                            isFirstPageSelected = false
                        } else {
                            viewModel.sendTabSelectedEvent("overview")
                        }
                    }
                    TAB_POSITION_NEWS -> {
                        showHeaderInCompactMode(true)
                        if (isMyStrategy) {

                            showInvestButton(false)
                            showDisclaimer(false)
                        } else {
                            showInvestButton(!isArchived)
                            showDisclaimer(true)
                        }
                        viewModel.sendTabSelectedEvent("news_feed")
                    }
                    TAB_POSITION_ORDERS -> {
                        showHeaderInCompactMode(true)
                        showInvestButton(!isArchived)
                        showDisclaimer(false)
                        viewModel.sendTabSelectedEvent("orders")
                    }
                    TAB_POSITION_ABOUT -> {
                        showHeaderInCompactMode(true)
                        showInvestButton(!isArchived)
                        showDisclaimer(false)
                        viewModel.sendTabSelectedEvent("trader_bio")
                    }
                }
            }
        })
        // Links the tab bar to the pager and titles tabs by the position constants, giving the
        // order Overview, Orders, News, About; an unknown position gets an empty title.
        TabLayoutMediator(binding.strategyDetailTabs, binding.strategyDetailPager) { tab, position ->
            tab.text = when (position) {
                TAB_POSITION_OVERVIEW -> getString(R.string.strategy_details_tab_overview)
                TAB_POSITION_ORDERS -> getString(R.string.strategy_details_tab_orders)
                TAB_POSITION_NEWS -> getString(R.string.strategy_detail_tab_redesign_news)
                TAB_POSITION_ABOUT -> getString(R.string.strategy_detail_tab_redesign_about_strategy_provider)
                else -> ""
            }
        }.attach()

        // Despite its name, this value is a 16dp spacing converted to pixels, used both as divider
        // padding and as horizontal padding of the tab strip.
        val tabWidth = dpToPx(this, 16f)
        binding.strategyDetailTabs.dividerPadding = tabWidth

        // The first child of the TabLayout is taken as the strip holding the tabs; if it is not a
        // ViewGroup, setup ends without the extra padding.
        val tabStrip = binding.strategyDetailTabs.getChildAt(0) as? ViewGroup ?: return
        tabStrip.setPadding(tabWidth, 0, tabWidth, 0)
        // Turning off clipping lets tabs scroll through the padded edges instead of being cut off
        // there.
        tabStrip.clipToPadding = false
    }

    /**
     * Returning true consumes the back press and sends deep-link users to the strategy list; false
     * leaves back handling to the default path.
     */
    override fun onFragmentBackPressed(): Boolean {
        return if (viewModel.isNavigatedViaDeepLink()) {
            viewModel.onBackToAllStrategies()
            true
        } else false
    }

    override fun bind(viewModel: StrategyDetailViewModel) {
        super.bind(viewModel)
        // Retry both reloads the strategy and reports the click.
        binding.strategyDetailError.tryAgainButton.setDebounceClickListener { it: View ->
            viewModel.downloadStrategy()
            viewModel.onStrategyErrorTryAgainClicked()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The current pager index is passed so the refresh can target the visible tab.
            viewModel.refresh(binding.strategyDetailPager.currentItem)
        }
        viewModel.screenStateLiveData.observe(viewLifecycleOwner, ::updateScreenState)
        // Each emission hides the loading skeleton and updates the header. The pager is configured
        // only when the account is non-null, with the account as the id for the adapter.
        viewModel.strategyLiveData.observe(viewLifecycleOwner) { data: StrategyDetailData ->
                val root = binding.strategyDetailSkeleton.root
                root.gone()
                setupToolbar(data.strategy)
                updateStrategyName(data.strategy)
                updateStrategyProvider(data.strategy)
                updateStatistics(data)
                setupCopyLimits(data.strategy)
                data.strategy.account?.toLong()
                    ?.let { accountId -> configureViewPager(accountId, viewModel.filter, data.strategy) }
            }
        viewModel.badgesLiveData.observe(viewLifecycleOwner, ::invalidateBadges)
        viewModel.alertLiveData.observe(viewLifecycleOwner, ::updateHeaderAlert)
        viewModel.headerStateLiveData.observe(viewLifecycleOwner) { state: HeaderState ->
            updateHeaderState(state)
        }
        viewModel.returnStatsLiveData.observe(viewLifecycleOwner, ::updateReturnStats)
        // One-shot values here and in the three observers below are handled first and then passed
        // to consume() on the same LiveData.
        viewModel.tabSelectionRedesignLiveData.observe(viewLifecycleOwner) { i: Int ->
                selectTab(i)
                viewModel.tabSelectionRedesignLiveData.consume()
            }
        viewModel.investBannerClicked.observe(viewLifecycleOwner) { it: Strategy ->
                onInvestClicked(it, "invest_banner")
                viewModel.investBannerClicked.consume()
            }
        // Login results arrive as these keys: the copy key resumes the invest flow with a
        // restriction check, the back key leaves to the list, and other values are ignored.
        viewModel.unlockLiveData.observe(viewLifecycleOwner) { it: String ->
            if (it == ARGUMENT_RESULT_LOGIN_COPY) {
                viewModel.checkUserRestrictions()
            } else if (it == ARGUMENT_RESULT_LOGIN_BACK) {
                viewModel.onBackToAllStrategies()
            }
        }
        // A programmatic click routes through the listener set in setupCopyLimits, so the same
        // limit checks and "invest_button" analytics apply.
        viewModel.onInitiateInvestmentCreationRedesign.observe(viewLifecycleOwner) {
            binding.investButton.performClick()
        }
        viewModel.userRestrictionsLiveData.observe(viewLifecycleOwner) { hint: HintData ->
                HintDialogFragment.show(childFragmentManager, hint)
                viewModel.userRestrictionsLiveData.consume()
            }
        viewModel.startInvestmentLiveData.observe(viewLifecycleOwner) { _: Unit ->
                showStartInvestment()
                viewModel.startInvestmentLiveData.consume()
            }
    }

    /**
     * The checks are ordered: the total-limit hint wins over the minimum-limit hint, and only with
     * neither set does the session decide between a restriction check and login. The click event
     * is sent in every branch.
     */
    private fun onInvestClicked(strategy: Strategy, screenSection: String) {
        val copyLimitsTotal = strategy.startCopyingLimitExceedTotal
        val copyLimitsMin = strategy.startCopyingLimitLessThenMin
        if (copyLimitsTotal != null) {
            HintDialogFragment.show(childFragmentManager, HintData.getCopyLimitsTotal(copyLimitsTotal))
        } else if (copyLimitsMin != null) {
            HintDialogFragment.show(childFragmentManager, HintData.getCopyLimitsMin(copyLimitsMin))
        } else if (viewModel.authUser.hasActiveSession()) {
            viewModel.checkUserRestrictions()
        } else {
            // start create investment scenario after succesfull login
            viewModel.enterToAuthorizedZone(ARGUMENT_RESULT_LOGIN_COPY)
        }
        viewModel.sendClickCreateInvestmentEvent(screenSection)
    }

    /**
     * Called on every strategy emission, so the listener is replaced each time and captures the
     * latest strategy. The button is disabled once limits are reached, and its container is
     * removed for ARCHIVING or ARCHIVED status.
     */
    private fun setupCopyLimits(strategy: Strategy) {
        binding.investButton.isEnabled = !strategy.reachLimits()
        binding.investButton.setDebounceClickListener { _: View ->
            onInvestClicked(
                strategy = strategy,
                screenSection = "invest_button"
            )
        }
        val isArchived = strategy.status == StrategyStatus.ARCHIVING || strategy.status == StrategyStatus.ARCHIVED
        binding.investButtonContainer.setVisibleOrGone(!isArchived)
    }

    /**
     * Background and text are toggled together so the disclaimer never shows half-drawn.
     */
    private fun showDisclaimer(show: Boolean) {
        binding.disclaimerBackground.setVisible(show)
        binding.newsDisclaimerTextView.setVisible(show)
    }

    /**
     * Passing true collapses the app bar with animation, since setExpanded receives the negated
     * flag.
     */
    private fun showHeaderInCompactMode(show: Boolean) {
        binding.appBar.setExpanded(!show, true)
    }

    /**
     * Both container and button are toggled; this can re-show a container that setupCopyLimits
     * hid, depending on the archived flag captured in configureViewPager.
     */
    private fun showInvestButton(show: Boolean) {
        binding.investButtonContainer.isVisible = show
        binding.investButton.isVisible = show
    }

    companion object {

        /**
         * Keys written by bundleArgs; the login result keys below are compared against
         * unlockLiveData values.
         */
        const val ARGUMENT_STRATEGY = "ARGUMENT_STRATEGY"
        const val ARGUMENT_FILTER = "ARGUMENT_FILTER"
        const val ARGUMENT_TAB_INDEX = "ARGUMENT_TAB_INDEX"
        const val ARGUMENT_HAS_DEEP_LINK = "ARGUMENT_HAS_DEEP_LINK"
        const val ARGUMENT_DEEP_LINK = "ARGUMENT_DEEP_LINK"
        const val ARGUMENT_OPEN_FROM = "ARGUMENT_OPEN_FROM"
        const val ARGUMENT_ACTION_CREATE_INVESTMENT = "ARGUMENT_ACTION_CREATE_INVESTMENT"
        const val ARGUMENT_ACTION_CREATE_INVESTMENT_AMOUNT = "ARGUMENT_ACTION_CREATE_INVESTMENT_AMOUNT"
        const val ARGUMENT_RESULT_LOGIN_COPY = "ARGUMENT_RESULT_LOGIN_COPY"
        const val ARGUMENT_RESULT_LOGIN_BACK = "ARGUMENT_RESULT_LOGIN_BACK"
        const val ARGUMENT_SHARER_FROM_URI = "ARGUMENT_SHARER_FROM_URI"

        const val RC_ADD_TO_FAV_HINT = "RC_ADD_TO_FAV_HINT"

        const val EXTRA_LEARN_MORE = "EXTRA_LEARN_MORE"

        const val RC_PARTNER_LINK_HINT = "rc_partner_link"

        /**
         * Pager positions used by both the page callback and the tab mediator to identify tabs.
         */
        const val TAB_POSITION_OVERVIEW = 0
        const val TAB_POSITION_ORDERS = 1
        const val TAB_POSITION_NEWS = 2
        const val TAB_POSITION_ABOUT = 3

        /**
         * Packs screen arguments into a Bundle; nullable serializable values such as filter, tab
         * or origin are stored as null when absent, and the deep link and amount default to empty
         * strings.
         */
        fun bundleArgs(
            strategy: Strategy,
            filter: Strategy.Filter? = null,
            tabIndex: StrategyDetailTab? = null,
            hasDeepLink: Boolean = false,
            deepLink: String = "",
            isWithCreateInvestment: Boolean = false,
            createInvestmentAmount: String = "",
            openFrom: StrategyOpenFrom? = null,
            sharer: String? = null,
        ): Bundle {
            return Bundle().apply {
                putSerializable(ARGUMENT_STRATEGY, strategy)
                putSerializable(ARGUMENT_FILTER, filter)
                putSerializable(ARGUMENT_TAB_INDEX, tabIndex)
                putBoolean(ARGUMENT_HAS_DEEP_LINK, hasDeepLink)
                putString(ARGUMENT_DEEP_LINK, deepLink)
                putSerializable(ARGUMENT_OPEN_FROM, openFrom)
                putBoolean(ARGUMENT_ACTION_CREATE_INVESTMENT, isWithCreateInvestment)
                putString(ARGUMENT_ACTION_CREATE_INVESTMENT_AMOUNT, createInvestmentAmount)
                putString(ARGUMENT_SHARER_FROM_URI, sharer)
            }
        }
    }

}
