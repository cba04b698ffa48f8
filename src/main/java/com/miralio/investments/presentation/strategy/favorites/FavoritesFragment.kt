/*
 * Shows the user's starred strategies by reusing the shared strategies view model, with its
 * arguments seeded from the starred category filter. View-model live data feeds a render adapter.
 * Reload events switch the adapter's render strategy and refetch. Each list submission ends the
 * refresh spinner, toggles the empty state and may scroll to the top. Row menu actions go through
 * a dialog fragment, and its result comes back through onActivityResult with request code 100.
 */
package com.miralio.investments.presentation.strategy.favorites

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.miralio.design.ToolbarConfigurator
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment
import com.miralio.investments.presentation.strategy.categories.StrategiesRenderAdapter
import com.miralio.investments.presentation.strategy.categories.StrategyFilterMapper
import com.miralio.investments.presentation.strategy.categories.StrategiesViewModel
import com.miralio.investments.presentation.strategy.categories.menu.StrategyMenuDialogFragment
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentFavoritesBinding
import unnamed.MainViewModel
import unnamed.ScreenName
import unnamed.Strategy
import unnamed.StrategyCategory
import unnamed.StrategyOpenSource
import unnamed.launchWhenResumed
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment<StrategiesViewModel, FragmentFavoritesBinding>() {

    override val viewModel: StrategiesViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Used only in init to build the argument bundle.
     */
    private val category = StrategyCategory.STARRED

    /**
     * Lazy, so the filter is read from reloadLiveData on first use; a missing value passes null to
     * the mapper. The click lambda reads the filter again at click time rather than reusing this
     * one.
     */
    private val strategiesAdapter: StrategiesRenderAdapter by lazy {
        StrategiesRenderAdapter(StrategyFilterMapper.of(viewModel.reloadLiveData.value?.filter), {
            viewModel.onStrategyClicked(it, viewModel.reloadLiveData.value?.filter, StrategyOpenSource.DefaultClickSource())
        }, { onStrategyMenuClicked(it) }, PLACEHOLDERS_AMOUNT_DEFAULT)
    }

    /**
     * Starts true so the first list submission scrolls to the top; pull-to-refresh sets it again,
     * and the submit callback clears it once it has scrolled.
     */
    private var scrollToTop = true

    /**
     * Set at construction so the bundle is already attached before the fragment is created.
     */
    init {
        arguments = StrategiesFragment.bundleArgs(category.filter, category.name)
    }

    /**
     * The render strategy is swapped before the reload so the incoming list is drawn for the new
     * filter.
     */
    fun loadData(category: StrategyCategory) {
        binding.refresh.isRefreshing = true
        strategiesAdapter.setRenderStrategy(StrategyFilterMapper.of(category.filter))
        viewModel.reloadStrategies(category.filter)
    }

    /**
     * Targeting this fragment with code 100 routes the dialog's result to onActivityResult below.
     */
    fun onStrategyMenuClicked(strategy: Strategy) = StrategyMenuDialogFragment.newInstance(strategy).run {
        setTargetFragment(this@FavoritesFragment, 100)
        show(requireFragmentManager(), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only code 100 with an OK result and non-null data; anything else is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val strategyAction = data.getSerializableExtra("EXTRA_MENU_RESULT")

            if (strategyAction != null) {
                val strategy = data.getSerializableExtra("EXTRA_STRATEGY") as Strategy

                // Any other action value falls through with no effect.
                when (strategyAction) {
                    StrategiesFragment.StrategyAction.ADD_TO_FAVORITES -> viewModel.toggleStarred(strategy)
                    StrategiesFragment.StrategyAction.SHARE_STRATEGY -> viewModel.onShareStrategy(strategy)
                }
            }
        }
    }

    /**
     * Keeps the list and the empty-state container mutually exclusive.
     */
    fun setEmptyViewAppearance(isEmpty: Boolean) {
        binding.rvFavoritesStrategies.setVisibleOrGone(!isEmpty)
        binding.llEmptyStateContainer.setVisibleOrGone(isEmpty)
    }

    private fun setupRecyclerView() = binding.rvFavoritesStrategies.apply {
        setFlingFactor(0.8f)
        layoutManager = LinearLayoutManagerFixed(context, LinearLayout.VERTICAL)
        adapter = strategiesAdapter
        // Updates the empty state from the current item count before reloading, then waits for
        // strategiesLiveData to deliver the new list.
        binding.refresh.setOnRefreshListener {
            scrollToTop = true
            setEmptyViewAppearance(strategiesAdapter.itemCount == 0)
            viewModel.loadStarred()
        }
    }

    override fun bind(viewModel: StrategiesViewModel) {
        ToolbarConfigurator()
            .withTitle(getString(R.string.favorites_page_list_title))
            .configure(null, binding.toolbar)

        setupRecyclerView()

        binding.btnAllStrategies.setDebounceClickListener { mainViewModel.toStrategiesTab() }

        // Consumed after handling so a later observation of the same value does not reload again.
        mainViewModel.tabSelectionLiveData.observe(viewLifecycleOwner) {
            if (it == R.id.item_favorites) {
                viewModel.loadStarred()

                mainViewModel.tabSelectionLiveData.consume()
            }
        }

        viewModel.reloadLiveData
            .observe(viewLifecycleOwner) {
                it?.let { loadData(it) }
                // Consumed even when the value is null, so each reload event is acted on once.
                viewModel.reloadLiveData.consume()
            }

        viewModel.strategyStarredLiveData
            .observe(viewLifecycleOwner) { starred ->
                starred?.account?.let { accountId ->
                    binding.rvFavoritesStrategies.findViewHolderForItemId(accountId.toLong())?.let {
                        // Refreshes only when the bound row holds this exact strategy and it is
                        // now unstarred, so an unstarred item drops out of the list.
                        if (it is StrategiesRenderAdapter.StrategyItemHolder && it.strategy == starred && !starred.starred) {
                            viewModel.onRefresh()
                        }
                    }
                }
            }

        viewModel.strategiesLiveData
            .observe(viewLifecycleOwner) {
                // The commit callback runs after the diff is applied, and launchWhenResumed defers
                // the view updates until the fragment is resumed.
                strategiesAdapter.submitList(it) {
                    launchWhenResumed {
                        binding.refresh.isRefreshing = false
                        setEmptyViewAppearance(strategiesAdapter.currentList.isNullOrEmpty())

                        if (scrollToTop) {
                            binding.rvFavoritesStrategies.scrollToPosition(0)
                            scrollToTop = false
                        }
                    }
                }
            }

        // Hides the empty state until the first list arrives.
        setEmptyViewAppearance(false)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, rootView: View?) =
        FragmentFavoritesBinding.inflate(inflater, root, attachToRoot)

    override val screenName: ScreenName
        get() = ScreenName.FAVORITES

    override fun isActivateScreenTrackingSkipped() = true

    companion object {
        /**
         * Passed to the adapter as its placeholder count.
         */
        private const val PLACEHOLDERS_AMOUNT_DEFAULT = 50
    }
}
