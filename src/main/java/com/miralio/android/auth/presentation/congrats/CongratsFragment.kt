/*
 * Shows the closing screen of sign-in: the congratulations image fades in over one second, and the
 * Done button forwards to the presenter. The host context must implement
 * AuthManager.LoginListener, which is captured in onAttach. When the presenter calls
 * completeAuthAndNavigateToPayments, PAYMENT_METHODS is reported as the login result through that
 * listener.
 */
package com.miralio.android.auth.presentation.congrats

import android.content.Context
import android.os.Bundle
import android.view.View
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.ToolbarTogglerFragment
import kotlinx.android.synthetic.main.fragment_congrats.*
import unnamed.BackPressedHandler
import unnamed.CongratsView
import unnamed.CongratulationsPresenter
import androidx.transition.Fade
import unnamed.AuthManager
import unnamed.animateVisibility
import unnamed.setDebounceClickListener

class CongratsFragment : ToolbarTogglerFragment<CongratsView, CongratulationsPresenter>(false), CongratsView, BackPressedHandler {

    override fun getScreenName(): String = "congratulations"

    private lateinit var loginListener: AuthManager.LoginListener

    override fun getLayoutResource(): Int = R.layout.fragment_congrats

    /**
     * Relies on onAttach having run first, because reading the lateinit listener before then
     * throws.
     */
    override fun completeAuthAndNavigateToPayments() = loginListener.onAuthCompleted(AuthManager.LoginResult.PAYMENT_METHODS)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val target = ivCongrats
        val transition = Fade().apply {
            addTarget(ivCongrats)
            setDuration(1000)
        }

        target.animateVisibility(true, transition)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the listener fails here at attach time, not later at the first
        // completion call.
        loginListener = (context as? AuthManager.LoginListener) ?: throw IllegalStateException("$context must implement ${AuthManager.LoginListener::class.java.simpleName}")
    }

    /**
     * The method always returns true, so the host is told the press was handled, and the presenter
     * decides what follows.
     */
    override fun onFragmentBackPressed() = true.also { presenter.onBackPressed() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnDone.setDebounceClickListener {
            presenter.onDoneClicked()
        }
    }
}
