/*
 * Equity chart screen that reuses the shared equity chart base with StAllocatorViewModel.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import com.miralio.investments.presentation.strategy.detail.statistics.common.fragments.BaseEquityFragment

class StAllocatorEquityFragment : BaseEquityFragment<StAllocatorViewModel>(StAllocatorViewModel::class)
