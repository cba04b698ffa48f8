/*
 * Shows a choice to fill in personal details now or later. Both buttons only forward to the
 * presenter, which answers through PersonalInfoView. It either completes auth with the KYC result
 * or completes it with the listener's default. The host activity must implement LoginListener, or
 * attach throws.
 */
package com.miralio.android.auth.presentation.personalinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.ToolbarTogglerFragment
import kotlinx.android.synthetic.main.fragment_personal_info.*
import unnamed.AuthManager
import unnamed.BackPressedHandler
import unnamed.ImageAnimator
import unnamed.PersonalInfoPresenter
import unnamed.PersonalInfoView
import unnamed.setDebounceClickListener

class PersonalInfoFragment : ToolbarTogglerFragment<PersonalInfoView, PersonalInfoPresenter>(false), PersonalInfoView, BackPressedHandler {
    private lateinit var loginListener: AuthManager.LoginListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails fast at attach, so later callbacks never run without a listener.
        loginListener =
                context as? AuthManager.LoginListener
                        ?: throw IllegalStateException("$context must implement ${AuthManager.LoginListener::class.java.simpleName}")
    }

    override fun getLayoutResource() = R.layout.fragment_personal_info

    override fun getScreenName() = "kyc_suggest"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnNotNow.setDebounceClickListener { presenter.onNotNowClicked() }
        btnFillIn.setDebounceClickListener { presenter.onFillInClicked() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The image scale animation starts once the activity exists, after the view is set up.
        ImageAnimator.animateImageScale(iv, true)
    }

    override fun completeAndNavigateToKyc() {
        // The KYC result tells the host to continue into KYC after auth finishes.
        loginListener.onAuthCompleted(AuthManager.LoginResult.KYC)
    }

    override fun onFragmentBackPressed(): Boolean {
        // The back press is consumed here and left to the presenter.
        presenter.onBackPressed()
        return true
    }

    override fun onAuthCompleted() {
        loginListener.onAuthCompleted()
    }

}
