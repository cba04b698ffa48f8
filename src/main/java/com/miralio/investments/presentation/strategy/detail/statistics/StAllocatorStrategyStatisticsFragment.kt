/*
 * Statistics screen variant backed by StAllocatorViewModel. It plugs its own equity and return
 * chart fragments and description strings into StrategyStatisticsFragment. After the base class
 * handles a tab switch, it shows the more-details link and the trailing description on the return
 * tab and hides them on the equity tab. Taps on that link are passed to the view model.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment.StatisticsTab
import com.miralio.investments.presentation.strategy.detail.statistics.common.fragments.BaseEquityFragment
import com.miralio.investments.presentation.strategy.detail.statistics.common.fragments.BaseReturnChartFragment

import dagger.hilt.android.AndroidEntryPoint

import unnamed.gone
import unnamed.invisible
import unnamed.setDebounceClickListener
import unnamed.visible

@AndroidEntryPoint
class StAllocatorStrategyStatisticsFragment : StrategyStatisticsFragment() {
    override val viewModel: StAllocatorViewModel by viewModels()

    override val periodStartPosition = 66
    override val returnDescriptionRes: Int = R.string.graphs_profitability_about_return_start
    override val returnUpdateFrequencyRes: Int = R.string.graphs_profitability_return_frequency_hour_hint
    override val equityDescriptionRes: Int = R.string.graphs_equity_description

    override fun createEquityFragment(): BaseEquityFragment<*> = StAllocatorEquityFragment()

    override fun createReturnFragment(): BaseReturnChartFragment<*> = StAllocatorReturnChartFragment()

    override fun onTabSelected(type: StatisticsTab, withStats: Boolean) {
        // The base handling runs first, so the visibility set below is applied after whatever it
        // does.
        super.onTabSelected(type, withStats)
        // Tabs other than RETURN and EQUITY leave both views as they were.
        when (type) {
            StatisticsTab.RETURN -> {
                binding.linkMoreDetails.visible()
                binding.descriptionEnd.visible()
            }
            StatisticsTab.EQUITY -> {
                // The link is made invisible so it keeps its layout space, while the description
                // is gone and takes no space.
                binding.linkMoreDetails.invisible()
                binding.descriptionEnd.gone()
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forwards each tap on the more-details link to the view model.
        binding.linkMoreDetails.setDebounceClickListener {
            viewModel.onReturnMoreDetailsClicked()
        }
    }
}
