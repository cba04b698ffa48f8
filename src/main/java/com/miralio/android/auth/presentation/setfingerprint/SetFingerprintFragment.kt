/*
 * Shows the fingerprint-setup screen inside the auth flow and hands its two button clicks to the
 * presenter. In onAttach the host context is cast to a login listener, and the registration flag
 * from the arguments built by bundleArgs is passed to the presenter before the view exists. After
 * the parent layout's first pass, the two buttons slide up from the bottom. When the presenter
 * reports completion, the result goes to the listener, or the activity's back press runs if the
 * host is not a listener.
 */
package com.miralio.android.auth.presentation.setfingerprint

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.ToolbarTogglerFragment
import com.google.android.material.button.MaterialButton
import unnamed.AuthView
import unnamed.BackPressedHandler
import unnamed.ImageAnimator
import unnamed.AuthManager.LoginListener
import unnamed.AuthManager.LoginResult
import unnamed.PincodePresenter
import unnamed.ToolbarConfigurator
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Slide
import unnamed.setDebounceClickListener
import unnamed.visible

class SetFingerprintFragment : ToolbarTogglerFragment<AuthView, PincodePresenter>(showActivityToolbar = false),
    AuthView, BackPressedHandler {

    private var loginListener: LoginListener? = null

    /**
     * Lazy, so the arguments are first read in onAttach; the value is false when there are no
     * arguments or the key was never put.
     */
    private val isRegistration by lazy { arguments?.getBoolean(ARGUMENT_IS_REGISTRATION) ?: false }

    /**
     * Slides both buttons in from the bottom over 1000 ms each, and the skip button starts 300 ms
     * later so it trails the fingerprint button.
     */
    private fun animateButtons() {
        val transition = TransitionSet()

        val useFingerprintTransition = Slide(Gravity.BOTTOM)
        useFingerprintTransition.addTarget(requireView().findViewById<MaterialButton>(R.id.btnUseFingerprint))
        useFingerprintTransition.interpolator = DecelerateInterpolator()
        useFingerprintTransition.duration = 1000
        transition.addTransition(useFingerprintTransition)

        val skipTransition = Slide(Gravity.BOTTOM)
        skipTransition.addTarget(requireView().findViewById<MaterialButton>(R.id.btnSkipForNow))
        skipTransition.interpolator = DecelerateInterpolator()
        skipTransition.duration = 1000
        skipTransition.startDelay = 300

        transition.addTransition(skipTransition)

        // The delayed transition has to begin before the visibility changes below, so that the
        // change from hidden to visible is what gets animated.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.clParent), transition)

        requireView().findViewById<MaterialButton>(R.id.btnUseFingerprint).visible()
        requireView().findViewById<MaterialButton>(R.id.btnSkipForNow).visible()
    }

    override fun getLayoutResource() = R.layout.fragment_set_touch_id

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a safe cast that gives null when the host does not implement LoginListener, and
        // then both completion callbacks fall back to a back press.
        loginListener = context as? LoginListener
        presenter.isRegistration = isRegistration
    }

    override fun onAuthCompleted() {
        loginListener?.onAuthCompleted() ?: activity?.onBackPressed()
    }

    override fun onFragmentBackPressed(): Boolean {
        // Back is always consumed here, and what happens next is left to the presenter.
        presenter.onBackClicked()
        return true
    }

    override fun onRegistrationCompleted() {
        // Registration finishes with the PAYMENT_METHODS result instead of the plain completion
        // call.
        loginListener?.onAuthCompleted(LoginResult.PAYMENT_METHODS) ?: activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarConfigurator.defaultWithBack(requireView().findViewById<Toolbar>(R.id.toolbar), {
            activity?.onBackPressed()
        })
        ImageAnimator.animateImageScale(requireView().findViewById<ImageView>(R.id.ivStatus), true)

        requireView().findViewById<MaterialButton>(R.id.btnUseFingerprint).setDebounceClickListener {
            presenter.onUseFingerprintClick()
        }
        requireView().findViewById<MaterialButton>(R.id.btnSkipForNow).setDebounceClickListener {
            presenter.onSkipForNowClick()
        }
        // The animation waits for the first global layout, so the buttons are measured before they
        // slide in.
        requireView().findViewById<ConstraintLayout>(R.id.clParent).let { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Runs on the first layout pass only; skipped once the fragment's view is gone
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    this@SetFingerprintFragment.view?.findViewById<ConstraintLayout>(R.id.clParent)
                        ?: return

                    animateButtons()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val ARGUMENT_IS_REGISTRATION = "ARGUMENT_IS_REGISTRATION"

        /**
         * Builds the arguments that isRegistration reads back, so bundleArgs(true) makes
         * isRegistration true.
         */
        fun bundleArgs(isRegistration: Boolean) = Bundle().apply {
            putBoolean(ARGUMENT_IS_REGISTRATION, isRegistration)
        }
    }
}
