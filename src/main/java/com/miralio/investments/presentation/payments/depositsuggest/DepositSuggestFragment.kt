/*
 * Shows the deposit suggestion screen, scaling its image in once the activity exists and handing
 * every user choice to DepositSuggestViewModel. The three buttons each forward to one view model
 * method through debounced listeners. A back press is routed to the same handler as the "not now"
 * button, so both ways of leaving behave alike.
 */
package com.miralio.investments.presentation.payments.depositsuggest

import android.os.Bundle
import android.widget.ImageView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import unnamed.BackPressedHandler
import unnamed.DepositSuggestViewModel
import unnamed.ImageAnimator
import unnamed.setDebounceClickListener

class DepositSuggestFragment : MvvmFragment<DepositSuggestViewModel>(), BackPressedHandler {

    override fun getViewModelType(): Class<DepositSuggestViewModel> = DepositSuggestViewModel::class.java
    override fun getLayoutResource(): Int = R.layout.fragment_deposit_suggest

    public override val screenName: String = "deposit_suggest"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val iv = requireView().findViewById<ImageView>(R.id.iv)
        // The animation starts here rather than in bind, after requireView() is guaranteed to
        // return the inflated layout.
        ImageAnimator.animateImageScale(iv, true)
    }

    /**
     * The view model result is discarded and true is returned, so every back press counts as
     * handled by this fragment.
     */
    override fun onFragmentBackPressed() = viewModel.onNotNowClicked().let { true }

    override fun bind(viewModel: DepositSuggestViewModel) {
        requireView().findViewById<MaterialButton>(R.id.btnNotNow).setDebounceClickListener {
            viewModel.onNotNowClicked()
        }
        requireView().findViewById<MaterialButton>(R.id.btnMakeDeposit).setDebounceClickListener {
            viewModel.onMakeDepositClick()
        }
        requireView().findViewById<MaterialButton>(R.id.goToStrategies).setDebounceClickListener {
            viewModel.onGoToAllStrategiesClicked()
        }
    }
}
