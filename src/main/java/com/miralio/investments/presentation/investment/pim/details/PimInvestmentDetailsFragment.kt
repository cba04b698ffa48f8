/*
 * Shows the details screen of one investment: a header with net equity, fund title and a status
 * banner, above a tab pager whose pages are added as investment data arrives. bind wires the click
 * handlers and observes the view model's investmentDetails. Each emission updates the header
 * texts, adds any missing pages to fragmentPages, refreshes the pager through invalidateViewPager,
 * and swaps in new tab and app bar listeners. setLoadingState switches the shimmer placeholders
 * and tab visibility on and off around the first load and swipe refresh. The status bar colour is
 * changed in onStart and set back in onStop.
 */
package com.miralio.investments.presentation.investment.pim.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.widgets.alerts.AlertType
import com.miralio.investments.R
import com.miralio.investments.presentation.investment.pim.details.report.InvestmentDetailsFeeReportFragment
import com.miralio.investments.presentation.investment.pim.details.summary.InvestmentDetailsSummaryFragment
import com.miralio.investments.presentation.investment.pim.details.summary.InvestmentPendingWidget
import com.miralio.investor.presentation.investment.details.orders.InvestmentDetailsOrdersFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AmountFormatter
import unnamed.DetailsPagerAdapter
import unnamed.Investment
import unnamed.PagerTabsConfigurator
import unnamed.PimInvestmentDetailsBinding
import unnamed.PimInvestmentDetailsViewModel
import unnamed.ScreenName
import unnamed.ShimmerAnimation
import unnamed.StopMode
import unnamed.dpToPx
import unnamed.getColorAttr
import unnamed.getPendingHeaderSubtitleResId
import unnamed.getPendingHeaderTitleResId
import unnamed.getScreenWidth
import unnamed.hide
import unnamed.isArchived
import unnamed.isStopOut
import unnamed.setDebounceClickListener
import unnamed.setViewShimmerAnimated
import unnamed.setViewShimmerIgnored
import unnamed.show
import unnamed.showSnackSuccess

@AndroidEntryPoint
internal class PimInvestmentDetailsFragment : Hilt_PimInvestmentDetailsFragment<PimInvestmentDetailsViewModel, PimInvestmentDetailsBinding>() {

    override val viewModel: PimInvestmentDetailsViewModel by viewModels()

    override val screenName: ScreenName
        get() = ScreenName.INVESTMENT_DETAILS

    /**
     * Page providers that back the pager, in tab order. Summary is added first, Orders is inserted
     * at index 1 and Fee report is appended, so a full list reads Summary, Orders, Fee report.
     * setLoadingState shows the full-screen shimmer only while this list is empty.
     */
    private val fragmentPages = mutableListOf<PagerTabsConfigurator.Page<*>>()

    /**
     * Recomputed on every emission as open plus closed orders, so 3 open and 5 closed gives 8.
     */
    private var ordersCount = 0
    /**
     * Null means the pager has not been built for the current view yet, so invalidateViewPager
     * builds it.
     */
    private var pagerConfigurator: PagerTabsConfigurator? = null
    /**
     * Kept across view recreation so that a newly built configurator can be given the earlier
     * adapter.
     */
    private var pagerAdapter: DetailsPagerAdapter? = null

    /**
     * Always inflates without attaching to root, whatever attachToRoot says.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ) = PimInvestmentDetailsBinding.inflate(inflater, root, false)

    /**
     * Clearing the pages lets a recreated view start empty and add its pages again on the next
     * emission. Dropping the configurator makes invalidateViewPager build a new one bound to the
     * new views, while pagerAdapter is kept.
     */
    override fun onDestroyView() {
        fragmentPages.clear()
        super.onDestroyView()
        pagerConfigurator = null
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.statusBarColor = getColorAttr(R.attr.color_background_default)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor = getColorAttr(R.attr.color_background_paper)
    }

