/*
 * Shows the strategy provider's about section and its trading reliability level block. The
 * about-trader view binds itself to the view model, and the fragment observes the view model's
 * LiveData for the level, its history chart and the chart's state. Each state observer calls one
 * of five show helpers. Each helper makes one reliability block visible and hides the rest, so the
 * helper called last decides what the user sees. Data loads on every resume and is refreshed from
 * the retry button or when the shared view model emits update event 3.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.about

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.BottomSheetHintDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ARTICLE_TRADING_RELIABILITY
import unnamed.AboutStrategyProviderBinding
import unnamed.AboutStrategyProviderViewModel
import unnamed.ChartDataPoint
import unnamed.DateFormatter
import unnamed.StrategyDetailsSharedViewModel
import unnamed.TradingReliabilityLevel
import unnamed.TradingReliabilityLevelTotals
import unnamed.gone
import unnamed.requireNavigationFragment
import unnamed.setDebounceClickListener
import unnamed.visible

@AndroidEntryPoint
class AboutStrategyProviderFragment :
    Hilt_AboutStrategyProviderFragment<AboutStrategyProviderViewModel, AboutStrategyProviderBinding>() {

    override val addTopInsetPadding: Boolean = false

    /**
     * Scoped to the fragment returned by requireNavigationFragment, so this screen gets that
     * owner's instance rather than one of its own.
     */
    private val sharedViewModel: StrategyDetailsSharedViewModel by viewModels(
        ownerProducer = { requireNavigationFragment() },
    )
    override val viewModel: AboutStrategyProviderViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so coming back from another screen reloads the
        // data.
        viewModel.loadInitialData()
    }

    override fun bind(viewModel: AboutStrategyProviderViewModel) {

        binding.aboutTraderView.bindTo(viewLifecycleOwner, viewModel)

        binding.trlHistoryView.apply {
            setOnTryAgainClicked { viewModel.onTryAgainClicked() }
            setOnScrollBackButtonClicked { viewModel.onChartScrolledBack() }
            setOnScrollForwardButtonClicked { viewModel.onChartScrolledForward() }
            setOnPeriodSelected { viewModel.setDailyReturnSelectionPeriod(it) }
        }

        // Refreshes with the view model's default argument, then reports the click through
        // sendClickTryAgainEvent.
        binding.trlErrorLayout.btnTryAgain.setDebounceClickListener {
            viewModel.refresh()
            viewModel.sendClickTryAgainEvent()
        }

        binding.trlSignInLayout.btnSignIn.setDebounceClickListener {
            sharedViewModel.enterToAuthorizedZone()
        }

        // Only true switches to the skeleton; false leaves the current block as it is, for the
        // level, error or sign-in observers to replace.
        viewModel.tradingReliabilityLevelLoading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            if (isLoading) showTrlLoading()
        }

        // A level whose current value is null counts as still calculating; any other level reveals
        // the level view and the history chart.
        viewModel.tradingReliabilityLevel.observe(viewLifecycleOwner) { level: TradingReliabilityLevel ->
            if (level.current != null) {
                showTrlViews()
                binding.trlHistoryView.setUpperBounds(level.groupUpperBounds)
                binding.trlHistoryView.setDifferenceGroupAppearance(level.current!!)
                binding.trlView.setData(level)
                binding.trlHintButton.visible()
                // The listener is set again on every emission, so the hint always formats the
                // update time of the latest level.
                binding.trlHintButton.setDebounceClickListener {
                    // The body joins the description and the disclaimer with a blank line between
                    // them, and the footer shows level.current.updated as a medium date.
                    BottomSheetHintDialog.Companion.show(
                        childFragmentManager,
                        getString(R.string.trading_reliability_level_title),
                        getString(R.string.trading_reliability_about_description) +
                                "\n\n" + getString(R.string.trading_reliability_about_disclaimer),
                        getString(
                            R.string.trading_reliability_history_chart_update_policy,
                            DateFormatter.formatDateMedium(level.current!!.updated),
                        ),
                        ARTICLE_TRADING_RELIABILITY,
                    )
                }
            } else {
                showTrlCalculating()
            }
        }

        viewModel.chartScrollBackVisible.observe(viewLifecycleOwner) { isVisible: Boolean ->
            binding.trlHistoryView.setChartScrollBackButtonVisible(isVisible)
        }

        viewModel.chartScrollForwardVisible.observe(viewLifecycleOwner) { isVisible: Boolean ->
            binding.trlHistoryView.setChartScrollForwardButtonVisible(isVisible)
        }

        viewModel.chartLoadingVisible.observe(viewLifecycleOwner) { isLoading: Boolean ->
            binding.trlHistoryView.setLoading(isLoading)
        }

        viewModel.chartErrorVisible.observe(viewLifecycleOwner) { isError: Boolean ->
            binding.trlHistoryView.setErrorShown(isError)
        }

        // Points are sorted ascending by date before mapping, so totals that arrive dated d2 then
        // d1 reach the chart as d1, d2, each with date.time as its x value.
        viewModel.tradingReliabilityLevelTotals.observe(viewLifecycleOwner) { totals: TradingReliabilityLevelTotals ->
            binding.trlHistoryView.setDataPoints(totals.result
                .sortedBy { it.date }
                .map { point -> ChartDataPoint(point.value, point.date.time) }
            )
        }

        // As with loading, only true changes the layout; clearing the error does not by itself
        // hide the error block.
        viewModel.tradingReliabilityLevelTotalsError.observe(viewLifecycleOwner) { isError: Boolean ->
            if (isError) showTrlError()
        }

        viewModel.tradingReliabilityLevelSignIn.observe(viewLifecycleOwner) { needSignIn: Boolean ->
            if (needSignIn) showTrlSignIn()
        }

        // Only event code 3 triggers a reload. Loading is shown only if the sign-in or error block
        // is currently visible, so a chart already on screen is not swapped for the skeleton.
        launchAndCollectInStarted(sharedViewModel.updateEvent) { event: Int ->
            if (event == 3) {
                val needShowLoading = binding.trlSignInLayout.root.isVisible ||
                        binding.trlErrorLayout.root.isVisible
                viewModel.refresh(needShowLoading)
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): AboutStrategyProviderBinding = AboutStrategyProviderBinding.inflate(inflater, root, attachToRoot)

    /**
     * This getter always returns true.
     */
    override val isScreenTrackingSkipped: Boolean
        get() = true

    /**
     * Each helper sets the visibility of all six reliability blocks, so no earlier state can leave
     * a second block showing.
     */
    private fun showTrlCalculating() = with(binding) {
        trlErrorLayout.root.gone()
        trlCalculationLayout.root.visible()
        trlSkeletonLayout.root.gone()
        trlView.gone()
        trlHistoryView.gone()
        trlSignInLayout.root.gone()
    }

    /**
     * Hides the level view and the chart along with the other blocks, even when they showed data
     * before.
     */
    private fun showTrlError() = with(binding) {
        trlErrorLayout.root.visible()
        trlCalculationLayout.root.gone()
        trlSkeletonLayout.root.gone()
        trlView.gone()
        trlHistoryView.gone()
        trlSignInLayout.root.gone()
    }

    /**
     * Uses the skeleton block in place of the level view and the chart while the level loads.
     */
    private fun showTrlLoading() = with(binding) {
        trlErrorLayout.root.gone()
        trlCalculationLayout.root.gone()
        trlSkeletonLayout.root.visible()
        trlView.gone()
        trlHistoryView.gone()
        trlSignInLayout.root.gone()
    }

    /**
     * Its sign-in button forwards to sharedViewModel.enterToAuthorizedZone.
     */
    private fun showTrlSignIn() = with(binding) {
        trlErrorLayout.root.gone()
        trlCalculationLayout.root.gone()
        trlSkeletonLayout.root.gone()
        trlView.gone()
        trlHistoryView.gone()
        trlSignInLayout.root.visible()
    }

    /**
     * This is the only helper that shows both the level view and the history chart.
     */
    private fun showTrlViews() = with(binding) {
        trlErrorLayout.root.gone()
        trlCalculationLayout.root.gone()
        trlSkeletonLayout.root.gone()
        trlView.visible()
        trlHistoryView.visible()
        trlSignInLayout.root.gone()
    }
}
