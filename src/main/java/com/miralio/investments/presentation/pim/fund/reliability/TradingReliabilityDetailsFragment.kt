/*
 * Shows the trading reliability details screen by feeding the view model's LiveData into three
 * widgets and passing their clicks back to the view model. bind starts shimmer and skeleton
 * placeholders. Each totals emission ends the skeleton and then either fills the widgets or
 * switches to an empty state when there is no current value. History points arrive separately and
 * are sorted by date before reaching the chart, while the period, scroll, loading and error values
 * drive the chart's controls. onStart and onStop swap the status bar color while the screen is
 * visible.
 */
package com.miralio.investments.presentation.pim.fund.reliability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import unnamed.ChartDataPoint
import unnamed.DateFormatUtils
import unnamed.TradingReliabilityDetailsBinding
import unnamed.TradingReliabilityDetailsViewModel
import unnamed.getColorAttr
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class TradingReliabilityDetailsFragment :
    Hilt_TradingReliabilityDetailsFragment<TradingReliabilityDetailsViewModel, TradingReliabilityDetailsBinding>() {

    override val viewModel: TradingReliabilityDetailsViewModel by viewModels()

    companion object {
        // Passed to the single-argument setProgress on aboutTrlWidget only in the empty state,
        // where no group upper bounds are given.
        val PROGRESS_EMPTY_VALUES = intArrayOf(30, 70, 100)
    }

    /**
     * Always inflates with attachToRoot set to false and ignores the attachToRoot and rootView
     * arguments it receives.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): TradingReliabilityDetailsBinding = TradingReliabilityDetailsBinding.inflate(inflater, root, false)

    override fun bind(viewModel: TradingReliabilityDetailsViewModel) {
        with(binding) {
            // Placeholders start before any observer is registered, so they stay visible until
            // tradingReliabilityTotals first emits.
            trlWidget.setViewShimmers()
            layoutContainer.skeletonDelegate.start()

            btnClose.setDebounceClickListener {
                viewModel.onBackPressed()
            }

            trlWidget.apply {
                setOnReliabilityLevelHintClicked(viewModel::onReliabilityLevelHintClicked)
                setOnVaRScoreHintClicked(viewModel::onVaRScoreHintClicked)
                setOnSafetyScoreHintClicked(viewModel::onSafetyScoreHintClicked)
                setOnSignificanceHintClicked(viewModel::onSignificanceHintClicked)
                setOnExtentScoreHintClicked(viewModel::onExtentScoreHintClicked)
                setOnTradingDaysHintClicked(viewModel::onTradingDaysHintClicked)
            }

            // Every emission finishes the skeleton, whether or not a current value is present.
            viewModel.tradingReliabilityTotals.observe(viewLifecycleOwner) { totals ->
                layoutContainer.skeletonDelegate.finish()
                // A null current value goes to showEmptyState; otherwise the about and history
                // widgets both receive the same groupUpperBounds.
                totals.current?.let {
                    aboutTrlWidget.setProgress(totals.groupUpperBounds, it)
                    trlHistoryWidget.setUpperBounds(totals.groupUpperBounds)
                    trlHistoryWidget.setDifferenceGroupAppearance(it)
                    setLastUpdated(it.updated)
                    trlWidget.setData(totals)
                } ?: showEmptyState()
            }

            // The FAQ button stays hidden until a URL arrives; each emission replaces the
            // listener, so a click uses the most recent URL.
            viewModel.articleUrl.observe(viewLifecycleOwner) { articleUrl ->
                aboutTrlWidget.showFaqButton = true
                aboutTrlWidget.setOnFaqButtonClickListener {
                    viewModel.onTradingReliabilityFaqClicked(articleUrl)
                }
            }

            viewModel.tradingReliabilityLevel.observe(viewLifecycleOwner) { feature ->
                val result = feature.result.sortedBy { it.date }
                    .map { ChartDataPoint(it.value, it.date.time) }

                trlHistoryWidget.setDataPoints(result)
            }

            // Method references keep the chart's period, scroll, loading and error states in step
            // with the view model, for the view lifecycle only.
            viewModel.selectedPeriod.observe(viewLifecycleOwner, trlHistoryWidget::setSelectedPeriodAppearance)
            viewModel.chartScrollBackVisible.observe(viewLifecycleOwner, trlHistoryWidget::setChartScrollBackButtonVisible)
            viewModel.chartScrollForwardVisible.observe(viewLifecycleOwner, trlHistoryWidget::setChartScrollForwardButtonVisible)
            viewModel.chartLoadingVisible.observe(viewLifecycleOwner, trlHistoryWidget::setLoading)
            viewModel.chartErrorVisible.observe(viewLifecycleOwner, trlHistoryWidget::setErrorShown)
            viewModel.allocationType.observe(viewLifecycleOwner, aboutTrlWidget::setDescription)

            trlHistoryWidget.setOnTryAgainClicked(viewModel::onTryAgainClicked)
            trlHistoryWidget.setOnScrollBackButtonClicked(viewModel::onChartScrolledBack)
            trlHistoryWidget.setOnScrollForwardButtonClicked(viewModel::onChartScrolledForward)
            trlHistoryWidget.setOnPeriodSelected(viewModel::setDailyReturnSelectionPeriod)
        }
    }

    override fun onStart() {
        super.onStart()

        requireActivity().window.statusBarColor = getColorAttr(
            R.attr.color_background_default
        )
    }

    override fun onStop() {
        super.onStop()

        // Stopping always sets the paper color, not whichever color was in place before onStart.
        requireActivity().window.statusBarColor = getColorAttr(
            R.attr.color_background_paper
        )
    }

    private fun showEmptyState() = with(binding) {
        // The title switches to a calculating message; setLastUpdated is not called on this path,
        // so tvLastUpdated keeps whatever text it already has.
        tvTitle.text = requireContext().getString(R.string.trading_reliability_level_calculating_title)
        trlWidget.showEmptyState()
        aboutTrlWidget.setProgress(PROGRESS_EMPTY_VALUES)
    }

    private fun setLastUpdated(date: Date) {
        // The date is formatted in medium style and inserted as the only format argument of the
        // update-policy string.
        binding.tvLastUpdated.text =
            requireContext().getString(
                R.string.trading_reliability_history_chart_update_policy,
                DateFormatUtils.formatDateMedium(date)
            )
    }

}