    override fun bind(viewModel: PimInvestmentDetailsViewModel) {
        with(binding) {
            investmentDetailsBackBtn.setDebounceClickListener {
                viewModel.onBackPressed()
            }

            investmentDetailsTitle.setDebounceClickListener {
                viewModel.onTitleClicked()
            }

            // The pager is left out of the shimmer, and swipe paging is off, so pages change only
            // through the tabs.
            investmentDetailsViewPager.setViewShimmerIgnored()
            investmentDetailsViewPager.setPagingEnabled(false)

            // Saves the original colours so they can be restored after a not-yet-started
            // investment has switched to the secondary colour.
            val defaultNetEquityColors = tvInvestmentNetEquity.textColors
            // These are held outside the observer so each emission can remove the previous
            // listener before adding a new one; otherwise listeners would pile up and each tab
            // selection would be reported several times.
            var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
            var offsetChangedListener: AppBarStateChangeListener? = null

            // Loading starts before the first emission, and with no pages yet the full shimmer is
            // visible.
            setLoadingState(true)

            viewModel.investmentDetails.observe(viewLifecycleOwner) { investment ->
                investment ?: return@observe

                // Summary is added only once, and being first it always sits at index 0. The
                // orders insert below relies on this.
                if (isSummaryPageAdded().not()) {
                    fragmentPages.add(getSummaryFragmentProvider())
                }

                // The banner is hidden first, and at most one branch shows it again. Stopping is
                // checked before fully stopped, and fully stopped before pending.
                // showStoppedHeader may leave the banner hidden for stop modes that have no
                // message.
                investmentPendingWidget.isVisible = false
                when {
                    investment.state.isStopping -> showStoppingHeader(investmentPendingWidget, investment)
                    investment.state.isFullyStopped -> showStoppedHeader(investmentPendingWidget, investment)
                    investment.state.isOneOfPendingStates -> showPendingHeader(investmentPendingWidget, investment)
                }

                tvInvestmentNetEquity.text = AmountFormatter.formatInvestmentNetEquity(investment.netEquity)
                // A null startedAt marks an investment that has not started, so its equity is
                // shown in the secondary colour.
                if (investment.startedAt == null) {
                    tvInvestmentNetEquity.setTextColor(requireContext().getColor(R.color.light_text_secondary))
                } else {
                    tvInvestmentNetEquity.setTextColor(defaultNetEquityColors)
                }

                investmentDetailsTitle.text = investment.fundName
                investmentDetailsTitle.isVisible = investment.fundName.isNotEmpty()
                if (investment.stopMode.isArchived || investment.stopMode.isStopOut) {
                    investmentDetailsTitle.setTextColor(requireContext().getColor(R.color.light_text_secondary))
                }

                ordersCount = investment.openOrders + investment.closedOrders

                // While the investment is processing or stopped without allocation, the tabs are
                // hidden and only the Summary page is added.
                val shouldShowTabs = !investment.isProcessing && !investment.isStoppedWithoutAllocation
                investmentDetailsTabLayout.isVisible = shouldShowTabs

                if (shouldShowTabs) {
                    // Orders goes to index 1, right after Summary, and only when isShowOrders is
                    // set; Fee report is appended at the end.
                    if (investment.isShowOrders && !isOrdersPageAdded()) fragmentPages.add(1, getOrdersFragmentProvider())
                    if (isFeeReportPageAdded().not()) fragmentPages.add(getFeeReportFragmentProvider())
                }

                // Runs after the list changes so the adapter picks up any newly added pages.
                invalidateViewPager()

                tabSelectedListener?.let { binding.investmentDetailsTabLayout.removeOnTabSelectedListener(it) }
                tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The tab's text is sent to the view model; a null tab becomes the string
                        // "null" through toString.
                        viewModel.onTabSelected(tab?.text.toString())
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // nothing
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // nothing
                    }
                }.also { binding.investmentDetailsTabLayout.addOnTabSelectedListener(it) }


                val investmentType = if (investment.state.isFullyStopped) R.string.closed_investment else R.string.active_investment
                binding.tvInvestmentType.text = getString(investmentType)
                // Builds the collapsed label from the localized prefix, a space and the net equity
                // formatted with 2 decimals.
                binding.tvInvestmentNetEquityCollapsed.text = "${getString(R.string.investment_value)} ${AmountFormatter.formatInCurrencyWithDecimals(investment.netEquity, 2)}"

                offsetChangedListener?.let { binding.investmentDetailsAppBarLayout.removeOnOffsetChangedListener(it) }
                // A collapsed app bar shows the compact value line; any other state shows the
                // active or closed label instead.
                offsetChangedListener = object : AppBarStateChangeListener() {
                    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                        when (state) {
                            State.COLLAPSED -> {
                                binding.tvInvestmentNetEquityCollapsed.show()
                                binding.tvInvestmentType.hide()
                            }

                            else -> {
                                binding.tvInvestmentNetEquityCollapsed.hide()
                                binding.tvInvestmentType.show()
                            }
                        }
                    }
                }.also { binding.investmentDetailsAppBarLayout.addOnOffsetChangedListener(it) }

