/*
 * Runs a feedback screen. Text typed into the field passes through a text watcher to
 * FeedbackViewModel, which then drives the send button's enabled state and keyboard hiding through
 * LiveData. The close icon and a back press both call onBackPressed on the view model, and the
 * send button calls onSendClick.
 */
package com.miralio.investments.presentation.investment.details.rate.feedback

import android.widget.ImageView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import unnamed.BackPressedHandler
import unnamed.CallbackTextWatcher
import unnamed.FeedbackViewModel
import unnamed.LiveDataObserver
import unnamed.hideKeyboard
import unnamed.setDebounceClickListener

class RateUsFeedbackFragment : MvvmFragment<FeedbackViewModel>(), BackPressedHandler {

    override fun getViewModelType(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Returns true, reporting the back press as handled once the view model has been told.
        return true
    }

    override fun bind(viewModel: FeedbackViewModel) {
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel.btnSendEnabledLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Boolean> {
            override fun onChanged(enabled: Boolean?) {
                // A null value disables the button rather than leaving it as it was.
                requireView().findViewById<MaterialButton>(R.id.btnSend).isEnabled = enabled ?: false
            }
        })
        viewModel.hideKeyboardLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Boolean> {
            override fun onChanged(hide: Boolean) {
                // Uses view? instead of requireView(), so an update that arrives with no view does
                // nothing instead of throwing.
                if (hide) view?.hideKeyboard()
            }
        })

        requireView().findViewById<TextInputEditText>(R.id.etFeedback).addTextChangedListener(CallbackTextWatcher(FeedbackInputHandler(viewModel)))
        requireView().findViewById<ImageView>(R.id.ivClose).setDebounceClickListener(FeedbackBackClickHandler(viewModel))
        requireView().findViewById<MaterialButton>(R.id.btnSend).setDebounceClickListener(FeedbackSendClickHandler(viewModel))
    }

    override fun getLayoutResource(): Int = R.layout.fragment_rate_us_feedback

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
