/*
 * Drives the header and chrome of a strategy detail screen: the toolbar with favourite and share
 * items, a collapsing motion header with name, provider, stats, alert and badges, tabs, skeleton
 * and error layers, and swipe-to-refresh. Public update methods each take a ready-made state
 * object and write it into the binding. User actions go back to the shared view model. App bar
 * offsets decide when swipe-to-refresh is enabled and set the view model's collapsed and expanded
 * flags. One header background listener is created on the first updateHeaderState call, detached
 * in onPause, reattached in onResume, and dropped in onDestroyView.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.main

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.miralio.android.uikit.widgets.chip.ChipIcon
import com.miralio.android.uikit.widgets.chip.ChipView
import com.miralio.design.ToolbarMenuBuilder
import com.miralio.design.menu.MenuItemBuilder
import com.miralio.investments.R
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment
import com.miralio.presentation.mvvm.fragment.MvvmBindingFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ThemeColors
import unnamed.BackgroundHeightListener
import unnamed.ChipBackgroundStyle
import unnamed.ChipSize
import unnamed.FragmentInsetsListener
import unnamed.FragmentStrategyDetailBinding
import unnamed.AmountFormatter
import androidx.core.view.WindowInsetsCompat
import unnamed.ReturnStatsState
import unnamed.StrategyAlertData
import unnamed.StrategyBadge
import unnamed.StrategyBannerActions
import unnamed.StrategyHeaderState
import unnamed.StrategyOverviewData
import unnamed.StrategyScreenState
import unnamed.StrategyStatus
import unnamed.Strategy
import unnamed.WindowInsets
import unnamed.drawableWithColor
import unnamed.getColorAttr
import unnamed.gone
import unnamed.launchWhenResumed
import unnamed.requireNavigationFragment
import unnamed.setDebounceClickListener
import unnamed.visible

/**
 * Abstract base whose view model is the navigation fragment's StrategyBannerActions. It also
 * receives window insets through FragmentInsetsListener.
 */
