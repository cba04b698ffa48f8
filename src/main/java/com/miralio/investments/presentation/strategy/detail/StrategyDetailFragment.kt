/*
 * Shows one strategy's detail screen: a header with the trader photo, country flag, title, a
 * toolbar with share and favorite items, a four-page tab pager, and a start-copying button. bind()
 * subscribes to the view model's LiveData. Each non-null strategy emission runs setupToolbar and
 * then initContentView, which builds the pager and ends in setupCopyingLimits, which in turn calls
 * setupLimits. Strategy pushes from PushDeepLinkViewModel either rebuild that content or only
 * refresh the limits. Share, hint and tab-selection values are consumed after they are handled,
 * and onResume reapplies the limits warning from viewModel.strategy.
 */
package com.miralio.investments.presentation.strategy.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.miralio.investments.R
import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment
import com.miralio.investments.presentation.strategy.detail.hint.AddToFavoritesHint
import com.miralio.investments.presentation.strategy.detail.hint.PartnerLinkHintDialog
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment
import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment
import com.miralio.presentation.mvvm.MvvmDaggerFragment
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_strategy_details.*
import unnamed.Analytics
import unnamed.AuthFlow
import unnamed.AppLockState as AuthState
import io.reactivex.functions.Consumer
import unnamed.CountryFlagProvider
import unnamed.FragmentTabs
import unnamed.KycPermissionGate as GracePeriodGuard
import unnamed.StrategyDetailTab
import unnamed.ImageSize
import unnamed.LiveDataObserver
import unnamed.MenuConfigurator
import unnamed.PushDeepLinkViewModel
import unnamed.SessionStore
import unnamed.SpannableBuilder
import unnamed.StrategyDetailViewModel
import unnamed.StrategyHint
import unnamed.StrategyShareHelper
import unnamed.Strategy
import unnamed.TabsPagerAdapter
import unnamed.TextDrawable
import unnamed.ToolbarConfigurator
import unnamed.color
import unnamed.dpToPx
import unnamed.drawableWithColor
import unnamed.getAsBitmap
import unnamed.getColorAttr
import unnamed.getPhotoUrl
import unnamed.gone
import unnamed.loadScaledProfileImage
import unnamed.loadWithBorder
import unnamed.setDebounceClickListener
import unnamed.setVisible
import unnamed.setVisibleOrGone
import unnamed.visible
import unnamed.withSafeFragmentManager

class StrategyDetailFragment : MvvmDaggerFragment<StrategyDetailViewModel>() {

    /**
     * Used only in the start button's unauthorized branch, to start login.
     */
    @Inject
    lateinit var authManager: AuthFlow

    /**
     * Created on first access, which happens inside the favorite menu listener. It delays the star
     * icon refresh by 100 ms after a toggle.
     */
    private val handler: Handler by lazy { Handler() }

    override val screenName: String
        get() = "strategy_detail"

    override fun getViewModelType(): Class<StrategyDetailViewModel> = StrategyDetailViewModel::class.java

    override fun viewModelHasActivityLevel(): Boolean = false

    override fun getLayoutResource(): Int = R.layout.fragment_strategy_details

