/*
 * Shows a paged list of strategies for one category, with category chips, filter and sort buttons,
 * an optional calendar banner for a currency, and a per-strategy menu. bind sets up the toolbar,
 * list and buttons, then observes the view model's LiveData. Each reloadLiveData emission runs
 * loadData, which swaps the observed paged source held in strategiesLiveData and syncs the chips
 * and filter counter. Menu choices return through onActivityResult under RC_MENU and are passed to
 * the view model.
 */
package com.miralio.investments.presentation.strategy.categories

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.investments.presentation.calendar.banner.CalendarBannerFragment
import com.miralio.investments.presentation.strategy.categories.menu.StrategyMenuDialogFragment
import com.miralio.investments.presentation.strategy.categories.menu.StrategySortingDialogFragment
import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import com.miralio.investments.presentation.strategy.filters.FiltersFragment
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.chip.Chip
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_strategies.*
import unnamed.CalendarEvent
import unnamed.ChatManager
import unnamed.FilterFormatter
import unnamed.LiveDataObserver
import unnamed.StrategyAttribute as RenderStrategy
import unnamed.Strategy
import unnamed.StrategyAdapter
import unnamed.StrategyCategory
import unnamed.StrategyFilterViewModel
import unnamed.StrategyShareHelper
import unnamed.StrategiesDataSource
import unnamed.ToolbarConfigurator
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

class StrategiesFragment : MvvmFragment<StrategyFilterViewModel>() {

    companion object {

        /**
         * Set as the menu dialog's target request code; onActivityResult ignores results with any
         * other code.
         */
        const val RC_MENU = 100
        const val EXTRA_STRATEGY = "EXTRA_STRATEGY"
        const val EXTRA_MENU_RESULT = "EXTRA_MENU_RESULT"

        /**
         * Number of placeholder rows handed to the adapter.
         */
        const val PLACEHOLDERS_AMOUNT_DEFAULT = 10
    }

    @Inject
    lateinit var chat: ChatManager

    /**
     * onActivityResult compares the serializable menu result against these values.
     */
    internal enum class MenuAction {
        ADD_TO_FAVORITES, SHARE_STRATEGY
    }

    /**
     * Built lazily, so the initial render strategy comes from reloadLiveData's value at first
     * access, which is setupRecyclerView inside bind; loadData replaces it later. The click lambda
     * reads the current filter at click time, not at construction.
     */
    internal val strategiesAdapter by lazy {
        StrategyAdapter(
            RenderStrategy.of(viewModel.reloadLiveData.value),
            { strategy -> viewModel.onStrategyClicked(strategy, viewModel.reloadLiveData.value?.filter) },
            { strategy -> onStrategyMenuClicked(strategy) },
            PLACEHOLDERS_AMOUNT_DEFAULT
        )
    }

    /**
     * Remembers the paged LiveData currently observed so that the next loadData call can detach
     * its observers first.
     */
    private var strategiesLiveData: LiveData<*>? = null

    override fun getViewModelType(): Class<StrategyFilterViewModel> = StrategyFilterViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_strategies

    override val screenName: String = "filtered_result"


    private fun bindBannerView() {

        val symbol = viewModel.data.symbol
        // With an unknown currency no banner is added; otherwise symbol.symbol is force-unwrapped.
        if (symbol == SymbolView.CurrencySymbol.UNKNOWN) return


        val fragment = CalendarBannerFragment.newInstance(
                CalendarEvent.CalendarQueryParams()
                        .withCurrencies(arrayListOf(symbol.symbol!!))
        )

        // replace, not add, so repeated calls leave a single banner in bannerLayout.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.bannerLayout, fragment)
                .commit()
    }
    
