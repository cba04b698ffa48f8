/*
 * Builds a shared screen for entering an investment amount: each subclass supplies its view model,
 * and this base binds it to one inflated layout. bind() connects the amount widget and the three
 * buttons to view model actions. It then observes four LiveData streams that fill in the titles,
 * the buttons and the display state. The screen starts in a loading state with scrolling off, and
 * the settings stream switches between an expanded amount input and a collapsed input with a
 * scrollable settings area.
 */
package com.miralio.investments.presentation.investment.create.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.miralio.investments.R
import com.miralio.presentation.mvvm.fragment.MvvmBindingFragment
import unnamed.BackPressHandler
import unnamed.CreateFundInvestmentBinding
import unnamed.CreateInvestmentViewModel
import unnamed.InvestmentDisplayState
import unnamed.getColorAttr
import unnamed.setDebounceClickListener

abstract class CreateInvestmentFragment<VM : CreateInvestmentViewModel>
	: MvvmBindingFragment<VM, CreateFundInvestmentBinding>(), BackPressHandler {

	override fun onCreateViewBinding(
		inflater: LayoutInflater,
		root: ViewGroup?,
		attachToRoot: Boolean,
		rootView: View?
	): CreateFundInvestmentBinding {
		// Passes false so the fragment attaches the view itself; attachToRoot and rootView are
		// ignored.
		return CreateFundInvestmentBinding.inflate(inflater, root, false)
	}

	override fun bind(viewModel: VM) = with(binding) {
		setupToolbar(toolbar) { onFragmentBackPressed() }

		showLoading(true)
		coordinatorLayout.setScrollEnabled(false)

		investmentAmountWidget.setOnInputAction { viewModel.onInput(it) }
		investmentAmountWidget.setExpandClickListener { viewModel.onExpandInputAmountPressed() }
		investmentAmountWidget.setTopUpLinkClickListener { viewModel.onTopUpPressed() }
		investmentAmountWidget.setTransferClickListener { viewModel.onTransferPressed() }
		investmentAmountWidget.setTransferFeatureEnabled { viewModel.isTransferEnabled() }

		submitButton.setDebounceClickListener {
			binding.investmentAmountWidget.hideKeyboard()
			viewModel.onContinuePressed()
		}

		transferButton.setDebounceClickListener {
			binding.investmentAmountWidget.hideKeyboard()
			viewModel.onTransferPressed()
		}

		depositButton.setDebounceClickListener {
			binding.investmentAmountWidget.hideKeyboard()
			viewModel.onTopUpPressed()
		}

		viewModel.walletBalanceTextLive.observe(viewLifecycleOwner) {
			showLoading(false)
			binding.walletBalanceTitle.text = it
		}

		viewModel.investmentTitleTextLive.observe(viewLifecycleOwner) {
			binding.investToTitle.text = it
		}

		viewModel.displayStateLive.observe(viewLifecycleOwner) {
			// The stream must not emit null; the non-null assertion throws on it.
			applyDisplayState(it!!)
		}

		viewModel.inputSettingsStateLive.observe(viewLifecycleOwner) {
			if (it!!) collapseInputAmountAndShowSettings()
			else expandInputAmountAndHideSettings()
		}
	}

	override fun onFragmentBackPressed(): Boolean {
		binding.investmentAmountWidget.hideKeyboard()
		viewModel.onBackPressed()
		// Returning true marks the back press as handled, so the view model alone decides what
		// navigation follows.
		return true
	}

	override fun onStart() {
		super.onStart()
		// The status bar takes the default background colour only while the fragment is started,
		// and onStop sets it to the paper colour.
		requireActivity().window.statusBarColor = getColorAttr(R.attr.color_background_default)
	}

	override fun onStop() {
		super.onStop()
		requireActivity().window.statusBarColor = getColorAttr(R.attr.color_background_paper)
	}

	private fun applyDisplayState(investmentDisplayState: InvestmentDisplayState) = with(binding) {
		investmentAmountWidget.bindTo(investmentDisplayState)
		submitButton.text = investmentDisplayState.actionButtonText
		actionDescription.isVisible = investmentDisplayState.bottomDescription != null
		actionDescription.text = investmentDisplayState.bottomDescription
		// For example, if a description is present and transfer is enabled, the transfer and
		// deposit pair replaces the submit button; if either is missing, only submit shows.
		if (investmentDisplayState.bottomDescription != null && viewModel.isTransferEnabled()) {
			transferDepositContainer.isVisible = true
			submitButton.isVisible = false
		} else {
			transferDepositContainer.isVisible = false
			submitButton.isVisible = true
		}
	}

	private fun collapseInputAmountAndShowSettings() = with(binding) {
		investmentAmountWidget.collapse()
		walletBalanceTitle.isVisible = false
		investToTitle.isVisible = false
		updateSettingsVisibility(true)
	}

	private fun expandInputAmountAndHideSettings() = with(binding) {
		investmentAmountWidget.hideKeyboard()
		appBar.setExpanded(true)
		walletBalanceTitle.isVisible = true
		investToTitle.isVisible = true
		investmentAmountWidget.expand()
		// Sends the widget's current amount again as if it had just been typed, so the view model
		// sees the value after expanding.
		viewModel.onInput(investmentAmountWidget.getInputAmount())
		updateSettingsVisibility(false)
	}

	/**
	 * Open for subclasses; isInvisible keeps the container's layout space while it is hidden.
	 */
	open fun updateSettingsVisibility(isVisible: Boolean) = with(binding) {
		nestedScrollContainer.isInvisible = !isVisible
		coordinatorLayout.setScrollEnabled(isVisible)
	}

	private fun showLoading(isLoading: Boolean) = with(binding) {
		shimmersGroup.isVisible = isLoading
		contentGroup.isVisible = !isLoading
		// applyDisplayState also sets the submit button's visibility, so whichever of the two runs
		// last decides it.
		submitButton.isVisible = !isLoading
	}
}
