/*
 * Builds the strategy categories screen from a HomeViewModel. bind() connects the view model's
 * LiveData to the layout: a balance header, a categories widget list fed through ItemListAdapter,
 * and a paged all-strategies list fed through StrategyAdapter. The nested observer and listener
 * classes keep a reference to the fragment and look up views each time they run, so they depend on
 * the fragment's view existing at that moment. A category emission replaces the paged data source.
 * A categories emission renders widgets after a configured delay and then sizes the strategies
 * list to the scroll view. Scrolling past the filter bar swaps the title for filter chips and
 * slides the button row in, and both bind() and pull-to-refresh request categories only after
 * authManager.restore calls back.
 */
package com.miralio.investments.presentation.strategy.categories

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miralio.investments.R
import com.miralio.investments.presentation.common.StickyScrollView
import com.miralio.investments.presentation.strategy.categories.menu.StrategySortingDialogFragment
import com.miralio.investments.presentation.strategy.filters.FiltersFragment
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.ShimmerView
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import javax.inject.Inject
import unnamed.AuthFlow
import unnamed.FormatHelper
import unnamed.HomeViewModel
import unnamed.ItemListAdapter
import unnamed.LiveDataObserver
import unnamed.LoadState2
import androidx.paging.PagedList
import unnamed.PaAppData
import unnamed.PushDeepLinkViewModel
import androidx.transition.Slide
import unnamed.SortOption as SortingType
import unnamed.Strategy
import unnamed.StrategyAdapter
import unnamed.StrategyAttribute
import unnamed.StrategyCategoriesTopsItem
import unnamed.StrategyCategory
import unnamed.StrategyCategoryItem
import unnamed.StrategyScreenModule
import unnamed.StrategiesDataSource
import unnamed.TransitionListenerAdapter
import androidx.transition.TransitionManager
import unnamed.UserProfile
import unnamed.WidgetItem
import unnamed.getRawBounds
import unnamed.gone
import unnamed.invisible
import unnamed.isVisible
import unnamed.log
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.startAppOrOpenUrl
import unnamed.visible
import unnamed.whenNonNull

/**
 * The view model is scoped to the fragment, not the activity, per viewModelHasActivityLevel. The
 * nested classes reach the view and authManager through the fragment instance they are given.
 */
class CategoriesFragment : MvvmFragment<HomeViewModel>() {

    /**
     * Used by bind() and RefreshListener. Both call restore with the activity and request
     * categories only from its callback.
     */
    @Inject
    lateinit var authManager: AuthFlow

    override fun getViewModelType(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_strategy_categories
    }

    override val screenName: String? = "strategy_categories"

    override fun viewModelHasActivityLevel() = false

