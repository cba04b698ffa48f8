/*
 * Sign-in form that sends the typed email and password, and the register click, to the presenter.
 * The presenter then drives the screen through the view callbacks: it sets or clears field errors
 * on the input wrappers, fills in the email, and shows or hides a waiting message.
 */
package com.miralio.android.auth.presentation.signin

import android.os.Bundle
import android.view.View
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.ToolbarTogglerFragment
import kotlinx.android.synthetic.main.fragment_sign_in.*
import unnamed.BackPressedHandler
import unnamed.SignInPresenter
import unnamed.SignInView
import unnamed.setDebounceClickListener

class SignInFragment : ToolbarTogglerFragment<SignInView, SignInPresenter>(),
        SignInView, BackPressedHandler {

    override fun getLayoutResource(): Int = R.layout.fragment_sign_in

    override fun hideSignInInWaiting() {
        hideWaiting()
    }

    /**
     * The presenter's return value decides whether the back press is consumed.
     */
    override fun onFragmentBackPressed(): Boolean = presenter.onBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signInView.setDebounceClickListener {
            // Inside with, text refers to the password field, and null text becomes an empty
            // string, so login always gets two non-null strings.
            with(passwordView) {
                presenter.login(emailView.text?.toString().orEmpty(),
                        text?.toString().orEmpty())
            }
        }
        btnRegister.setDebounceClickListener {
            presenter.onRegisterClick()
        }
    }

    override fun resetEmailError() {
        // Setting the wrapper's error to null clears the message it shows.
        emailViewWrapper.error = null
    }

    override fun resetPasswordError() {
        passwordViewWrapper.error = null
    }

    override fun setEmail(email: String) {
        emailView.setText(email)
    }

    override fun showEmailError(error: String) {
        emailViewWrapper.error = error
    }

    override fun showPasswordError(error: String) {
        passwordViewWrapper.error = error
    }

    override fun showSignInInWaiting() {
        showWaiting(R.string.auth_sign_in_view_sign_in_waiting_message)
    }

    /**
     * This overload takes a string resource id and resolves it with getString before showing it.
     */
    override fun showPasswordError(error: Int) {
        passwordViewWrapper.error = getString(error)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
