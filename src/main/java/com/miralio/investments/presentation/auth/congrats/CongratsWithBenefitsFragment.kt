/*
 * Shows a congratulation screen with follow-up offers, and its image scales in after the activity
 * is created. The debounced deposit button and the strategies link each call their own handler on
 * the view model. A back press is consumed and handled the same way as declining.
 */
package com.miralio.investments.presentation.auth.congrats

import android.os.Bundle
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_auth_congrats_with_benefits.*
import unnamed.BackPressedHandler
import unnamed.CongratsViewModel
import unnamed.ImageAnimator
import unnamed.setDebounceClickListener

class CongratsWithBenefitsFragment : MvvmFragment<CongratsViewModel>(), BackPressedHandler {

    override fun getLayoutResource() = R.layout.fragment_auth_congrats_with_benefits

    override val screenName: String? = "congrats_with_benefits"

    override fun getViewModelType() = CongratsViewModel::class.java
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImageAnimator.animateImageScale(ivCongrats, true)
    }

    /**
     * Back is treated as the not-now choice. Because the method returns true, the view model
     * decides where the user goes next.
     */
    override fun onFragmentBackPressed(): Boolean {
        viewModel.onNotNowClicked()
        return true
    }

    override fun bind(viewModel: CongratsViewModel) {
        btnMakeDeposit.setDebounceClickListener { viewModel.onMakeDepositClick() }

        goToStrategies.setDebounceClickListener { viewModel.onGoToAllStrategiesClicked() }
    }
}