abstract class BaseStrategyDetailFragment :
    MvvmBindingFragment<StrategyBannerActions, FragmentStrategyDetailBinding>(), FragmentInsetsListener {
    companion object {
        /**
         * Toolbar menu item id for the share action, passed to withId in setupToolbarActions.
         */
        const val ID_MENU_ITEM_SHARE = 100

        /**
         * Toolbar menu item id for the favourite star, passed to withId in setupToolbarActions.
         */
        const val ID_MENU_ITEM_FAV = 200

        /**
         * Fraction of the full system display width used as the provider name's max width; for
         * example, 1080 px wide gives 810 px.
         */
        private const val NAME_TO_SCREEN_RATIO = 0.75f

        /**
         * Extra distance in dp, scaled by density, for the refresh spinner's end position below
         * the toolbar.
         */
        private const val DEFAULT_CIRCLE_TARGET = 64
    }

    /**
     * Scoped to the navigation fragment rather than this fragment, so the instance lives as long
     * as that owner and is shared with anything else requesting it from the same owner.
     */
    override val viewModel: StrategyBannerActions by viewModels(
        ownerProducer = { requireNavigationFragment(this) },
    )

    /**
     * Null until updateHeaderState first runs, and null again after onDestroyView, so the pause
     * and resume handlers skip it then.
     */
    private var backgroundHeightListener: BackgroundHeightListener? = null

    /**
     * Kept in a field because a new method-reference listener would not match in
     * removeOnOffsetChangedListener; the same instance must be added in bind and removed in
     * onDestroyView.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener(::onAppBarOffsetChanged)

    private fun getStarIconDrawable(strategy: Strategy): Int =
        if (strategy.starred) R.drawable.uikit_icon_star_filled else R.drawable.uikit_icon_star

    /**
     * Used to refresh the star menu item after toggling, tinted with the same neutral branded
     * colour the menu builder uses.
     */
    private fun getStarTintedDrawable(strategy: Strategy): Drawable =
        drawableWithColor(
            getStarIconDrawable(strategy),
            getColorAttr(R.attr.color_neutral_branded_content),
        )

    /**
     * The root and attachToRoot arguments are ignored; the layout is inflated without a parent.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): FragmentStrategyDetailBinding =
        FragmentStrategyDetailBinding.inflate(inflater)

    /**
     * Called with no strategy, so the toolbar first appears with no menu items or back arrow and
     * the all-strategies button hidden; setupToolbar(strategy) is expected later to add them.
     */
    override fun bind(viewModel: StrategyBannerActions) {
        setupToolbar()
        binding.appBar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    override fun isScreenTrackingSkipped(): Boolean = true

    /**
     * The top system-bar inset becomes the app bar's top padding and the top margin of every
     * toolbar-like view. The insets are returned unchanged.
     */
    override fun setupInsets(insets: WindowInsets): WindowInsets {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

        binding.appBar.setPadding(0, topInset, 0, 0)
        binding.strategyDetailSkeleton.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = topInset }
        binding.strategyDetailError.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = topInset }
        binding.toolbarStrategyDetail.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = topInset }
        binding.allStrategies.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = topInset }

        val context = requireContext()
        // The theme's actionBarSize in pixels, or 0 if it cannot be read; use recycles the
        // TypedArray afterwards.
        val toolbarSize = ThemeColors.getTypedArray(context, android.R.attr.actionBarSize)
            .use { it.getDimensionPixelSize(0, 0) }

        // The spinner starts at the toolbar's bottom edge and ends 64 dp lower; for example, a 168
        // px toolbar at density 3 gives a start of 168 and an end of 360.
        val circleTarget = DEFAULT_CIRCLE_TARGET * resources.displayMetrics.density
        binding.swipeRefreshLayout.setProgressViewOffset(
            true,
            toolbarSize,
            circleTarget.toInt() + toolbarSize,
        )

        return insets
    }

    /**
     * With a null strategy only the empty toolbar is configured and the all-strategies button is
     * hidden. The back arrow also depends on shouldShowBackButton.
     */
    fun setupToolbar(strategy: Strategy? = null) {
        val toolbarBuilder = ToolbarMenuBuilder<Void>()

        if (strategy != null) {
            setupToolbarActions(toolbarBuilder, strategy)

            if (viewModel.shouldShowBackButton()) {
                toolbarBuilder.withNavigation(
                    iconColor = getColorAttr(R.attr.color_neutral_branded_content),
                ) {
                    onToolbarBackPressed()
                }
            }
        }

        // Runs after every menu item and navigation option has been added to the builder, so they
        // are all applied in one pass.
        toolbarBuilder.configure(null, binding.toolbarStrategyDetail)

        // The all-strategies button needs both a strategy and the view model's permission;
        // otherwise it is removed from layout.
        if (strategy != null && viewModel.shouldShowAllStrategies()) {
            showAllStrategiesButton()
            binding.allStrategies.setDebounceClickListener(::onBackToAllStrategiesClick)
        } else {
            binding.allStrategies.gone()
        }
    }

    // triggered with back button on top toolbar
    private fun onToolbarBackPressed() {
        viewModel.onBackPressed()
    }

    // triggered by the all strategies button
    private fun onBackToAllStrategiesClick(view: View) {
        viewModel.onBackToAllStrategies()
    }

    private fun setupToolbarActions(toolbar: ToolbarMenuBuilder<Void>, strategy: Strategy) {
        // The comparison with false excludes both archived strategies and a null status, so the
        // star appears only when a status is known and not archived.
        if (strategy.status?.isArchived == false) {
            MenuItemBuilder<Void>()
                .withIcon(getStarIconDrawable(strategy))
                .withIconColor(getColorAttr(R.attr.color_neutral_branded_content))
                .withShowAsActionAlways()
                .withTitle("")
                .withListener { view, item -> onFavoriteClick(strategy, view, item) }
                .withId(ID_MENU_ITEM_FAV)
                .let { toolbar.withMenuItem(it) }
        }

        // Share is offered only for ACTIVE strategies, independent of the star.
        if (strategy.status == StrategyStatus.ACTIVE) {
            MenuItemBuilder<Void>()
                .withIcon(R.drawable.ic_share_3)
                .withShowAsActionAlways()
                .withIconColor(getColorAttr(R.attr.color_neutral_branded_content))
                .withTitle(R.string.abc_shareactionprovider_share_with)
                .withListener(::onShareClick)
                .withId(ID_MENU_ITEM_SHARE)
                .let { toolbar.withMenuItem(it) }
        }
    }

    private fun onFavoriteClick(strategy: Strategy, view: Void?, item: MenuItem) {
        // The icon is not changed at click time; it is updated only in the callback that
        // toggleStarred is given.
        viewModel.toggleStarred(strategy) {
            launchWhenResumed(item, strategy)
        }
    }

    private fun launchWhenResumed(item: MenuItem, strategy: Strategy) {
        // The two-argument call resolves to the imported helper rather than this private overload,
        // and passes 100L with the block that repaints the star.
        launchWhenResumed(100L) {
            applyStarredState(item, strategy)
        }
    }

    /**
     * Reads strategy.starred when it runs, setting both the tinted icon and the checked flag from
     * that value.
     */
    private fun applyStarredState(item: MenuItem, strategy: Strategy) {
        item.icon = getStarTintedDrawable(strategy)
        item.isChecked = strategy.starred
    }

    private fun onShareClick(view: Void?, item: MenuItem) {
        // The string identifies the toolbar share button as the source of the click.
        viewModel.onShareStrategyClick("share_button")
    }

    /**
     * Besides showing the button, this hides collapsedStrategyName in both motion states, so
     * neither the collapsed nor the expanded constraint set brings it back.
     */
    private fun showAllStrategiesButton() {
        binding.allStrategies.visible()

        val collapsedConstraints = binding.fragmentStrategyDetailMotionToolbar.motionLayout
            .getConstraintSet(R.id.collapsed)
        val expandedConstraints = binding.fragmentStrategyDetailMotionToolbar.motionLayout
            .getConstraintSet(R.id.expanded)

        collapsedConstraints.setVisibility(R.id.collapsedStrategyName, View.GONE)
        expandedConstraints.setVisibility(R.id.collapsedStrategyName, View.GONE)

        // Both states are re-registered with their edited sets before the relayout, so the
        // MotionLayout applies the hidden name in either state.
        binding.fragmentStrategyDetailMotionToolbar.motionLayout.updateState(R.id.collapsed, collapsedConstraints)
        binding.fragmentStrategyDetailMotionToolbar.motionLayout.updateState(R.id.expanded, expandedConstraints)
        binding.fragmentStrategyDetailMotionToolbar.motionLayout.requestLayout()
    }

    fun updateStrategyName(strategy: Strategy) {
        binding.fragmentStrategyDetailMotionToolbar.strategyName
            .bind(
                strategy.manager?.photoUrl,
                strategy.name,
            )
    }

    fun updateReturnStats(returnStatsState: ReturnStatsState) {
        val profitability = returnStatsState.profitability
        // A null profitability counts as zero for the icon, so it shows trending up, while the
        // value stays null instead of showing 0.
        val icon = if ((profitability ?: 0f) >= 0f) R.drawable.uikit_icon_trending_up else R.drawable.ic_trending_down
        binding.fragmentStrategyDetailMotionToolbar.returnStatsView.bind(
            iconRes = icon,
            title = getString(R.string.graphs_profitability) + " " + getString(R.string.fund_details_chart_period_3m),
            value = profitability?.let { AmountFormatter.formatAmount(it, 2) + "%" },
        )
    }

    /**
     * Missing drawdown is shown as a formatted 0.0 percentage, and missing investors as "0".
     */
    fun updateStatistics(strategyOverviewData: StrategyOverviewData) {
        binding.fragmentStrategyDetailMotionToolbar.drawdownStatsView.bind(
            iconRes = R.drawable.ic_arrow_down_right,
            title = getString(R.string.graphs_drawdown_max_title),
            value = AmountFormatter.formatAmount(strategyOverviewData.strategy.drawdownPrecise ?: 0.0, 2) + "%",
        )

        binding.fragmentStrategyDetailMotionToolbar.investorsStatsView.bind(
            iconRes = R.drawable.custom_st_strategy_indicator_investors,
            title = getString(R.string.strategy_filters_active_investors),
            value = (strategyOverviewData.strategy.investors ?: 0).toString(),
        )
    }

    fun updateStrategyProvider(strategy: Strategy) {
        // Uses the whole system display rather than the window, so in split-screen the limit can
        // exceed the visible width.
        val screenWidth = (Resources.getSystem().displayMetrics.widthPixels * NAME_TO_SCREEN_RATIO).toInt()
        binding.fragmentStrategyDetailMotionToolbar.strategyProviderName.setMaxWidth(screenWidth)
        binding.fragmentStrategyDetailMotionToolbar.strategyProviderName.setText(strategy.manager?.name)

        // The reliability indicator and value are only made visible here, never hidden, so once
        // shown they stay visible even if a later strategy has no reliability level.
        strategy.manager?.reliabilityLevel?.let { reliabilityLevel ->
            binding.fragmentStrategyDetailMotionToolbar.trlIndicatorView.apply {
                visibility = View.VISIBLE
            }
            binding.fragmentStrategyDetailMotionToolbar.trlValue.apply {
                visibility = View.VISIBLE
            }
            binding.fragmentStrategyDetailMotionToolbar.trlIndicatorView.setProgressPercent(
                percent = reliabilityLevel.value,
                animate = true,
            )
            binding.fragmentStrategyDetailMotionToolbar.trlValue.text = reliabilityLevel.value.toString()
        }

        // The click listener is set again on each call, replacing the previous one.
        binding.fragmentStrategyDetailMotionToolbar.strategyProviderContainer.setDebounceClickListener(::onStrategyProviderClick)
    }

    // opens the trader bio tab, then collapses the header
    private fun onStrategyProviderClick(view: View) {
        // The tab switch happens first and the header collapses after a 200 ms pause. The
        // coroutine is tied to the fragment view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onTraderBioClicked("trader_name")
            // Index 3 is passed to the view model as the tab to select.
            viewModel.selectTab(3)
            delay(200L)
            binding.appBar.setExpanded(false, true)
        }
    }

    /**
     * The tabs height is read only when the listener is first created; later calls reuse that
     * listener with the height captured then.
     */
    fun updateHeaderState(headerState: StrategyHeaderState) {
        val strategyDetailTabsHeight = binding.strategyDetailTabs.height

        val listener =
            backgroundHeightListener
                ?: BackgroundHeightListener(
                    appBarLayout = binding.appBar,
                    backgroundView = binding.backgroundView,
                    tabsHeight = strategyDetailTabsHeight,
                )
                    .also { backgroundHeightListener = it }

        // Removing before adding keeps a single registration when this runs many times.
        binding.appBar.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        binding.appBar.viewTreeObserver.addOnGlobalLayoutListener(listener)

        binding.backgroundView.setShowGradient(headerState.showActiveBackground)

        binding.fragmentStrategyDetailMotionToolbar.collapsedStrategyName.setText(headerState.title)
    }

    fun updateScreenState(strategyScreenState: StrategyScreenState) {
        // When shouldUpdateScreenState is false, the skeleton, the error layer and the refresh
        // enabled state keep their previous values; only the spinner follows isLoading.
        if (strategyScreenState.shouldUpdateScreenState) {
            binding.strategyDetailSkeleton.root.isVisible = strategyScreenState.isLoading
            binding.strategyDetailError.root.isVisible = strategyScreenState.isError
            binding.swipeRefreshLayout.isEnabled = !strategyScreenState.isLoading
        }
        binding.swipeRefreshLayout.isRefreshing = strategyScreenState.isLoading
    }

    fun showStartInvestment() {
        // Does nothing when the view model has no strategy yet.
        viewModel.strategy?.let {
            InvestmentStartFragment.show(
                requireActivity(),
                it,
                viewModel.filter,
                viewModel.createInvestmentAmount,
            )
        }
    }

    /**
     * Returns Unit when an alert was applied and null otherwise. A null alert only hides the chip,
     * so its old text remains.
     */
    fun updateHeaderAlert(alertData: StrategyAlertData?): Unit? {
        val chip = binding.fragmentStrategyDetailMotionToolbar.headerAlert
        chip.isVisible = alertData != null
        return alertData?.run {
            binding.fragmentStrategyDetailMotionToolbar.headerAlert.type = alertType
            // A missing title is written as an empty string.
            binding.fragmentStrategyDetailMotionToolbar.headerAlert.title = title ?: ""
            binding.fragmentStrategyDetailMotionToolbar.headerAlert.description = description
        }
    }

    fun invalidateBadges(badges: List<StrategyBadge>) {
        val container = binding.fragmentStrategyDetailMotionToolbar
        // Old chips are cleared and the shimmer placeholder hidden before rebuilding, so an empty
        // list leaves an empty badge row.
        container.strategyBadges.removeAll()
        container.shimmerChip.gone()
        badges.forEach { badge ->
            val chip = ChipView(requireContext())
            chip.setText(getString(badge.textId))
            chip.setTextColor(badge.textColorId)
            chip.backgroundStyle = ChipBackgroundStyle.Borderless
            chip.setChipBackgroundColor(badge.backgroundColorId)
            chip.setSize(ChipSize.Large)
            // An icon is added only when the badge defines one.
            badge.iconId?.let { iconId ->
                val chipIconId = iconId
                chip.setIcon(ChipIcon(chipIconId))
            }
            container.strategyBadges.addChip(chip)
        }
    }

    fun selectTab(tabIndex: Int) {
        binding.strategyDetailTabs.selectTab(binding.strategyDetailTabs.getTabAt(tabIndex))
    }

    /**
     * The offset is 0 when fully expanded and falls to minus totalScrollRange when fully
     * collapsed; for example, with a range of 400, an offset of -400 means collapsed.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Without a binding, a non-fatal exception with the isAdded state is recorded to
        // Crashlytics and the method returns before touching any views.
        if (bindingSafe == null) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("BaseStrategyDetailFragment binding is null, fragment is added $isAdded")
            )
            return
        }

        val screenState = viewModel.screenStateLiveData.value
        // While loading, or before any screen state exists, the refresh enabled flag is left as
        // updateScreenState set it.
        if (screenState?.isLoading == false) {
            val overviewTab = binding.strategyDetailPager.currentItem == 0
            // Pull-to-refresh is allowed only when the app bar is fully expanded, and on page 0
            // only if the overview content is also scrolled to its top.
            binding.swipeRefreshLayout.isEnabled = offset == 0 && (!overviewTab || viewModel.overviewScrollAtTop)
        }
        val mainAppBarFullyCollapsed = appBarLayout.totalScrollRange + offset == 0
        viewModel.mainAppBarFullyCollapsed = mainAppBarFullyCollapsed
        viewModel.mainAppBarFullyExpanded = offset == 0
        // The background is hidden only at full collapse and shown at every other offset.
        binding.backgroundView.alpha = if (mainAppBarFullyCollapsed) 0f else 1f
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused so the global layout listener does not run in the background;
        // onResume adds it back.
        backgroundHeightListener?.let {
            binding.appBar.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        backgroundHeightListener?.let {
            binding.appBar.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The background listener is dropped, so the next updateHeaderState builds a new one for
        // the new views and tabs height.
        binding.appBar.removeOnOffsetChangedListener(onOffsetChangedListener)
        backgroundHeightListener = null
    }
}
