/*
 * Runs the PIN lock screen. Taps on the keypad, the forgot-code button and the fingerprint button
 * go from the keyboard listener to the presenter. The presenter answers through the PinView
 * callbacks, which update the dot indicator, clear input after a wrong code, show or hide the
 * fingerprint button, or open the fingerprint dialog. The unlock and unauthorized results reach
 * the activity only when it implements AuthListener; otherwise they are dropped. The view
 * callbacks use view!!, so they must run between onViewCreated and onDestroyView.
 */
package com.miralio.android.auth.presentation.lockscreen.pinlock

import android.os.Bundle
import android.view.View
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.BaseFragment
import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment
import com.miralio.presentation.view.PassKeyboardView
import kotlinx.android.synthetic.main.fragment_pin_lock.view.*
import unnamed.AuthListener
import unnamed.BackPressedHandler
import unnamed.PassCodeViewModel
import unnamed.PinView

class PinLockFragment : BaseFragment<PinView, PassCodeViewModel>(), PinView, BackPressedHandler {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_pin_lock
    }

    override fun showTouchIdScreen() {
        // The dialog is shown on the activity's fragment manager with no tag, so it is not a child
        // of this fragment.
        FingerprintDialogFragment().show(requireActivity().supportFragmentManager, null)
    }

    override fun setTouchIdBtnVisibility(visible: Boolean) {
        view!!.passKeyboard.setButtonTouchIdVisible(visible)
    }

    override fun showInputLength(length: Int) {
        view!!.indicator.setSelectedCount(length)
    }

    override fun onWrongCode() {
        // The keyboard clears its entered digits first, and then the indicator shows the failure.
        view!!.passKeyboard.reset()
        view!!.indicator.onWrongCode()
    }

    override fun onPinOk() {
        (activity as? AuthListener)?.onUnlocked()
    }

    override fun onUnauthorized() {
        (activity as? AuthListener)?.onUnauthorized()
    }

    override fun getScreenName() = "passcode_login"
    /**
     * Returning false means this fragment never consumes the back press, so the caller handles it.
     */
    override fun onFragmentBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().passKeyboard.setButtonForgotVisible(true)
        requireView().passKeyboard.setKeyboardListener(object : PassKeyboardView.KeyboardListener {
            // The keyboard's whole code string is passed on unchanged, and the presenter decides
            // its length and validity.
            override fun onInput(code: String) {
                presenter.onInput(code)
            }

            override fun onForgotClicked() {
                presenter.onForgotClicked()
            }

            override fun onTouchIdClick() {
                presenter.onTouchIdClicked()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