                // Runs after every update; because fragmentPages is no longer empty, the full
                // shimmer stays hidden from now on.
                setLoadingState(false)
            }
            binding.ivInvestmentHint.setDebounceClickListener { viewModel.onInvestmentValueHintClicked() }

            // Each notification is consumed after it is shown, so it is not shown again when
            // observation restarts.
            viewModel.investmentState.snackNotifications.observe(viewLifecycleOwner) {
                showSnackSuccess(it)
                viewModel.investmentState.snackNotifications.consume()
            }

            // The spinner is cleared at once and the skeleton stands in for progress. Pages
            // already exist, so only the skeleton runs, not the full shimmer.
            refresh.setOnRefreshListener {
                setLoadingState(true)
                viewModel.onSwipeToRefresh()
                binding.refresh.isRefreshing = false
            }
        }
    }

    private fun getFeeReportFragmentProvider() = object : PagerTabsConfigurator.Page<InvestmentDetailsFeeReportFragment>() {
        override fun getTitle(context: Context): CharSequence = context.getString(R.string.investment_details_fee_report)
        override fun getPage(context: Context): InvestmentDetailsFeeReportFragment = InvestmentDetailsFeeReportFragment()
    }

    private fun getOrdersFragmentProvider() = object : PagerTabsConfigurator.Page<InvestmentDetailsOrdersFragment>() {
        override fun getTitle(context: Context): CharSequence = context.getString(R.string.investment_details_orders)
        override fun getPage(context: Context): InvestmentDetailsOrdersFragment = InvestmentDetailsOrdersFragment()
    }

    private fun getSummaryFragmentProvider() = object : PagerTabsConfigurator.Page<InvestmentDetailsSummaryFragment>() {
        override fun getTitle(context: Context): CharSequence = context.getString(R.string.investment_details_summary)
        override fun getPage(context: Context): InvestmentDetailsSummaryFragment = InvestmentDetailsSummaryFragment().apply {
            arguments = this@PimInvestmentDetailsFragment.arguments
        }
    }

    // Refreshes the existing adapter, or builds and configures the pager on first use
    private fun invalidateViewPager() {
        // notifyDataSetChanged returns a non-null Unit, so a new configurator is built only when
        // there is no configurator or it has no adapter.
        pagerConfigurator?.adapter?.notifyDataSetChanged() ?: PagerTabsConfigurator()
            .withTabLayout(binding.investmentDetailsTabLayout)
            .withPages(childFragmentManager, fragmentPages)
            .apply {
                // When an adapter from an earlier view exists, it replaces the configurator's
                // adapter before configure binds the pager.
                pagerAdapter?.let { adapter = it }
                configure(binding.investmentDetailsViewPager)
            }
            .also {
                pagerAdapter = it.adapter
                pagerConfigurator = it
            }
    }

    /**
     * Each check calls getPage, which creates a new fragment for every entry only to test its
     * type; the list holds at most three entries.
     */
    private fun isSummaryPageAdded(): Boolean = fragmentPages.any { it.getPage(requireContext()) is InvestmentDetailsSummaryFragment }
    private fun isOrdersPageAdded(): Boolean = fragmentPages.any { it.getPage(requireContext()) is InvestmentDetailsOrdersFragment }
    private fun isFeeReportPageAdded(): Boolean = fragmentPages.any { it.getPage(requireContext()) is InvestmentDetailsFeeReportFragment }

    private fun setLoadingState(isLoading: Boolean) {
        with(binding) {
            // The full shimmer appears only when loading with no pages, which is the first load;
            // later reloads keep the pages on screen.
            detailsShimmer.shimmerInvestmentDetails.visibility = if (fragmentPages.isEmpty() && isLoading) View.VISIBLE else View.GONE

            // Indicator alpha ranges from 0 to 255, so 0 hides it while loading.
            investmentDetailsTabLayout.tabSelectedIndicator.alpha = if (isLoading) 0 else 255
            investmentDetailsTabLayout.invalidate()

            // The TabLayout's first child holds the tab views; while loading each is made
            // invisible, disabled and unselected, and afterwards only the current position is
            // marked selected.
            val tabs: ViewGroup? = investmentDetailsTabLayout.getChildAt(0) as? ViewGroup
            if (tabs != null) {
                for (i in 0 until tabs.childCount) {
                    tabs.getChildAt(i).apply {
                        alpha = if (isLoading) 0f else 1f
                        isEnabled = isLoading.not()
                        isSelected = isLoading.not() && i == investmentDetailsTabLayout.selectedTabPosition
                    }
                }
            }

            if (isLoading) {
                // Shimmer width is 65% of the screen width, capped at MAX_TAB_LENGTH dp in pixels.
                // On a 1080 px screen where 240 dp is 720 px, the width is 702, and the info block
                // and title get 70% of that, 491.
                val screenWidth = minOf(
                    (requireActivity().getScreenWidth() * 0.650).toInt(),
                    dpToPx(MAX_TAB_LENGTH)
                )

                layoutInvestmentInfo.setViewShimmerAnimated(ShimmerAnimation((screenWidth * 0.70).toInt()))
                tvInvestmentNetEquity.setViewShimmerAnimated(ShimmerAnimation(screenWidth))
                investmentDetailsTitle.setViewShimmerAnimated(ShimmerAnimation((screenWidth * 0.70).toInt()))
            }
            if (isLoading) root.skeletonDelegate.start()
            else {
                // Selecting the current tab again restores its selected look after loading cleared
                // it.
                investmentDetailsTabLayout.getTabAt(investmentDetailsTabLayout.selectedTabPosition)?.select()
                root.skeletonDelegate.finish()
            }
        }
    }

    private fun showPendingHeader(pendingWidget: InvestmentPendingWidget, investment: Investment) {
        pendingWidget.isVisible = true
        pendingWidget.setTitle(investment.getPendingHeaderTitleResId())
        pendingWidget.setSubtitle(investment.getPendingHeaderSubtitleResId())
    }

    private fun showStoppingHeader(pendingWidget: InvestmentPendingWidget, investment: Investment) {
        pendingWidget.isVisible = true
        // The stopping banner uses the info style with a clock icon; its text depends on the stop
        // mode and the title is cleared so only the subtitle shows.
        pendingWidget.setType(AlertType.InfoType(R.drawable.uikit_icon_clock_hour_4))

        val resId = when (investment.stopMode) {
            StopMode.STOP_OUT -> {
                R.string.investment_details_closing_stop_out
            }

            StopMode.ADMIN, StopMode.MM, StopMode.MM_AUTO -> {
                R.string.investment_details_closing_takes_minutes_market_closed
            }

            StopMode.MM_DECLINED -> {
                R.string.investment_details_closing_declined
            }

            StopMode.MM_ARCHIVED, StopMode.STRATEGY_STOPOUT -> {
                R.string.investment_details_closing_archived
            }

            else -> R.string.investment_details_closing_takes_minutes
        }.let { getString(it) }

        pendingWidget.setSubtitle(resId)
        pendingWidget.setTitle("")
    }

    private fun showStoppedHeader(pendingWidget: InvestmentPendingWidget, investment: Investment) {
        // Only stop out, declined and the two archive-type modes produce a message; for any other
        // mode the banner stays hidden, as the caller left it.
        val resId: Int? = when (investment.stopMode) {
            StopMode.STOP_OUT -> {
                R.string.investment_details_closed_stop_out
            }

            StopMode.MM_DECLINED -> {
                R.string.investment_details_closed_declined
            }

            StopMode.MM_ARCHIVED, StopMode.STRATEGY_STOPOUT -> {
                R.string.investment_details_closed_archived
            }

            else -> null
        }

        resId?.let { rId ->
            val title = getString(rId)

            pendingWidget.isVisible = true
            pendingWidget.setType(AlertType.WarningType(R.drawable.uikit_icon_info_circle))
            pendingWidget.setSubtitle(title)
            pendingWidget.setTitle("")
        }
    }

    private companion object {
        /**
         * Value in dp that caps the width of the loading shimmer.
         */
        private const val MAX_TAB_LENGTH = 240
    }
}