    private fun loadData(category: StrategyCategory) {

        //Обновление фильтров
        if (FilterFormatter.getAppliedFiltersCount(category) > 0) {
            filterCounterView.text =
                    FilterFormatter.getAppliedFiltersCount(category).toString()

            filterCounterView.visible()
        } else {
            filterCounterView.gone()
        }
        
        // The render strategy is switched before the new list arrives, so rows for the new
        // category render with its attribute.
        strategiesAdapter.renderStrategy = RenderStrategy.of(category)
        
        // Each call observes a fresh LiveData for the category's filter, with the view lifecycle
        // as the owner; the previous category's LiveData stops being observed.
        strategiesLiveData?.removeObservers(viewLifecycleOwner)
        StrategiesDataSource
                .getLiveData(viewModel.strategyRepository, category.filter, reload = true, enablePlaceholders = true)
                .also { strategiesLiveData = it }
                .observe(viewLifecycleOwner, LiveDataObserver { pagedList ->
                    strategiesAdapter.submitList(pagedList) {
                        // Runs after the adapter has applied the list, so the refresh spinner
                        // stops and the empty state is chosen from the list actually shown.
                        swipeRefreshLayout?.isRefreshing = false
                        
                        setEmptyViewAppearance(pagedList?.isEmpty() == true)
                    }
                })
        
        chips.apply {
            // The range includes childCount, where getChildAt returns null; the nullable cast and
            // null check absorb that index.
            for (i in 0..childCount) {
                val chip = chips.getChildAt(i) as Chip?
                if (chip != null && chip.text?.toString() == category.name) {
                    chip.isChecked = true
                    chips.check(chip.id)
                    break
                }
            }
        }
    }
    
    internal fun onStrategyMenuClicked(strategy: Strategy) {
        val strategyMenuFragment =
                StrategyMenuDialogFragment.newInstance(strategy)
        // The target fragment and RC_MENU make the dialog's result arrive in this fragment's
        // onActivityResult.
        strategyMenuFragment.setTargetFragment(this, RC_MENU)
        strategyMenuFragment.show(requireFragmentManager(), null)
    }
    
    internal fun setEmptyViewAppearance(isEmpty: Boolean) {
        recycler.setVisibleOrGone(!isEmpty)
        emptyView.setVisibleOrGone(isEmpty)

        // An empty list hides the recycler, shows emptyView and collapses the buttons to
        // filter-only mode.
        showButtons(isEmpty)
    }

    private fun setupButtons() {
        // Read-only screens hide the button bar for good; showButtons also returns early for them.
        if (viewModel.data.readOnly) {
            llButtons?.gone()
        }
    }
    
    private fun setupChipGroup(categories: List<StrategyCategory>) {
        // Called on every periodsLiveData emission, so old chips are cleared before rebuilding.
        chips.removeAllViewsInLayout()
        for ((i, category) in categories.withIndex()) {
            val chip = View.inflate(context, R.layout.chip_strategy_filter, null) as Chip
            chip.setOnClickListener {
                viewModel.onPeriodChecked(category)
                chips.check(chip.id)
            }
            
            chip.text = category.name
            chips.addView(chip)
            // A chip's id equals its index, e.g. the third category gets id 2; chips.check relies
            // on these ids.
            chip.id = i

            // Preselects the chip whose name matches the category currently in reloadLiveData.
            if (category.name == viewModel.reloadLiveData.value?.name) {
                chip.isChecked = true
                chips.check(chip.id)
            }
        }
    }
    
    private fun setupRecyclerView() {
        recycler.apply {
            setFlingFactor(0.8F)
            layoutManager = LinearLayoutManagerFixed(context, RecyclerView.VERTICAL)
            adapter = strategiesAdapter
        }
        
        swipeRefreshLayout.setOnRefreshListener {
            // The empty view is hidden up front; loadData's submit callback later stops the
            // spinner and re-evaluates emptiness.
            setEmptyViewAppearance(false)
            viewModel.onRefresh()
        }

        // The banner is bound once, during list setup in bind.
        bindBannerView()
    }
    
    private fun setupTitle(title: String) {
        tvTitle?.text = title
    }
    
    private fun setupToolbar(title: String) {
        ToolbarConfigurator<Unit>()
                .withNavigation { viewModel.onBackPressed() }
                .configure(null, toolbar)
        
        setupTitle(title)
    }

