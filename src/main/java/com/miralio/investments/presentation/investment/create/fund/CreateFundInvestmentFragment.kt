/*
 * Drives the profit-share input on the fund investment creation screen. Typed text and switch
 * toggles go to the view model, and its live data come back as the hint styling and the enabled
 * state of the field. Each enabled-state emission attaches the switch listener and then applies
 * the state with setCheckedSilently.
 */
package com.miralio.investments.presentation.investment.create.fund

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CreateFundInvestmentViewModel
import unnamed.ScreenName
import unnamed.getColorAttr
import unnamed.onInput
import unnamed.showKeyboard

@AndroidEntryPoint
internal class CreateFundInvestmentFragment :
    Hilt_CreateFundInvestmentFragment<CreateFundInvestmentViewModel>() {

    override val viewModel: CreateFundInvestmentViewModel by viewModels()
    override val screenName get() = ScreenName.START_INVESTING

    override fun updateSettingsVisibility(isVisible: Boolean) {
        super.updateSettingsVisibility(isVisible)
        // The switch takes whatever visibility the base class applies to the settings.
        binding.profitDistributionSwitch.isVisible = isVisible
    }

    override fun bind(viewModel: CreateFundInvestmentViewModel) {
        super.bind(viewModel)

        binding.tilProfitDistribution.hint = getString(R.string.share_of_profit)

        binding.inputProfitDistribution.onInput {
            viewModel.onInputDistributeProfit(it)
        }
        binding.profitDistributionSwitch.apply {
            setOnHintClickListener(viewModel::showDistributeProfitHint)
        }
        viewModel.distributeProfitHintLive().observe(viewLifecycleOwner) {
            // One resolved colour is used for the stroke, the error text and the hint alike.
            val colorStateList = ColorStateList.valueOf(
                getColorAttr(it.colorAttr)
            )
            binding.tilProfitDistribution.boxStrokeErrorColor = colorStateList
            binding.tilProfitDistribution.setErrorTextColor(colorStateList)
            binding.tilProfitDistribution.setHintTextColor(colorStateList)
            // isError decides whether the text appears as an error or as helper text.
            if (it.isError) {
                binding.tilProfitDistribution.error = it.text
            } else {
                binding.tilProfitDistribution.helperText = it.text
            }
        }

        viewModel.distributeProfitEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.profitDistributionSwitch.setOnCheckedChangedListener(
                profitDistributionCheckedChangedListener
            )
            binding.profitDistributionSwitch.setCheckedSilently(isEnabled)
            binding.tilProfitDistribution.isVisible = isEnabled
            // When disabled, the hidden field is also emptied, so no share text stays in it.
            if (!isEnabled) {
                binding.inputProfitDistribution.text?.clear()
            }
        }
    }

    /**
     * A single property instance, so each emission attaches the same listener. Switching on also
     * opens the keyboard on the share input, while switching off only reports the change.
     */
    private val profitDistributionCheckedChangedListener: (isChecked: Boolean) -> Unit = {
        viewModel.onDistributeProfitSwitchChanged(it)
        if (it) {
            showKeyboard(binding.inputProfitDistribution)
        }
    }
}
