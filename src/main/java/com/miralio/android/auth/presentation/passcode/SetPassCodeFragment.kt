/*
 * Drives the passcode setup screen. Key presses, Skip and back presses go to the presenter, and
 * the presenter calls back through the PassCodeView methods to switch between the set step and the
 * confirm step, show how many digits were entered, or flag a mismatch. The result goes to the host
 * activity through LoginListener. The host must implement it, or attach fails. The registration
 * flag comes from the arguments and is handed to the presenter in onAttach, before the keyboard is
 * wired up, so the presenter knows the mode before any input arrives.
 */
package com.miralio.android.auth.presentation.passcode

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.StringRes
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.ToolbarTogglerFragment
import com.miralio.presentation.view.PassKeyboardView
import kotlinx.android.synthetic.main.fragment_set_passcode.*
import unnamed.AuthManager
import unnamed.BackPressedHandler
import unnamed.PassCodeView
import unnamed.PasscodeSetupPresenter
import androidx.transition.Slide
import androidx.transition.TransitionManager
import unnamed.ToolbarConfigurator
import unnamed.animateVisibility
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone

class SetPassCodeFragment : ToolbarTogglerFragment<PassCodeView, PasscodeSetupPresenter>(false), PassCodeView, BackPressedHandler {

    /**
     * This is false when the fragment has no arguments or the key is missing. bundleArgs is what
     * sets it.
     */
    private val isRegistration: Boolean by lazy {
        arguments?.getBoolean(ARGUMENT_IS_REGISTRATION) ?: false
    }
    private lateinit var loginListener: AuthManager.LoginListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement LoginListener. Any other host makes attach throw, so the
        // completion callbacks below always have a listener.
        loginListener = context as? AuthManager.LoginListener
                ?: throw IllegalStateException("$context must implement ${AuthManager.LoginListener::class.java.simpleName}")
        presenter.isRegistration = isRegistration
    }

    override fun getLayoutResource() = R.layout.fragment_set_passcode

    override fun getScreenName() = "passcode_setting"

    /**
     * Returning true consumes the back press, so the host does not pop anything itself. The
     * presenter decides what back means here.
     */
    override fun onFragmentBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarConfigurator.defaultWithBack(toolbar, { presenter.onBackPressed() })
        // Title, indicator and keyboard fade in 300 ms after the view is created. The views are
        // null-checked because the view may be destroyed before the delay runs out.
        view.postDelayed({
            tvTitle?.animateVisibility(true)
            indicator?.animateVisibility(true)
            passKeyboard?.animateVisibility(true)
        }, 300)
        btnSkip.setDebounceClickListener { presenter.onSkipClicked() }
        passKeyboard.setKeyboardListener(object : PassKeyboardView.KeyboardListener {
            override fun onInput(code: String) {
                presenter.onInput(code)
            }
        })
    }

    override fun onAuthCompleted() {
        loginListener.onAuthCompleted()
    }

    override fun onRegistrationCompleted() {
        // Finishing registration sends the host the PAYMENT_METHODS result. A plain completion
        // uses the listener's default.
        loginListener.onAuthCompleted(AuthManager.LoginResult.PAYMENT_METHODS)
    }

    override fun onWrongPassConfirmation() {
        // Clearing the keyboard after showing the error makes the next try start from zero digits.
        indicator.onWrongCode()
        passKeyboard.reset()
    }


    override fun showInputLength(length: Int) {
        indicator.setSelectedCount(length)
    }

    override fun showPassCodeConfirmation() {
        animateBtnSkip(false)
        animateTitle(R.string.auth_set_passcode_label_reenter_passcode)
        // This reset passes true, unlike showSetPassCode. The keyboard is also cleared here, which
        // showSetPassCode does not do.
        indicator.reset(true)
        passKeyboard.reset()
    }

    override fun showSetPassCode() {
        animateBtnSkip(true)
        animateTitle(R.string.auth_set_passcode_label_set_passcode)
        indicator.reset()
    }

    private fun animateBtnSkip(show: Boolean) {
        val toolbar = toolbar
        // A 500 ms slide from the END edge applies only to btnSkip. It is started on the toolbar
        // so the visibility change below is animated.
        val slideTransition = Slide(Gravity.END).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
        }
        slideTransition.addTarget(btnSkip)
        // beginDelayedTransition has to run before the visibility change, or the change is not
        // captured and happens instantly.
        TransitionManager.beginDelayedTransition(toolbar, slideTransition)
        btnSkip.setVisibleOrGone(show)
    }

    private fun animateTitle(@StringRes titleRes: Int) {
        val parent = clParent
        val slideTransition = Slide().apply {
            setSlideEdge(Gravity.LEFT)
            duration = 500L
        }
        slideTransition.addTarget(tvTitle)
        // The title text is set after the transition begins, so the new label slides in from the
        // left.
        TransitionManager.beginDelayedTransition(parent, slideTransition)
        tvTitle.setText(titleRes)
    }


    companion object {

        const val ARGUMENT_IS_REGISTRATION = "ARGUMENT_IS_REGISTRATION"
        /**
         * Builds the arguments that isRegistration reads.
         */
        fun bundleArgs(isRegistration: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(ARGUMENT_IS_REGISTRATION, isRegistration)
            }
        }
    }

}
