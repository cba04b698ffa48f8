/*
 * Shows a strategy's statistics as two pages, profitability and equity, plus a row of period
 * filter chips. The pages sit in a pager that can't be swiped and are switched only through a
 * segmented control. bind wires everything: it builds the segments and pager and re-renders the
 * chips whenever the view model publishes periods. It also drives the chip row's visibility,
 * opacity and clickability from the chart and data loading states. Selection flows from the
 * segment listener to the pager to pageChangeCallback, which reports the page to the view model
 * along with the analytics flag in shouldSendTabSelectedAnalytics.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.widgets.chip.ChipView
import com.miralio.android.uikit.widgets.segmentedcontrol.SegmentedControlView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoadState
import unnamed.PageChangeCallback
import unnamed.ScreenName
import unnamed.StatisticsPagerAdapter
import unnamed.StrategyDetailsSharedViewModel
import unnamed.StrategyStatisticsRedesignBinding
import unnamed.TabPagerAdapter
import unnamed.repeatOnStarted
import unnamed.requireNavigationFragment

@AndroidEntryPoint
class StrategyStatisticsRedesignFragment : Hilt_StrategyStatisticsRedesignFragment<StatisticsViewModel, StrategyStatisticsRedesignBinding>() {

    /**
     * Declaration order matters: the ordinals double as segment and pager positions, so RETURN is
     * position 0 and EQUITY is position 1.
     */
    enum class SegmentType { RETURN, EQUITY }

    override val viewModel: StatisticsViewModel by viewModels()
    /**
     * Scoped to the navigation fragment, so this instance is shared with other screens under that
     * fragment rather than owned by this one.
     */
    private val sharedViewModel: StrategyDetailsSharedViewModel by viewModels(ownerProducer = { requireNavigationFragment() })
    /**
     * Passed as isSendAnalytic on tab selections; bind and the navigate methods set it to false,
     * and onPageSelected sets it to true.
     */
    private var shouldSendTabSelectedAnalytics = false
    override val addTopInsetPadding: Boolean = false

    fun navigateToEquity() {
        // Acts only when the equity segment exists and isn't already selected; otherwise the call
        // does nothing.
        binding.segmentedStrategyStats.getChildAt(SegmentType.EQUITY.ordinal)
            ?.takeIf { !it.isSelected }
            ?.also { shouldSendTabSelectedAnalytics = false }
            ?.run { binding.segmentedStrategyStats.setSelected(SegmentType.EQUITY.ordinal) }
    }

    /**
     * Same guard as navigateToEquity, applied to the RETURN segment at position 0.
     */
    fun navigateToProfitability() {
        binding.segmentedStrategyStats.getChildAt(SegmentType.RETURN.ordinal)
            ?.takeIf { !it.isSelected }
            ?.also { shouldSendTabSelectedAnalytics = false }
            ?.run { binding.segmentedStrategyStats.setSelected(SegmentType.RETURN.ordinal) }
    }

    private val pageChangeCallback = object : PageChangeCallback() {

        // Suppresses analytics for the first RETURN selection only, so the default page shown at
        // startup isn't reported; later RETURN selections pass the flag.
        var initialSelection = true

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            shouldSendTabSelectedAnalytics = true
            // Keeps the segmented control in step with the pager position.
            binding.segmentedStrategyStats.setSelected(position)
            when (position) {
                SegmentType.RETURN.ordinal -> if (initialSelection) {
                    viewModel.onSelectGrowthStats(isSendAnalytic = false, isUserAction = true)
                    initialSelection = false
                } else {
                    viewModel.onSelectGrowthStats(isSendAnalytic = shouldSendTabSelectedAnalytics, isUserAction = true)
                }
                SegmentType.EQUITY.ordinal -> viewModel.onSelectEquityStats(isSendAnalytic = shouldSendTabSelectedAnalytics, isUserAction = true)
            }
        }
    }

    override val screenName: ScreenName
        get() = ScreenName.STRATEGY_STATISTICS

    override val isScreenTrackingSkipped: Boolean
        get() = true

    override fun bind(viewModel: StatisticsViewModel) {
        shouldSendTabSelectedAnalytics = false
        configureViewPager()
        initFiltersByPeriods()
        viewModel.updateSelectedPeriod.observe(viewLifecycleOwner) { period -> updateSelectedChips(period) }
        viewModel.chartLoadingLiveData.observe(viewLifecycleOwner) { chartLoading ->
            binding.filterByPeriod.apply {
                isClickable = false
                isFocusable = false
                isVisible = chartLoading.shouldShowContent
                alpha = when {
                    chartLoading.shouldShowContent -> .7f
                    else -> 1f
                }
            }
        }
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner) { dataLoading ->
            if (dataLoading == LoadState.LOADED) {
                binding.filterByPeriod.apply {
                    alpha = 1f
                    isClickable = true
                    isFocusable = true
                }
            }
        }
        viewModel.dailyStatsLiveData.observe(viewLifecycleOwner) { binding.filterByPeriod.isVisible = true }
        viewModel.errorLoadingChart.observe(viewLifecycleOwner) { binding.filterByPeriod.isVisible = false }
        // Collects only while the view is started, and each emitted Int is handed to
        // UpdateReceiver.
        repeatOnStarted { sharedViewModel.updateEvent.collect(UpdateReceiver(viewModel)) }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, rootView: View?): StrategyStatisticsRedesignBinding {
        return StrategyStatisticsRedesignBinding.inflate(inflater, root, attachToRoot)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.w(pageChangeCallback)
    }

    private fun configureViewPager() {
        binding.segmentedStrategyStats.apply {
            addTextItem(getString(R.string.graphs_profitability), SegmentType.RETURN)
            addTextItem(getString(R.string.graphs_equity), SegmentType.EQUITY)
            setSelected(SegmentType.RETURN.ordinal)
            // Selecting a segment moves the pager, whose callback then reports the page to the
            // view model.
            addSelectListener { position, _ -> binding.viewPager.currentItem = position }
        }
        binding.viewPager.adapter = StatisticsPagerAdapter(this)
        binding.viewPager.n(pageChangeCallback)
        // Swiping is disabled, so pages change only through the segmented control or the navigate
        // methods.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun initFiltersByPeriods() {
        viewModel.availablePeriodsLiveData.observe(viewLifecycleOwner) { periods -> renderPeriodChips(periods) }
    }

    private fun renderPeriodChips(periods: List<StatisticsViewModel.Period>) {
        // Clears previous chips so that each emission replaces the row rather than appending to
        // it.
        binding.filterByPeriod.removeAllViews()
        periods.forEach { period ->
            val chip = layoutInflater.inflate(R.layout.chip_strategy_statistics_filter_month, null) as ChipView
            chip.text = getString(viewModel.getPeriodTitleResId(period))
            // The tag holds the period object, which updateSelectedChips compares by reference.
            chip.tag = period
            chip.isClickable = true
            chip.setOnClickListener {
                chip.tag = period
                viewModel.onSelectPeriod(period)
                binding.filterByPeriod.updateChipsSelected(it)
            }
            // Initial selection uses equality with the view model's current period, whereas
            // updateSelectedChips matches by identity.
            chip.isSelected = period == viewModel.selectedPeriod
            chip.updateChipStyle()
            binding.filterByPeriod.addView(chip)
        }
    }

    private fun updateSelectedChips(period: StatisticsViewModel.Period) {
        binding.filterByPeriod.children.forEach {
            it.isSelected = period === it.tag
            (it as ChipView).updateChipStyle()
        }
    }

    /**
     * Marks exactly the given view as selected and every other child as unselected; a null
     * argument deselects all. Every child must be a ChipView or the cast throws.
     */
    private fun ViewGroup.updateChipsSelected(selectedView: View?) {
        children.forEach {
            it.isSelected = it == selectedView
            (it as ChipView).updateChipStyle()
        }
    }

    /**
     * Colors are theme attribute ids: selected chips use the main background with contrast text,
     * and the rest use the ultralight background with branded content text.
     */
    private fun ChipView.updateChipStyle() {
        if (isSelected) {
            setChipBackgroundColor(R.attr.color_neutral_main)
            setTextColor(R.attr.color_neutral_contrast)
        } else {
            setChipBackgroundColor(R.attr.color_neutral_ultralight)
            setTextColor(R.attr.color_neutral_branded_content)
        }
    }

    abstract class StatisticsTab : TabPagerAdapter.Page<StrategyStatisticsRedesignFragment>() {

        override fun getTitle(context: Context): CharSequence {
            return context.getString(R.string.strategy_details_tab_statistics)
        }

        /**
         * Selecting this page requires no action on the fragment.
         */
        override fun selectPage(page: StrategyStatisticsRedesignFragment) = Unit
    }
}
