/*
 * Shows the trader's own strategies as a paged list inside a collapsing app bar, with
 * pull-to-refresh. Each reload signal from the view model drops the previous paged LiveData and
 * builds a new one from a fresh data source factory. Resuming the screen and pulling to refresh
 * both request a reload. A placeholder view is shown when a reload starts and hidden once a total
 * count arrives.
 */
package com.miralio.investments.presentation.feed.trader.strategies

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.appbar.AppBarLayout
import unnamed.Analytics
import unnamed.ImageSize
import unnamed.StrategyPagingSource.StrategyDataSourceFactory
import unnamed.StrategyFeedAdapter
import unnamed.StrategyFeedViewModel
import unnamed.ToolbarConfigurator
import unnamed.gone
import unnamed.loadScaledProfileImage
import unnamed.visible

class TraderStrategiesFragment : MvvmFragment<StrategyFeedViewModel>() {

    override fun getLayoutResource(): Int = R.layout.fragment_feed_trader_strategies

    override fun getViewModelType(): Class<StrategyFeedViewModel> = StrategyFeedViewModel::class.java

    /**
     * Holds the paged LiveData currently observed, so the next reload can detach it.
     */
    private var pagedData: LiveData<*>? = null

    override val screenName: String?
        get() = "my_strategies"

    override fun onResume() {
        super.onResume()

        // Reloading on every resume refreshes the list after returning from an opened strategy.
        viewModel.onReload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bind(viewModel: StrategyFeedViewModel) {

        ToolbarConfigurator.defaultWithBack(requireView().findViewById(R.id.toolbar),
            { navigateUp() },
            viewModel.string(R.string.feed_trader_strategies_title))

        val adapter = StrategyFeedAdapter { viewModel.onOpenStrategy(it.strategy) }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // The spinner is cleared right away because the zero-loading view serves as the
            // loading indicator.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
            viewModel.onReload()
        }

        // Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded, so the
        // gesture does not compete with collapsing the toolbar.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isEnabled = verticalOffset == 0
            }
        )
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@TraderStrategiesFragment.context, RecyclerView.VERTICAL, false)
        }

        viewModel.reloadPostsLiveData.observe(viewLifecycleOwner) {
            view?.findViewById<ConstraintLayout>(R.id.zeroLoadingState)?.visible()
            // Without detaching the old LiveData, its pages could still be submitted to the
            // adapter after the new list.
            pagedData?.removeObservers(viewLifecycleOwner)
            // Setting the initial load hint to 30, the same as the page size, makes the first load
            // request 30 items instead of Paging's default of three pages.
            val data = LivePagedListBuilder(StrategyDataSourceFactory(
                requireContext(), viewModel
            ), PagedList.Config.Builder().setPageSize(30)
                .setInitialLoadSizeHint(30)
                .build()
            ).build()
            pagedData = data
            data.observe(viewLifecycleOwner) {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                adapter.submitList(it)
            }
        }
        viewModel.reloadProfilePhoto.observe(viewLifecycleOwner) { imageHash ->
            view?.findViewById<ImageView>(R.id.profilePhotoImageView)?.loadScaledProfileImage(imageHash, null, ImageSize.SMALL)
        }
        // Any emitted count, including zero, hides the placeholder.
        viewModel.totalCountLiveData.observe(viewLifecycleOwner) {
            view?.findViewById<ConstraintLayout>(R.id.zeroLoadingState)?.gone()
        }

        Analytics.event("my_strategies_activated")
    }
}
