/*
 * Hosts the strategy detail navigation graph as a Hilt-injected fragment. It supplies the base
 * navigation fragment with its nav host id, layout and router tag, turns off top inset padding and
 * skips screen tracking.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.main

import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StrategyDetailNavigationFragment : BaseNavigationFragment(
    navHostFragmentId = R.id.nav_host_fragment_strategy_detail
) {

    override val layoutResource: Int
        get() = R.layout.fragment_navigation_strategy_detail

    override val routerTag: String
        get() = "STRATEGY_DETAIL_ROUTER_TAG"

    override val addTopInsetPadding: Boolean
        get() = false

    override val isScreenTrackingSkipped: Boolean
        get() = true
}
