/*
 * Return chart screen that reuses the shared return chart base with StAllocatorViewModel.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import com.miralio.investments.presentation.strategy.detail.statistics.common.fragments.BaseReturnChartFragment

class StAllocatorReturnChartFragment : BaseReturnChartFragment<StAllocatorViewModel>(StAllocatorViewModel::class)