    /**
     * Both adapters are created before the observers and listeners that capture them. groupAdapter
     * is used by the starred and strategy-change observers, and strategyAdapter by
     * StrategyFilterObserver. The first categories request is made last, after every observer is
     * registered.
     */
    override fun bind(viewModel: HomeViewModel) {
        viewModel.balanceLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<UserProfile.Balance> {
            override fun onChanged(value: UserProfile.Balance?) {
                // takeIf turns both null and BALANCE_UNKNOWN into null, so this block runs only
                // for a known balance. It formats total and pnl into the text and swaps the
                // shimmer for the value.
                val balance = value.takeIf { it != UserProfile.BALANCE_UNKNOWN }?.also { balance ->
                    requireView().findViewById<TextView>(R.id.portfolioValue).text =
                            FormatHelper.balanceSpannable(requireContext(), balance.total, balance.pnl)
                    requireView().findViewById<TextView>(R.id.portfolioValue).visible()
                    requireView().findViewById<ShimmerView>(R.id.portfolioValueShimmer).gone()
                }
                // For an unknown or missing balance, the value is made invisible rather than gone,
                // so it keeps its space while the shimmer shows.
                if (balance == null) {
                    requireView().findViewById<TextView>(R.id.portfolioValue).invisible()
                    requireView().findViewById<ShimmerView>(R.id.portfolioValueShimmer).visible()
                }
            }
        })
        val groupAdapter = ItemListAdapter()
        requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).apply {
            layoutManager = LinearLayoutManagerFixed(context, RecyclerView.VERTICAL)
            adapter = groupAdapter
        }

        // GROWTH is only the starting attribute; StrategyFilterObserver replaces it on every
        // category emission. A click passes the current category's filter, which is null until a
        // category has been emitted.
        val strategyAdapter = StrategyAdapter(StrategyAttribute.GROWTH, { strategy: Strategy ->
            val filter = viewModel.allStrategiesFilterLiveData.value
            viewModel.onStrategyClicked(strategy, filter?.filter)
        })

        requireView().findViewById<RecyclerView>(R.id.allStrategiesRecyclerView).apply {
            layoutManager = LinearLayoutManagerFixed(context, RecyclerView.VERTICAL)
            adapter = strategyAdapter
        }

        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<LoadState2> {
            override fun onChanged(value: LoadState2?) {
                // Any value other than LOADED, including null, counts as loading and brings the
                // shimmer back. The refresh spinner is stopped for every emission, and the shimmer
                // is hidden again only by the list render callbacks.
                val loadingStateChanged = value != LoadState2.LOADED
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                if (loadingStateChanged) {
                    requireView().findViewById<FrameLayout>(R.id.myShimmerLayout)?.visible()
                }
            }
        })
        viewModel.seeAllCategory.observe(viewLifecycleOwner, object : LiveDataObserver<WidgetItem> {
            override fun onChanged(item: WidgetItem?) {
                when (item) {
                    is StrategyCategoriesTopsItem -> {
                        // View.top is measured from the parent, so the grandparent's top is added
                        // to the filter's own top. For example, a grandparent top of 800 and a
                        // filter top of 40 scrolls to 840. Item types other than these two are
                        // ignored.
                        val top = requireView().findViewById<FrameLayout>(R.id.allStrategiesFilter).parent.parent.let {
                            (it as View).top
                        }
                        val filterTop = requireView().findViewById<FrameLayout>(R.id.allStrategiesFilter).top
                        requireView().findViewById<StickyScrollView>(R.id.nsv).smoothScrollTo(0, top + filterTop)
                    }
                    is StrategyCategoryItem ->
                        requireView().findViewById<StickyScrollView>(R.id.nsv).smoothScrollTo(0, 0)
                }
            }
        })

        viewModel.allStrategiesFilterLiveData.observe(viewLifecycleOwner, StrategyFilterObserver(this, strategyAdapter, viewModel))
        viewModel.dataLiveData.observe(viewLifecycleOwner, PeriodChipsObserver(this, viewModel))
        viewModel.starredLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Strategy> {
            override fun onChanged(strategy: Strategy?) {
                // A null strategy or a null account ends the update. The account, converted to
                // Long, is the item id looked up in the strategies list.
                val account = strategy?.account ?: return
                val accountId = account.toLong()
                requireView().findViewById<RecyclerView>(R.id.allStrategiesRecyclerView)?.let { list ->
                    val starredStrategyItemView = list.findViewHolderForItemId(accountId)
                    if (starredStrategyItemView is StrategyAdapter.StrategyViewHolder && starredStrategyItemView.strategy == strategy) {
                        starredStrategyItemView.updateStarred(strategy)
                    }
                }
                // Every category widget also gets the strategy, so a strategy shown in several
                // places updates everywhere.
                groupAdapter.currentList.forEach { item -> item.updateStrategy(strategy) }
            }
        })

        // Same handling as starredLiveData, applied to strategy changes published by
        // PushDeepLinkViewModel, so those also refresh the visible rows.
        PushDeepLinkViewModel.strategyChanges()
                .observe(viewLifecycleOwner, object : LiveDataObserver<Strategy> {
                    override fun onChanged(strategy: Strategy?) {
                        val account = strategy?.account ?: return
                        val accountId = account.toLong()
                        requireView().findViewById<RecyclerView>(R.id.allStrategiesRecyclerView)?.let { list ->
                            val starredStrategyItemView = list.findViewHolderForItemId(accountId)
                            if (starredStrategyItemView is StrategyAdapter.StrategyViewHolder && starredStrategyItemView.strategy == strategy) {
                                starredStrategyItemView.updateStarred(strategy)
                            }
                        }
                        groupAdapter.currentList.forEach { item -> item.updateStrategy(strategy) }
                    }
                })

        viewModel.navigateToPersonalAreaAppLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<PaAppData> {
            override fun onChanged(appData: PaAppData?) {
                // A null app data emission is ignored. Otherwise its packageName and oneLinkUrl
                // are passed to startAppOrOpenUrl.
                appData?.run { requireContext().startAppOrOpenUrl(packageName, oneLinkUrl) }
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(RefreshListener(this, viewModel))

        requireView().findViewById<StickyScrollView>(R.id.nsv).setOnScrollChangeListener(ScrollListener(this))

        viewModel.categoriesLiveData.observe(viewLifecycleOwner, CategoriesObserver(this, viewModel, groupAdapter))

        requireView().findViewById<MaterialButton>(R.id.btnFilter).setDebounceClickListener {
            // Does nothing unless the current category has a filter with a non-null filters set.
            // The dialog's result is copied into a HashSet on a new Strategy.Filter and passed,
            // with the filtered title, to the filter screen.
            viewModel.allStrategiesFilterLiveData.value?.filter?.filters?.let {
                FiltersFragment.show(requireActivity(), it) {
                    val title = viewModel.string(R.string.strategy_list_filtered_toolbar_title).toString()
                    val filter = Strategy.Filter("filtered").apply {
                        filters = it.toHashSet()
                    }
                    with(viewModel.router) {
                        navigateTo(
                                R.id.action_main_to_filter,
                                StrategyScreenModule.bundleArgs(filter, title)
                        )
                    }
                }
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btnSort).setDebounceClickListener {
            // The dialog opens with the view model's current sortingOrder, and the chosen option
            // goes back through onSortingClicked.
            StrategySortingDialogFragment.change(requireActivity(), viewModel.sortingOrder,
                    object : (SortingType) -> Unit {
                        override fun invoke(selectedItem: SortingType) {
                            viewModel.onSortingClicked(selectedItem)
                        }
                    }
            )
        }
        authManager.restore(requireActivity()) { viewModel.updateCategories() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the all-strategies list in step with the selected category: it swaps the paged source
     * and updates the empty, filter, button and shimmer views once each page list is committed.
     */
    class StrategyFilterObserver(
            private val fragment: CategoriesFragment,
            val strategyAdapter: StrategyAdapter,
            private val viewModel: HomeViewModel
    ) : LiveDataObserver<StrategyCategory> {

        /**
         * Null until the first category arrives. After that, it holds a closure that detaches this
         * fragment's observers from the last source created.
         */
        private var stopPreviousSource: (() -> Unit)? = null

        override fun onChanged(category: StrategyCategory) {
            // The row rendering attribute changes before the new list arrives, so rows rebound
            // from the old list already use the new attribute.
            strategyAdapter.renderStrategy = StrategyAttribute.of(category)
            val strategiesFilter = category.filter
            // Every category change starts a new paged source and stops observing the previous one.
            stopPreviousSource?.invoke()
            val stateFlowDataSource = StrategiesDataSource.getLiveData(viewModel.strategyRepository, strategiesFilter, true, true)
            stopPreviousSource = { stateFlowDataSource.removeObservers(fragment.viewLifecycleOwner) }
            stateFlowDataSource.observe(fragment.viewLifecycleOwner, object : LiveDataObserver<PagedList<Strategy>> {
                override fun onChanged(value: PagedList<Strategy>?) {
                    // The Runnable runs after the adapter has applied the list. A null list keeps
                    // the list visible and hides the empty view. An empty list hides the list and
                    // shows the empty view. Either way the filter bar, buttons and scroll view are
                    // shown and the shimmer is hidden.
                    strategyAdapter.submitList(value, Runnable {
                        fragment.log("update all strategies: {}", value?.size)
                        fragment.view?.findViewById<RecyclerView>(R.id.allStrategiesRecyclerView)?.let { recyclerView ->
                            recyclerView.setVisibleOrGone(value == null || value.isNotEmpty())
                        }
                        fragment.view?.findViewById<TextView>(R.id.emptyView).setVisibleOrGone(value != null && value.isEmpty())

                        fragment.view?.findViewById<FrameLayout>(R.id.allStrategiesFilter)?.visible()
                        fragment.view?.findViewById<FrameLayout>(R.id.buttonsLayout)?.visible()
                        fragment.view?.findViewById<FrameLayout>(R.id.myShimmerLayout)?.gone()

                        fragment.view?.findViewById<StickyScrollView>(R.id.nsv)?.visible()
                    })
                }
            })
        }

    }

    /**
     * Sets the all-strategies list height to the scroll view's raw height. For example, bounds
     * with top 200 and bottom 1800 give a height of 1600. Nothing changes if either the bounds or
     * the layout params are null, or if the bounds are empty. requestLayout applies the new
     * height.
     */
    fun updateAllStrategiesLayout() {
        val rect: Rect? = view?.findViewById<StickyScrollView>(R.id.nsv)?.getRawBounds()
        val layoutParams = view?.findViewById<RecyclerView>(R.id.allStrategiesRecyclerView)?.layoutParams
        whenNonNull(rect, layoutParams) { bounds, params ->
            if (!bounds.isEmpty) {
                params.height = bounds.bottom - bounds.top
                log("HEIGHT: {}", params.height)
                view?.findViewById<RecyclerView>(R.id.allStrategiesRecyclerView)?.requestLayout()
            }
        }
    }

    /**
     * Renders the category widgets and holds back the reveal of the screen for a delay after each
     * commit.
     */
    class CategoriesObserver(
            private val fragment: CategoriesFragment,
            private val viewModel: HomeViewModel,
            private val categoriesAdapter: ItemListAdapter
    ) : LiveDataObserver<ArrayList<WidgetItem>> {

        // Delay used for every render after the first one: half of the initial delay
        private var renderingTimeout: Long? = null

        override fun onChanged(list: ArrayList<WidgetItem>) {
            val categoriesRecyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView)

            // Each view type's recycled pool is sized to that type's count in the list. For
            // example, three items with one layout and one item with another give pool limits of 3
            // and 1.
            val layoutResGroupedItems = list.groupBy { it.layoutRes }
            layoutResGroupedItems.forEach {
                categoriesRecyclerView.recycledViewPool.setMaxRecycledViews(
                        it.key,
                        it.value.size
                )
            }

            // An empty list skips the adapter and the delay. It shows the empty view, hides the
            // strategies section and the shimmer, and leaves the adapter's previous items in
            // place.
            if (list.isEmpty()) {
                fragment.requireView().findViewById<TextView>(R.id.emptyView)?.visible()
                fragment.requireView().findViewById<RecyclerView>(R.id.allStrategiesRecyclerView)?.gone()
                fragment.requireView().findViewById<FrameLayout>(R.id.allStrategiesFilter)?.gone()
                fragment.requireView().findViewById<FrameLayout>(R.id.myShimmerLayout)?.gone()

                fragment.requireView().findViewById<StickyScrollView>(R.id.nsv)?.visible()

            } else {
                // The first non-empty render uses the remote config delay; later renders use the
                // stored value. A configured delay of 600 gives 600 ms the first time and 300 ms
                // after that.
                val timeout = renderingTimeout ?: viewModel.remoteConfigApi.mainScreenRenderingDelay
                categoriesAdapter.submitList(list, Runnable {
                    // The delay is posted on the shimmer view, so nothing runs if that view is
                    // missing. The list is resized before the scroll view is shown.
                    fragment.view?.findViewById<FrameLayout>(R.id.myShimmerLayout)?.postDelayed({

                        fragment.updateAllStrategiesLayout()

                        fragment.view?.findViewById<FrameLayout>(R.id.buttonsLayout)?.visible()
                        fragment.view?.findViewById<FrameLayout>(R.id.myShimmerLayout)?.gone()
                        fragment.view?.findViewById<TextView>(R.id.emptyView)?.gone()

                        fragment.view?.findViewById<StickyScrollView>(R.id.nsv)?.visible()

                    }, timeout)
                })
                // Only the first non-empty render sets the stored delay, so it is halved once, not
                // on every render.
                if (renderingTimeout == null) {
                    renderingTimeout = timeout / 2
                }
            }
        }
    }

    /**
     * Watches the scroll position. It swaps the title for the filter chips once the filter bar is
     * scrolled past, and slides the button row in or out.
     */
    class ScrollListener(
            private val fragment: CategoriesFragment
    ) : NestedScrollView.OnScrollChangeListener {

        /**
         * Set to the shown state of the latest transition from the callback given to
         * TransitionListenerAdapter.
         */
        private var buttonsShown = false

        private var buttonsTarget = false

        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val y = fragment.run {
                // True when the scroll has reached the filter bar's y, and that y is greater than
                // the bar's height. For example, y 900, height 56 and scrollY 950 give true, which
                // hides the title and shows the chips and shadow.
                if (scrollY >= requireView().findViewById<FrameLayout>(R.id.allStrategiesFilter).y
                        && requireView().findViewById<FrameLayout>(R.id.allStrategiesFilter).y > requireView().findViewById<FrameLayout>(R.id.allStrategiesFilter).height
                ) {
                    requireView().findViewById<TextView>(R.id.tvTitle)?.invisible()
                    requireView().findViewById<HorizontalScrollView>(R.id.allStrategiesFilterGroup)?.visible()
                    requireView().findViewById<View>(R.id.allStrategiesFilterShadow)?.visible()
                    true
                } else {
                    requireView().findViewById<HorizontalScrollView>(R.id.allStrategiesFilterGroup)?.invisible()
                    requireView().findViewById<View>(R.id.allStrategiesFilterShadow).gone()
                    requireView().findViewById<TextView>(R.id.tvTitle)?.visible()
                    false
                }
            }
            // buttonsTarget records the requested state as soon as a transition is posted, so
            // scroll events during the 400 ms animation don't post it again.
            if (buttonsTarget != y) {
                buttonsTarget = y

                fragment.requireView().findViewById<LinearLayout>(R.id.llButtons).apply {
                    // The work is posted so it runs after the current scroll event.
                    // beginDelayedTransition must run before the visibility change below so that
                    // Slide animates it: 400 ms from the bottom, decelerating when showing and
                    // accelerating when hiding.
                    post {
                        TransitionManager.beginDelayedTransition(fragment.requireView().findViewById<FrameLayout>(R.id.contentLayoutView),
                                Slide(Gravity.BOTTOM).apply {
                                    duration = 400L
                                    addTarget(fragment.requireView().findViewById<LinearLayout>(R.id.llButtons))
                                    addListener(TransitionListenerAdapter({
                                        buttonsShown = y
                                    }))
                                    interpolator = when (y) {
                                        true -> DecelerateInterpolator()
                                        false -> AccelerateInterpolator()
                                    }
                                })
                        // The button row's container is made visible first, so the slide-in of
                        // llButtons can be seen.
                        if (!fragment.requireView().findViewById<FrameLayout>(R.id.buttonsLayout).isVisible()) {
                            fragment.requireView().findViewById<FrameLayout>(R.id.buttonsLayout).visible()
                        }
                        fragment.requireView().findViewById<LinearLayout>(R.id.llButtons).setVisibleOrGone(y)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the period chips on every data emission and checks the one whose name matches the
     * selected period.
     */
    class PeriodChipsObserver(
            private val fragment: CategoriesFragment,
            private val viewModel: HomeViewModel
    ) : LiveDataObserver<HomeViewModel.CategoriesData> {
        override fun onChanged(categoriesData: HomeViewModel.CategoriesData) {
            val chipGroup = fragment.requireView().findViewById<ChipGroup>(R.id.allStrategiesFilterChipGroup)
            chipGroup?.run {
                // removeAllViewsInLayout clears the old chips without requesting a layout; the
                // addView calls that follow do that.
                removeAllViewsInLayout()
                categoriesData.strategiesFilteredByLifetime.forEachIndexed { index, strategyCategory: StrategyCategory ->
                    val chip = View.inflate(context, R.layout.chip_strategy_filter, null) as Chip
                    chip.text = strategyCategory.name
                    chip.setDebounceClickListener {
                        viewModel.onPeriodChecked(strategyCategory)
                        // chip.id is read when the click happens, so it already holds the index
                        // assigned below, not the id it had when the listener was set.
                        check(chip.id)
                    }
                    addView(chip)
                    // The id is the chip's position. For example, with three periods where the
                    // second matches selectedPeriod, chip 1 is checked.
                    chip.id = index

                    if (strategyCategory.name == categoriesData.selectedPeriod.name) {
                        log("select category: {}", strategyCategory.name)
                        chip.isChecked = true
                        check(chip.id)
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads the balance and categories. The spinner it turns on is turned off by
     * the dataLoadingLiveData observer in bind().
     */
    class RefreshListener(
            private val fragment: CategoriesFragment,
            private val viewModel: HomeViewModel
    ) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
            viewModel.refreshBalance()
            // Categories are requested again through the same restore callback used in bind().
            fragment.authManager.restore(fragment.requireActivity()) { viewModel.updateCategories() }
        }
    }
}
