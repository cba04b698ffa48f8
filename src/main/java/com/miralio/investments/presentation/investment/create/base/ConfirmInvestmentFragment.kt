/*
 * Base screen for confirming an investment, parameterised by its view model type. It wires the
 * back press, the toolbar navigation and the confirm and edit buttons to view model calls, and
 * puts the view model's LiveData text into the views.
 */
package com.miralio.investments.presentation.investment.create.base

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import com.miralio.presentation.mvvm.fragment.MvvmBindingFragment
import unnamed.BackPressHandler
import unnamed.ColorAttrUtils
import unnamed.ConfirmFundInvestmentBinding
import unnamed.ConfirmInvestmentViewModel
import unnamed.ViewClickUtils

abstract class ConfirmInvestmentFragment<VM : ConfirmInvestmentViewModel> :
    MvvmBindingFragment<VM, ConfirmFundInvestmentBinding>(), BackPressHandler {

    /**
     * Always returns true, so the press counts as handled here and the view model decides what
     * happens.
     */
    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun onStart() {
        super.onStart()
        // While started, the status bar gets the default background colour; onStop switches it to
        // the paper colour.
        requireActivity().window.statusBarColor =
            ColorAttrUtils.getColorAttr(this, R.attr.color_background_default)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor =
            ColorAttrUtils.getColorAttr(this, R.attr.color_background_paper)
    }

    override fun bind(viewModel: VM) {
        binding.toolbar.also {
            setupToolbar(it)
            it.setNavigationOnClickListener { viewModel.onBackPressed() }
        }

        ViewClickUtils.setDebounceClickListener(binding.confirmButton) {
            viewModel.onConfirmInvestment()
        }

        ViewClickUtils.setDebounceClickListener(binding.editButton) {
            viewModel.onEditAmount()
        }

        // Observers are tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.investDescriptionLive.observe(viewLifecycleOwner) {
            binding.tvInvestmentDescription.setText(it)
        }
        viewModel.confirmDescriptionLive.observe(viewLifecycleOwner) {
            binding.tvConfirmPrompt.setText(it)
        }
        viewModel.performanceFeeLive.observe(viewLifecycleOwner) {
            binding.tvPerformanceFee.setText(it.text)
            // Each fee value carries its own text size, applied in sp so it follows the user's
            // font scale.
            binding.tvPerformanceFee.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.sizeSp)
        }
        viewModel.amountTextLive.observe(viewLifecycleOwner) {
            binding.tvInvestmentAmount.setText(it)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): ConfirmFundInvestmentBinding {
        // Always passes false for attaching, so the attachToRoot and rootView arguments are not
        // used.
        return ConfirmFundInvestmentBinding.inflate(inflater, root, false)
    }

}
