/*
 * Shows a strategy's statistics as chart tabs with chip filters that pick the year, month or
 * period of the data. bind wires the return and equity pages into the tab layout, builds the three
 * filter rows and hooks pull-to-refresh to re-request the current year and month. Choosing a page,
 * or a return sub-chart through onReturnTabSelected, goes through onTabSelected, which asks the
 * view model for that chart's data and shows only the filter rows that chart uses. Chip clicks
 * pass the choice to the view model and then re-check the chips against the view model's selected
 * values.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.content.Context
import androidx.core.widget.NestedScrollView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.NestedScrollViewExt
import com.google.android.material.chip.Chip
import kotlinx.android.synthetic.main.fragment_strategy_statistics.*
import unnamed.FragmentTabs
import unnamed.MonthNames
import unnamed.ReturnChartType
import unnamed.StatisticTabSelectionListener
import unnamed.StatisticsViewModel
import unnamed.StatisticsViewModel.StatsPeriod
import unnamed.gone
import unnamed.setVisibleOrGone
import unnamed.visible

class StrategyStatisticsFragment :
    MvvmFragment<StatisticsViewModel>(),
    StatisticTabSelectionListener {

    /**
     * Charts that onTabSelected can switch to, each with its own description text and filter rows.
     */
    enum class ChartTab {
        RETURN,
        EQUITY,
        DRAWDOWN
    }

    /**
     * Remembered so that re-entering the return tab restores the last sub-chart chosen, not the
     * default.
     */
    private var returnChartSelected: ReturnChartType = ReturnChartType.ROLLING_RETURN

    override fun getViewModelType() = StatisticsViewModel::class.java

    override val screenName: String
        get() = "strategy_statistics"

    override fun getLayoutResource() = R.layout.fragment_strategy_statistics

    override fun viewModelHasActivityLevel(): Boolean = false

    /**
     * Index 1 is the equity page because bind registers the return page first and the equity page
     * second.
     */
    fun navigateToEquity() {
        tabLayout
            ?.getTabAt(1)
            ?.let { tabLayout.selectTab(it) }
        scrollToTop()
    }

    fun navigateToProfitability() {
        tabLayout
            ?.getTabAt(0)
            ?.let { tabLayout.selectTab(it) }
        scrollToTop()
    }

    /**
     * Stores the sub-chart before re-applying the return tab, since onTabSelected reads
     * returnChartSelected to pick the data and filters.
     */
    override fun onReturnTabSelected(type: ReturnChartType) {
        returnChartSelected = type
        onTabSelected(ChartTab.RETURN)

    }

    /**
     * The year and month rows must be built before any year chip is clicked, because that click
     * calls initFiltersByMonth, which reads the month chips.
     */
    override fun bind(viewModel: StatisticsViewModel) {
        FragmentTabs()
            .withTabLayout(tabLayout)
            .withPages(
                childFragmentManager,
                ReturnPage(),
                EquityPage(),
            )
            .configure(viewPager)

        initFiltersByYear()
        initFiltersByMonths()
        initFiltersByPeriods()

        swipeRefreshLayout?.apply {
            setOnRefreshListener {
                // Re-requests the current year and month with the extra flag set to true; the
                // spinner is cleared at once rather than when data arrives.
                viewModel.onSelectPeriod(viewModel.selectedYear, viewModel.selectedMonth, true)
                isRefreshing = false
            }
        }
    }

    /**
     * The rolling return and equity charts use the period row, the plain return chart uses the
     * year row only, and drawdown uses the year and month rows; both return charts share one
     * description.
     */
    private fun onTabSelected(chartTab: ChartTab) {
        when (chartTab) {
            ChartTab.RETURN -> when (returnChartSelected) {
                ReturnChartType.ROLLING_RETURN -> {
                    graphDescriptionTextView.setText(R.string.graphs_profitability_description)
                    viewModel.onSelectGrowthStats(true)
                    filterByYear.gone()
                    filterByMonthGroup.gone()
                    filterByPeriodGroup.visible()
                }
                ReturnChartType.RETURN -> {
                    graphDescriptionTextView.setText(R.string.graphs_profitability_description)
                    viewModel.onSelectProfitability()
                    filterByYear.visible()
                    filterByMonthGroup.gone()
                    filterByPeriodGroup.gone()
                }
            }
            ChartTab.EQUITY -> {
                graphDescriptionTextView.setText(R.string.graphs_equity_description)
                viewModel.onSelectEquityStats(true)
                filterByYear.gone()
                filterByMonthGroup.gone()
                filterByPeriodGroup.visible()
            }
            ChartTab.DRAWDOWN -> {
                graphDescriptionTextView.setText(R.string.graphs_drawdown_description)
                viewModel.onSelectDrawdown()
                filterByYear.visible()
                filterByMonthGroup.visible()
                filterByPeriodGroup.gone()
            }
        }
    }

    private fun initFiltersByPeriods() {
        val filters = arrayListOf<Chip>()
        // Strategy trading time, compared against each period's start to hide periods that reach
        // back before it.
        val tradingTime = viewModel.strategy.tradingTime

        // Total and one-month periods are always offered; any other is kept only if trading time
        // is before the start of that period's interval, so a null trading time drops it.
        val shouldAddPeriod = { period: StatsPeriod ->
            when (period) {
                StatsPeriod.TOTAL, StatsPeriod.ONE_MONTH -> true
                else -> tradingTime?.before(period.toInterval(viewModel.strategy).first) ?: false
            }
        }

        StatsPeriod
            .values()
            .forEach { period ->
                if (shouldAddPeriod(period)) {
                    val chip = layoutInflater.inflate(
                        R.layout.chip_strategy_statistics_filter_month,
                        null
                    ) as Chip
                    chip.text = getString(period.titleRes)
                    chip.tag = period
                    // After the view model takes the new period, every chip is re-checked against
                    // its selected period, leaving exactly the matching chip checked.
                    chip.setOnClickListener {
                        viewModel.onSelectPeriod(period)
                        for (chip in filters) {
                            chip.isChecked = viewModel.selectedPeriod == chip.tag
                        }
                    }
                    chip.isChecked = period == viewModel.selectedPeriod
                    filters.add(chip)
                }
            }
        for (chip in filters) {
            filterByPeriod.addView(chip)
        }
    }

    private fun initFiltersByYear() {
        val filters = arrayListOf<Chip>()
        // The range is inclusive, so a minimum of 2019 and a maximum of 2021 gives three chips;
        // each is inserted at the front, so they show as 2021, 2020, 2019.
        for (year in viewModel.minimumYear..viewModel.maximumYear) {
            val chip = layoutInflater.inflate(
                R.layout.chip_strategy_statistics_filter_month,
                null
            ) as Chip
            chip.text = year.toString()
            chip.tag = year
            // A year click resets the month to -1, meaning all months, then re-checks the year
            // chips and recomputes which month chips fit the new year.
            chip.setOnClickListener {
                viewModel.selectedMonth = -1
                viewModel.onSelectPeriod(year)
                filters.forEach { filterChip ->
                    filterChip.isChecked = viewModel.selectedYear == filterChip.tag
                }
                initFiltersByMonth(year)
            }
            chip.isChecked = year == viewModel.selectedYear
            filters.add(0, chip)
        }
        for (chip in filters) {
            filterByYear.addView(chip)
        }
    }

    /**
     * The all-months chip is added first so it is child 0; the twelve month chips follow it.
     */
    private fun initFiltersByMonths() {
        val toAll = layoutInflater.inflate(
            R.layout.chip_strategy_statistics_filter_month,
            null
        ) as Chip
        toAll.text = getString(R.string.graphs_period_all_months)
        toAll.setOnClickListener {
            toAll.isChecked = true
            viewModel.onSelectPeriod(viewModel.selectedYear)
        }
        filterByMonth.addView(toAll)
        toAll.isChecked = viewModel.selectedMonth == -1

        val filters = arrayListOf<Chip>()
        // Names come back zero-based, so index 0 becomes month 1; context!! throws if the fragment
        // is not attached.
        MonthNames.getDisplayAbbrevMonths(context!!)
            .forEachIndexed { index, name ->
                val month = index + 1
                val chip = layoutInflater.inflate(
                    R.layout.chip_strategy_statistics_filter_month,
                    null
                ) as Chip
                chip.text = name
                chip.tag = month
                chip.setOnClickListener {
                    chip.isChecked = true
                    viewModel.onSelectPeriod(viewModel.selectedYear, month)
                }
                chip.isChecked = month == viewModel.selectedMonth
                // Prepending reverses the order, so after the all-months chip the children run
                // December down to January: child 1 holds month 12 and child 12 holds month 1.
                filters.add(0, chip)
            }
        for (chip in filters) {
            filterByMonth.addView(chip)
        }
        initFiltersByMonth(viewModel.selectedYear)
    }

    /**
     * Relies on children 1 to 12 being month chips; because their order is reversed, each month is
     * read from the chip tag, not from the child index.
     */
    private fun initFiltersByMonth(year: Int) {
        for (month in 1..12) {
            // The loop index only walks the children, so for example child 1 yields the December
            // chip with tag 12.
            val chip = filterByMonth.getChildAt(month) as Chip
            val chipMonth = chip.tag as Int
            // The first matching branch wins: when minimumYear equals maximumYear it applies both
            // bounds. Example: year == maximumYear with maximumMonth 5 shows months 1 to 5
            // and hides the rest.
            val visible = when (year) {
                viewModel.maximumYear -> chipMonth <= viewModel.maximumMonth &&
                    (year != viewModel.minimumYear || chipMonth >= viewModel.minimumMonth)
                // For the earliest year alone, months before the minimum month are hidden, so a
                // minimum month of 3 hides January and February.
                viewModel.minimumYear -> chipMonth >= viewModel.minimumMonth
                else -> true
            }
            chip.setVisibleOrGone(visible)
            chip.isChecked = chipMonth == viewModel.selectedMonth
        }

        // the first child is the "all months" chip
        filterByMonth.getChildAt(0).run {
            val chip = (this as Chip)
            chip.isChecked = viewModel.selectedMonth == -1
        }
    }

    /**
     * Only scrolls when the view is the extended scroll view; otherwise nothing happens.
     */
    private fun scrollToTop() {
        (nestedScrollView as? NestedScrollViewExt)?.pageScroll(NestedScrollView.FOCUS_UP)
    }

    /**
     * Page entry that lets a parent tab layout host this fragment; each call to getPage builds a
     * new instance, and selecting the page does nothing extra.
     */
    open class StatisticsTab : FragmentTabs.FragmentPage<StrategyStatisticsFragment>() {
        override fun getTitle(context: Context) = context.getString(R.string.strategy_details_tab_statistics)
        override fun getPage(context: Context) = StrategyStatisticsFragment()
        override fun selectPage(page: StrategyStatisticsFragment) {
        }
    }

    /**
     * Inner so that selecting the page can call this fragment's onTabSelected.
     */
    private inner class ReturnPage : FragmentTabs.FragmentPage<ReturnContainerFragment>() {

        override fun getTitle(context: Context) = context.getString(R.string.graphs_profitability)
        override fun getPage(context: Context) = ReturnContainerFragment()
        override fun selectPage(page: ReturnContainerFragment) {
            onTabSelected(ChartTab.RETURN)
        }
    }

    private inner class DrawdownPage : FragmentTabs.FragmentPage<DrawdownFragment>() {

        override fun getTitle(context: Context) = context.getString(R.string.graphs_drawdown)
        override fun getPage(context: Context) = DrawdownFragment()
        /**
         * Selecting this page shows the year and month rows and requests drawdown data.
         */
        override fun selectPage(page: DrawdownFragment) {
            onTabSelected(ChartTab.DRAWDOWN)
        }
    }

    private inner class EquityPage : FragmentTabs.FragmentPage<EquityFragment>() {

        override fun getTitle(context: Context) = context.getString(R.string.graphs_equity)
        override fun getPage(context: Context) = EquityFragment()
        /**
         * Selecting this page shows the period row and requests equity data.
         */
        override fun selectPage(page: EquityFragment) {
            onTabSelected(ChartTab.EQUITY)
        }
    }
}
