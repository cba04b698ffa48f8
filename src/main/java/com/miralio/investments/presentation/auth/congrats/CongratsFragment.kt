/*
 * Shows a congratulation screen whose image scales in once the activity is created. Both ways out,
 * the debounced Done button and a back press, go to the view model's onDone, so leaving follows
 * one path. Returning true from the back handler marks the press as consumed.
 */
package com.miralio.investments.presentation.auth.congrats

import android.os.Bundle
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_congrats.*
import unnamed.AppLockViewModel
import unnamed.BackPressedHandler
import unnamed.ImageAnimator
import unnamed.setDebounceClickListener

class CongratsFragment : MvvmFragment<AppLockViewModel>(), BackPressedHandler {

    override fun getLayoutResource() = R.layout.fragment_congrats

    override val screenName: String? = "congrats"

    override fun getViewModelType() = AppLockViewModel::class.java
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImageAnimator.animateImageScale(ivCongrats, true)
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onDone()
        return true
    }

    override fun bind(viewModel: AppLockViewModel) {
        btnDone.setDebounceClickListener { viewModel.onDone() }
    }
}