    private fun showButtons(onlyFilterButtonMode: Boolean) {
        if (viewModel.data.readOnly) {
            return
        }

        (llButtons?.layoutParams as CoordinatorLayout.LayoutParams?)?.behavior?.let { behavior ->
            if (behavior is HideBottomViewOnScrollBehavior<*>) {
                (behavior as HideBottomViewOnScrollBehavior<ConstraintLayout>).slideUp(llButtons)
            }
        }

        if (btnFilter?.layoutParams != null) {
            (btnFilter.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                with (params) {
                    // Filter-only mode shrinks the filter button to its content and hides sort;
                    // otherwise MATCH_CONSTRAINT lets constraints size it beside the sort button.
                    if (onlyFilterButtonMode) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    }
                }
                btnSort?.setVisibleOrGone(!onlyFilterButtonMode)
            }
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled dialogs, other request codes and missing data are ignored.
        if (requestCode != RC_MENU || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        
        // No action extra ends handling; the strategy extra is cast without a null check.
        val action = data.getSerializableExtra(EXTRA_MENU_RESULT) ?: return
        val strategy = data.getSerializableExtra(EXTRA_STRATEGY) as Strategy
        when (action) {
            MenuAction.ADD_TO_FAVORITES -> {
                viewModel.toggleStarred(strategy)
            }
            MenuAction.SHARE_STRATEGY -> {
                viewModel.onShareStrategy(strategy)
            }
        }
    }
    
    override fun viewModelHasActivityLevel() = false
    
    override fun bind(viewModel: StrategyFilterViewModel) {
        // A null title becomes an empty string.
        setupToolbar(viewModel.data.title.orEmpty())
        setupRecyclerView()
        setupButtons()
    
        viewModel.iconLiveData.observe(viewLifecycleOwner, LiveDataObserver { icon ->
            if (icon != null && icon != -1) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        icon, 0, 0, 0
                )
            }
        })
        
        viewModel.periodsLiveData.observe(viewLifecycleOwner, LiveDataObserver { categories ->
            setupChipGroup(categories)
        })
        
        // Every category emission, including the first, runs loadData.
        viewModel.reloadLiveData.observe(viewLifecycleOwner, LiveDataObserver(this::loadData))

        viewModel.shareUrlLinkLiveData.observe(viewLifecycleOwner, LiveDataObserver { pair ->
            pair?.let {
                StrategyShareHelper.shareStrategyUrl(requireActivity(), pair.first.link, pair.second)
                viewModel.shareUrlLinkLiveData.consume()
            }
        })
    
        viewModel.strategyStarredLiveData.observe(viewLifecycleOwner, LiveDataObserver { clickedStrategy ->
            clickedStrategy?.account?.toLong()?.let { strategyID ->
                recycler?.findViewHolderForItemId(strategyID)?.let { holder ->
                    if (holder !is StrategyAdapter.StrategyViewHolder) return@LiveDataObserver
    
                    // The starred icon is updated only if the holder still shows an equal
                    // strategy; otherwise nothing changes.
                    if (holder.strategy != clickedStrategy) return@LiveDataObserver
                    
                    (holder as? StrategyAdapter.StrategyViewHolder)?.updateStarred(clickedStrategy)
                }
            }
        })

        when {
            // The starred category gets no filter or sort buttons, and their click listeners are
            // never set.
            viewModel.data.filter.id == StrategyCategory.STARRED.filter.id -> {
                llButtons.gone()
            }
            else -> {
                btnFilter.setDebounceClickListener {
                    // Filters open only when the current category has a filter with filters; the
                    // applied result goes back to the view model.
                    viewModel.reloadLiveData.value?.let {
                        it.filter?.filters?.let { filters ->
                            FiltersFragment.show(requireActivity(), filters) {
                                viewModel.onApplyFilters(it)
                            }
                        }
                    }
                }
                btnSort.setDebounceClickListener {
                    // Показать диалог для сортировки стратегий
                    StrategySortingDialogFragment.change(requireActivity(), viewModel.sortingOrder) {
                        viewModel.onSortingClicked(it)
                    }
                }
            }
        }

        // The reset listener is set for every category, including starred.
        resetFiltersActions.setDebounceClickListener {
            viewModel.onResetFiltersClicked()
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