    /**
     * Picks the feed page by ownership. For someone else's strategy it uses the investor feed and
     * shows the start button. For the user's own strategy it uses the posts page and hides the
     * button. Both variants collapse the app bar, turn off coordinator scrolling and log the same
     * event with the strategy account.
     */
    private fun createFeedPage(): FragmentTabs.Page<out Fragment> {
        return if (!viewModel.isMyStrategy)
            object : FeedInvestorFragment.FeedInvestorTab() {
                override fun selectPage(page: FeedInvestorFragment) {
                    appBar.setExpanded(false, true)
                    startCopyButton.setVisibleOrGone(true)
                    coordinatorLayout.setScrollEnabled(false)
                    Analytics.event(
                        "strategy_detail_news_feed_tab_activated",
                        mapOf("strategy_id" to viewModel.strategy.account)
                    )
                }
            }
        else
            object : StrategyPostsFragment.StrategyPostsPage() {
                override fun selectPage(page: StrategyPostsFragment) {
                    appBar.setExpanded(false, true)
                    startCopyButton.setVisibleOrGone(false)
                    coordinatorLayout.setScrollEnabled(false)
                    Analytics.event(
                        "strategy_detail_news_feed_tab_activated",
                        mapOf("strategy_id" to viewModel.strategy.account)
                    )
                }
            }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view rather than with the
     * fragment. The start button tint is read from features once per bind, not observed.
     */
    override fun bind(viewModel: StrategyDetailViewModel) {
        viewModel.strategyLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            if (it != null) {
                val activity = activity
                // initContentView touches views and the child fragment manager, so emissions that
                // arrive while the activity is gone or destroyed are dropped.
                if (activity != null && !activity.isDestroyed) {
                    setupToolbar(toolbar, it.strategy)
                    initContentView(it.strategy, it.filter)
                }
            }
        })
        viewModel.shareUrlLinkLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                // Null values are ignored. consume() runs only after a non-null pair has been
                // passed to the share helper.
                it?.let {
                    val activity = requireActivity()
                    StrategyShareHelper.shareStrategyUrl(activity, it.first.link, it.second)
                    viewModel.shareUrlLinkLiveData.consume()
                }
            })
        viewModel.partnerLinkHintLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                // The hint anchors to the share item's view in the toolbar. If that view is not
                // found, the observer returns before consume(), so the value is left in place.
                val anchor =
                    toolbar?.findViewById<View?>(ID_MENU_ITEM_SHARE) ?: return@LiveDataObserver
                val fragment = PartnerLinkHintDialog
                    .newInstance(anchor)
                if (fragment != null) {
                    // Results from this dialog come back through onActivityResult under
                    // RC_PARTNER_LINK_HINT.
                    fragment.setTargetFragment(this, RC_PARTNER_LINK_HINT)
                    // If the fragment manager is null the dialog is not shown, but the event is
                    // still consumed on the next line.
                    fragmentManager?.let { fragment.showNow(it, null) }
                }
                viewModel.partnerLinkHintLiveData.consume()
            })

        viewModel.addToFavoritesHintLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                // Same anchor lookup as the partner hint, but on the favorite item. Here
                // newInstance is used without a null check.
                val anchor =
                    toolbar?.findViewById<View?>(ID_MENU_ITEM_FAV) ?: return@LiveDataObserver
                AddToFavoritesHint.newInstance(anchor).let {
                    it.setTargetFragment(this, RC_ADD_TO_FAV_HINT)
                    fragmentManager?.let { fm -> it.showNow(fm, null) }
                }
                viewModel.addToFavoritesHintLiveData.consume()
            })

        // A full rebuild happens only for the same account with a changed lastActiveInvestment,
        // and it uses the pushed strategy with the old filter. Every other case, including a
        // different account, only reapplies copying limits with the pushed strategy.
        PushDeepLinkViewModel.strategyChanges()
            .observe(viewLifecycleOwner, LiveDataObserver { newStrategy ->
                val overview = viewModel.strategyLiveData.value
                // Pushes that arrive before the first strategy has loaded are ignored, because
                // there is no filter or old strategy to compare against.
                if (overview == null) return@LiveDataObserver
                val oldStrategy = overview.strategy
                if (newStrategy == null) {
                    return@LiveDataObserver
                }

                val activity = activity
                if (activity != null
                    && !activity.isDestroyed
                    && newStrategy.account == oldStrategy.account
                    && newStrategy.lastActiveInvestment != oldStrategy.lastActiveInvestment
                ) {

                    // Example: the old and new strategy share the account, and
                    // lastActiveInvestment changes from null to a value. The tabs, header and
                    // button are then rebuilt. If the value is unchanged, only setupCopyingLimits
                    // runs.
                    initContentView(newStrategy, overview.filter)
                } else {
                    setupCopyingLimits(newStrategy, overview.filter)
                }
            })

        // Optional start copying button color from the features; unparsable values are ignored
        val features = viewModel.state.features
        // Blank strings are dropped before parsing. A value such as "#3366FF" becomes a
        // single-color tint list for the button.
        val btnColor = features?.startCopyingButtonColor?.takeIf { it.isNotBlank() }
        if (btnColor != null) {
            try {
                startCopyButton?.backgroundTintList =
                    android.content.res.ColorStateList.valueOf(Color.parseColor(btnColor))
            } catch (_: Throwable) {}
        }

        viewModel.tabSelectionLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver { tab ->
                if (tab != null) {
                    // getTabAt returns null for an index outside the tab count, and then nothing
                    // is selected. consume() still runs even when the tab is null.
                    selectTabAtIndex(tab)
                }

                viewModel.tabSelectionLiveData.consume()
            })

        // A null value is handled like false: the about-trader icon and button are hidden.
        viewModel.traderBioLiveData.observe(viewLifecycleOwner, LiveDataObserver { hasBio ->
            if (hasBio == true) {
                ivAboutTrader.visible()
                btnAboutTrader.visible()
                btnAboutTrader.setDebounceClickListener { viewModel.onAboutTraderClick() }
            } else {
                ivAboutTrader.gone()
                btnAboutTrader.gone()
            }
        })
    }

    /**
     * Selects the tab only if an index exists at tab.index. The pager order in initContentView
     * defines what each index means.
     */
    private fun selectTabAtIndex(tab: StrategyDetailTab) {
        strategyDetailsTabs.getTabAt(tab.index)?.let {
            strategyDetailsTabs.selectTab(it)
        }
    }

    /**
     * The button is activated when either limit is present. The label reads "start" for an
     * uncopied strategy and "open new investment" for a copied one. On click the first matching
     * case wins: a total-limit hint, then a minimum-limit hint, then the investment start for an
     * authorized user, otherwise login.
     */
    private fun setupCopyingLimits(strategy: Strategy, filter: Strategy.Filter?) {
        val limitsTotal = strategy.startCopyingLimitExceedTotal
        val limitsMin = strategy.startCopyingLimitLessThenMin
        startCopyButton.isActivated = limitsTotal != null || limitsMin != null
        startCopyButton.setText(if (!strategy.isCopied) R.string.investment_start_title else R.string.button_open_new_investment)
        startCopyButton.setDebounceClickListener {
            val activity = activity ?: return@setDebounceClickListener
            when {
                limitsTotal != null -> {
                    // withSafeFragmentManager can return null, and then the click does nothing.
                    val fm = activity.withSafeFragmentManager() ?: return@setDebounceClickListener
                    HintDialogFragment.show(
                        fm,
                        StrategyHint.getCopyLimitsTotal(limitsTotal)
                    )
                }

                limitsMin != null -> {
                    val fm = activity.withSafeFragmentManager() ?: return@setDebounceClickListener
                    HintDialogFragment.show(
                        fm,
                        StrategyHint.getCopyLimitsMin(limitsMin)
                    )
                }

                viewModel.state.authUser.isAuthorized -> {
                    // The investment start screen opens only through GracePeriodGuard, with the
                    // same strategy and filter that were captured when the listener was set.
                    GracePeriodGuard.withGracePeriod(viewModelFactory, activity) {
                        InvestmentStartFragment.show(
                            activity,
                            viewModelFactory,
                            strategy,
                            filter
                        )
                    }
                }

                else -> {
                    // The observer is registered before login starts, so an AUTHORIZED state set
                    // by the login flow reaches it. It is tied to the fragment's lifecycle, not
                    // the view's.
                    SessionStore.getAppLockStateLive().observe(this@StrategyDetailFragment,
                        LiveDataObserver<AuthState?> { state ->
                            if (state == AuthState.AUTHORIZED) {
                                GracePeriodGuard.withGracePeriod(viewModelFactory, activity) {
                                    InvestmentStartFragment.show(
                                        activity,
                                        viewModelFactory,
                                        strategy,
                                        filter
                                    )
                                }
                                // Removing all observers from this fragment after the first
                                // AUTHORIZED value keeps later state emissions from opening the
                                // investment screen again.
                                SessionStore.getAppLockStateLive().removeObservers(this@StrategyDetailFragment)
                            }
                        })
                    authManager.login(activity, true)
                }
            }
        }

        // The "copying now" text and its dot are both shown only when the strategy is already
        // copied.
        tvCopyingNow.setVisible(strategy.isCopied)
        ivCopyingNowDot.setVisible(strategy.isCopied)
        setupLimits(strategy)
    }

    /**
     * Hides the warning when neither limit is present. Otherwise the text is built as
     * primary-colored warning text, a space, and accent-colored details text. Tapping it opens the
     * same hint as the button, preferring the total limit over the minimum limit.
     */
    private fun setupLimits(strategy: Strategy) {
        val limitsTotal = strategy.startCopyingLimitExceedTotal
        val limitsMin = strategy.startCopyingLimitLessThenMin
        limitsWarningView?.apply {
            if (limitsTotal == null && limitsMin == null) {
                limitsWarningView.gone()
            } else {
                // The colors are resolved from theme attributes, so they follow the current theme.
                val textBlack = getColorAttr(R.attr.textColorPrimary)
                val textBlue = getColorAttr(R.attr.textColorAccent)
                limitsWarningView.text = SpannableBuilder()
                    .append(
                        viewModel.string(R.string.strategy_limits_warning),
                        ForegroundColorSpan(textBlack)
                    )
                    .append(" ")
                    .append(
                        viewModel.string(R.string.strategy_limits_warning_details),
                        ForegroundColorSpan(textBlue)
                    )
                    .build()
                limitsWarningView.setOnClickListener {
                    activity?.let {
                        val fm = it.withSafeFragmentManager() ?: return@let
                        if (limitsTotal != null) {
                            HintDialogFragment.show(fm, StrategyHint.getCopyLimitsTotal(limitsTotal))
                        } else if (limitsMin != null) {
                            HintDialogFragment.show(fm, StrategyHint.getCopyLimitsMin(limitsMin))
                        }
                    }
                }
                limitsWarningView.visible()
            }
        }
    }

    /**
     * The star uses the same inverse tint as the other toolbar icons, so it matches after a
     * toggle.
     */
    private fun getStarTintedDrawable(strategy: Strategy) =
        drawableWithColor(getStarIconDrawable(strategy), getColorAttr(R.attr.myIconTintColorInverse))

    private fun getStarIconDrawable(strategy: Strategy) = if (strategy.starred)
        R.drawable.ic_star_selected else R.drawable.ic_star_unselected

    private fun initContentView(strategy: Strategy, filter: Strategy.Filter?) {
        // The old image is cleared first, so the previous trader's photo does not stay visible
        // while the new one loads.
        traderPhoto2.setImageDrawable(null)

        // The placeholder is a text drawable made from the first character of the strategy name.
        // For example, "Alpha" gives "A". A null or empty name gives an empty string.
        traderPhoto2.loadScaledProfileImage(
            strategy.manager?.getPhotoUrl(), (strategy.name?.firstOrNull()?.toString() ?: "")
                .let { TextDrawable.get(it, color(R.color.colorValueInactive), 64) },
            ImageSize.LARGE
        )
        // The flag loads only when the manager's country is known, with a 1 dp border converted to
        // pixels.
        strategy.manager?.country?.let {
            flag.loadWithBorder(
                CountryFlagProvider.getFlagUriForCountryCode(it),
                dpToPx(1.0f).toFloat()
            )
        }
        setupTitle(strategy.name)
        traderName.text = strategy.manager?.name
        // This flag is shared with the statistics page below. A new one is made on every content
        // build, so "stats_selected" is logged once per build, on the first statistics selection.
        val initialGraphLoading = AtomicBoolean(true)
        // Pages are overview, statistics, feed, orders, in that order. StrategyDetailTab indices used by
        // selectTabAtIndex and the navigateToStatistics methods must follow this order.
        FragmentTabs()
            .withTabLayout(strategyDetailsTabs)
            .withPages(
                childFragmentManager,
                object : StrategyOverviewFragment.StrategyOverviewPage() {
                    // The overview page is the only page that turns coordinator scrolling back on.
                    // It also leaves the app bar expansion as it is.
                    override fun selectPage(page: StrategyOverviewFragment) {
                        coordinatorLayout.setScrollEnabled(true)
                        startCopyButton.setVisibleOrGone(true)
                    }
                },
                object : StrategyStatisticsFragment.StatisticsTab() {
                    override fun selectPage(page: StrategyStatisticsFragment) {
                        appBar.setExpanded(false, true)
                        startCopyButton.setVisibleOrGone(true)
                        coordinatorLayout.setScrollEnabled(false)
                        // compareAndSet succeeds only while the value is still true, so only the
                        // first selection logs the profitability event.
                        if (initialGraphLoading.compareAndSet(true, false)) {
                            Analytics.event(
                                "stats_selected",
                                "stats_type",
                                "Profitability"
                            )
                        }
                        Analytics.event("strategy_detail_statistics_tab_activated")
                    }
                },
                createFeedPage(),
                object : StrategyOrdersFragment.OrdersTabPage() {
                    override fun selectPage(page: StrategyOrdersFragment) {
                        appBar.setExpanded(false, true)
                        startCopyButton.setVisibleOrGone(true)
                        coordinatorLayout.setScrollEnabled(false)
                        Analytics.event("strategy_detail_orders_tab_activated")
                    }
                }
            )
            .configure(strategyDetailsPager)
        // Runs after the pager is built, so the button and warning reflect the strategy and filter
        // passed to this build.
        setupCopyingLimits(strategy, filter)
    }

    private fun setupTitle(title: String?) {
        // Renders the title into ivTitleCache as a bitmap and hides the text once the bitmap is set
        tvStrategyName?.let { tvStrategyName ->
            tvStrategyName.text = title
            // Alpha is reset and the cached image cleared, so the new title text is visible until
            // its bitmap is ready.
            tvStrategyName.alpha = 1.0f
            ivTitleCache?.setImageDrawable(null)
            // The work is posted so it runs after the view has laid out the new text. If
            // getAsBitmap returns null, the text simply stays visible.
            tvStrategyName.post(object : Runnable {

                override fun run() {
                    tvStrategyName.getAsBitmap()?.let { bitmap ->
                        ivTitleCache?.setImageBitmap(bitmap)
                        tvStrategyName.alpha = 0.0f
                    }
                }
            })
        }
    }

    private fun setupToolbar(toolbar: Toolbar, strategy: Strategy) {
        // When opened from a deep link, a "go to all strategies" link replaces the navigation
        // icon. Both paths call onBackPressed.
        if (viewModel.isNavigatedViaDeepLink) {
            goToAllStrategiesTextView.visible()
            goToAllStrategiesTextView.setOnClickListener { viewModel.onBackPressed() }
        } else goToAllStrategiesTextView.gone()

        // The menu ids set here are the same ids the hint observers use to find their anchor views
        // in the toolbar.
        val navAndMenuItems =
            ToolbarConfigurator<Void>().also { conf ->
                if (!viewModel.isNavigatedViaDeepLink)
                    conf.withNavigation(navIconColor = getColorAttr(R.attr.myIconTintColorInverse)) {
                        viewModel.onBackPressed()
                    }
            }.withMenuItem(
                MenuConfigurator.MenuItemBuilder<Void>()
                    .withIcon(R.drawable.ic_share)
                    .withShowAsActionAlways()
                    .withIconColor(getColorAttr(R.attr.myIconTintColorInverse))
                    .withTitle(R.string.abc_shareactionprovider_share_with)
                    .withListener { _: Void?, _: MenuItem? -> viewModel.onShareStrategyClick() }
                    .withId(ID_MENU_ITEM_SHARE)
            )
                .withMenuItem(
                    MenuConfigurator.MenuItemBuilder<Void>()
                        .withIcon(getStarIconDrawable(strategy))
                        .withIconColor(getColorAttr(R.attr.myIconTintColorInverse))
                        .withShowAsActionAlways()
                        .withTitle("")
                        .withListener { _, item ->
                            viewModel.toggleStarred(strategy, Consumer { _ ->
                                handler.postDelayed({
                                    // Runs 100 ms after toggleStarred calls back. It reads
                                    // strategy.starred at that moment for both the icon and the
                                    // checked state.
                                    item.icon = getStarTintedDrawable(strategy)
                                    item.isChecked = strategy.starred
                                }, 100)
                            })
                        }

                        .withId(ID_MENU_ITEM_FAV)
                )
        // Applies the navigation setup and both menu items to the given toolbar.
        navAndMenuItems.configure(null, toolbar)
    }

    /**
     * Does nothing unless a tab exists at the statistics index. After selecting it, the fragment
     * is taken from the pager adapter at that same index and cast to the statistics fragment.
     */
    fun navigateToStatisticsByEquity() {
        val statisticsTab = StrategyDetailTab.STATISTICS
        strategyDetailsTabs.getTabAt(statisticsTab.index)?.let {
            strategyDetailsTabs.selectTab(it)

            strategyDetailsPager.adapter?.let {
                val fragment =
                    (it as TabsPagerAdapter).getItem(statisticsTab.index) as StrategyStatisticsFragment
                fragment.navigateToEquity()
            }
        }
    }

    /**
     * Same path as the equity variant, but it ends in navigateToProfitability.
     */
    fun navigateToStatisticsByProfitability() {
        val statisticsTab = StrategyDetailTab.STATISTICS
        strategyDetailsTabs.getTabAt(statisticsTab.index)?.let {
            strategyDetailsTabs.selectTab(it)

            strategyDetailsPager.adapter?.let {
                val fragment =
                    (it as TabsPagerAdapter).getItem(statisticsTab.index) as StrategyStatisticsFragment
                fragment.navigateToProfitability()
            }
        }
    }

    /**
     * Only an OK result from the partner link hint is handled. learnMorePressed is false when data
     * is null or when the extra is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PARTNER_LINK_HINT && resultCode == Activity.RESULT_OK) {
            val learnMorePressed = data != null
                    && data.getBooleanExtra(EXTRA_LEARN_MORE, false)
            viewModel.onPartnerLinkHintShown(learnMorePressed)
        }
    }

    /**
     * The warning is rebuilt from viewModel.strategy on every resume, not only when a strategy is
     * emitted.
     */
    override fun onResume() {
        super.onResume()
        setupLimits(viewModel.strategy)
    }

    /**
     * The request codes tell the two hint dialogs apart as target fragments. The menu ids are
     * shared by the toolbar builder and by the anchor lookups in bind.
     */
    companion object {
        const val EXTRA_LEARN_MORE = "EXTRA_LEARN_MORE"
        const val RC_PARTNER_LINK_HINT = 10
        const val RC_ADD_TO_FAV_HINT = 20
        const val ID_MENU_ITEM_SHARE = 100
        const val ID_MENU_ITEM_FAV = 200
    }

}
