/*
 * Shows the profit-distribution summary on the fund investment confirmation screen. After the base
 * binding runs, it observes distributeProfitLive, and each emission reveals the group and applies
 * the emitted text at the emitted size in scale-independent pixels.
 */
package com.miralio.investments.presentation.investment.create.fund

import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ConfirmFundInvestmentViewModel
import unnamed.ScreenName

@AndroidEntryPoint
internal class ConfirmFundInvestmentFragment :
    Hilt_ConfirmFundInvestmentFragment<ConfirmFundInvestmentViewModel>() {

    override val viewModel: ConfirmFundInvestmentViewModel by viewModels()
    override val screenName get() = ScreenName.START_INVESTING

    override fun bind(viewModel: ConfirmFundInvestmentViewModel) {
        super.bind(viewModel)

        viewModel.distributeProfitLive.observe(viewLifecycleOwner) {
            // Nothing here hides the group again, so after the first emission it stays visible.
            binding.profitDistributionGroup.isVisible = true
            binding.tvProfitDistribution.text = it.text
            binding.tvProfitDistribution.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.sizeSp)
        }
    }
}
