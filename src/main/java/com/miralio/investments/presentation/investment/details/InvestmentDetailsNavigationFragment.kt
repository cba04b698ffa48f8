/*
 * Hosts the investment details navigation in the nav host view whose id is passed to the generated
 * Hilt base, under a fixed router tag, with screen tracking skipped.
 */
package com.miralio.investments.presentation.investment.details

import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InvestmentDetailsNavigationFragment : Hilt_InvestmentDetailsNavigationFragment(R.id.nav_host_fragment_investment_details) {
    override val routerTag: String = "INVESTMENT_DETAILS_ROUTER_TAG"
    override val layoutResource: Int
        get() = R.layout.fragment_navigation_investment_details

    override val isScreenTrackingSkipped: Boolean
        get() = true
}
