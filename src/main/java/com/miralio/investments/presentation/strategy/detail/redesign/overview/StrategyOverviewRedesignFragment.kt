/*
 * Shows the overview tab of a strategy detail screen by wiring a set of card views from the
 * binding to a FaqViewModel and to a StrategyBannerActions shared with the navigation fragment.
 * Each emission of the strategy LiveData goes through handleStrategy, which adds the statistics
 * child fragment and shows or hides the banner card. The shared model also receives the scroll
 * state of the container and sends update events that can trigger a refresh.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics.StrategyStatisticsRedesignFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FaqViewModel
import unnamed.Strategy
import unnamed.StrategyBannerActions
import unnamed.StrategyOverviewRedesignBinding
import unnamed.StrategyStatus
import unnamed.gone
import unnamed.requireNavigationFragment
import unnamed.visible

@AndroidEntryPoint
class StrategyOverviewRedesignFragment :
    BaseViewModelFragment<FaqViewModel, StrategyOverviewRedesignBinding>() {

    override val viewModel: FaqViewModel by viewModels()

    /**
     * Scoped to the fragment returned by requireNavigationFragment, so any other fragment that
     * requests this type from that same owner gets the same instance.
     */
    private val sharedViewModel: StrategyBannerActions by viewModels(ownerProducer = { requireNavigationFragment() })

    override val addTopInsetPadding = false

    override fun isScreenTrackingSkipped(): Boolean = true

    override fun bind(viewModel: FaqViewModel) {
        // Runs on every strategy emission, not only the first, so handleStrategy has to tolerate
        // repeated calls.
        viewModel.strategyLiveData.observe(viewLifecycleOwner) { handleStrategy(it) }

        binding.cardAboutStrategy.bindTo(
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner
        )

        binding.cardOpenOrders.bindTo(
            viewModel = viewModel,
            sharedViewModel = sharedViewModel,
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = childFragmentManager
        )

        binding.cardSummaryOfTerms.bindTo(
            viewModel,
            viewLifecycleOwner,
            childFragmentManager
        )

        binding.cardAboutTrader.bindTo(
            viewModel = viewModel,
            sharedViewModel = sharedViewModel,
            lifecycleOwner = viewLifecycleOwner
        )

        binding.cardTradingInstruments.bindTo(
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = childFragmentManager
        )

        binding.cardStrategyNews.bindTo(
            viewModel = viewModel,
            sharedViewModel = sharedViewModel,
            lifecycleOwner = viewLifecycleOwner,
        )

        binding.cardFaq.bindTo(
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = childFragmentManager,
            context = requireActivity(),
        )

        // Only an offset of exactly 0 reports true; any scrolled position, even 1px, reports
        // false, and this fires on every scroll change.
        binding.scrollViewOverviewContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            sharedViewModel.setOverviewScrollAtTop(isAtTop = scrollY == 0)
        }

        sharedViewModel.updateEvent
            .launchAndCollectInStarted { requestCode: Int ->
                if (requestCode == 0) {
                    viewModel.refresh()
                }
            }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): StrategyOverviewRedesignBinding = StrategyOverviewRedesignBinding.inflate(
        inflater, root, attachToRoot
    )

    private fun handleStrategy(strategy: Strategy) {
        addStrategyStatisticsFragment(strategy)
        // Archived strategies hide the banner; for any other status it is shown again and rebound,
        // so a later non-archived emission restores it.
        if (strategy.status == StrategyStatus.ARCHIVED) {
            binding.cardBanners.gone()
        } else {
            binding.cardBanners.visible()
            binding.cardBanners.bindTo(
                actions = sharedViewModel,
                strategy = strategy
            )
        }
    }

    private fun addStrategyStatisticsFragment(strategy: Strategy) {
        // The empty-container check makes this add the child only once: on a second emission
        // childCount is 1, so the fragment keeps the strategy it was first given.
        if (binding.chartContainer.childCount == 0) {
            val fragment: Fragment = StrategyStatisticsRedesignFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "ARGUMENT_STRATEGY",
                        strategy
                    )
                    // Passes on the filter from this fragment's own arguments; if there are no
                    // arguments or no filter, null is stored.
                    putSerializable(
                        "ARGUMENT_FILTER",
                        this@StrategyOverviewRedesignFragment.arguments?.getSerializable(
                            "ARGUMENT_FILTER"
                        )
                    )
                }
            }
            childFragmentManager.beginTransaction()
                .replace(binding.chartContainer.id, fragment)
                .commit()
        }
    }
}
