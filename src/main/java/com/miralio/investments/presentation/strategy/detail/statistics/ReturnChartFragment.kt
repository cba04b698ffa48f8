/*
 * Return chart screen that reuses the shared return chart base with StatisticsViewModel.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import com.miralio.investments.presentation.strategy.detail.statistics.common.fragments.BaseReturnChartFragment

class ReturnChartFragment : BaseReturnChartFragment<StatisticsViewModel>(StatisticsViewModel::class)
