/*
 * Collects a verification code and submits it through the view model. Each text change in the code
 * field is passed to the view model, which in turn drives the hint text, whether the verify button
 * is enabled, the field's error and the progress indicator. The keyboard is shown on resume and
 * hidden on pause, so it follows the screen's visibility.
 */
package com.miralio.investments.presentation.payments.verification

import android.os.Bundle
import android.view.View
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_verification.*
import unnamed.CallbackTextWatcher
import unnamed.ChatManager
import unnamed.LoadState2
import unnamed.ToolbarConfigurator
import unnamed.VerifyCodeViewModel
import unnamed.hideKeyboard
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.showKeyboard

class VerificationFragment : MvvmFragment<VerifyCodeViewModel>() {

    @Inject
    lateinit var chat: ChatManager

    override fun getViewModelType(): Class<VerifyCodeViewModel> = VerifyCodeViewModel::class.java

    override val screenName: String
        get() = "payment_verification"

    override fun getLayoutResource(): Int = R.layout.fragment_verification

    override fun viewModelHasActivityLevel(): Boolean = false

    override fun onPause() {
        super.onPause()
        etCode.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        etCode.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBackAndSupport(
            toolbar,
            { activity?.onBackPressed() },
            { chat.start(requireActivity()) }
        )

        btnVerify.setDebounceClickListener { viewModel.onVerifyClicked() }
        // Starts disabled so verify cannot be clicked before verifyEnable delivers its first
        // value.
        btnVerify.isEnabled = false
        // When getEditText returns null, no watcher is attached and the entered code never reaches
        // the view model.
        etCode.getEditText()?.addTextChangedListener(CallbackTextWatcher{
            viewModel.onCodeEntered(it)
        })
    }

    override fun bind(viewModel: VerifyCodeViewModel) {
        // A null title is ignored, leaving the previous hint in place.
        viewModel.verificationMethodTitle.observe(viewLifecycleOwner) { title ->
            title?.let { tvVerificationHint.setText(title) }
        }

        // A null value is ignored, so the button keeps its last state.
        viewModel.verifyEnable.observe(viewLifecycleOwner) { enable ->
            enable?.let { btnVerify.isEnabled = enable }
        }

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            // A null message is mapped to an empty string rather than passed on as null.
            etCode.error = it ?: ""
        }
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner) { loadState ->
            progress.setVisibleOrGone(loadState == LoadState2.LOADING)
        }
    }
}
