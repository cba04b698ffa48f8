/*
 * Signs in with an email and password: the email field is prefilled from the arguments and focus
 * goes to the password field. The sign-in button sends both field texts to the presenter, and the
 * register button sends a register click to it. Back from the toolbar and from the system back
 * handler both go to the presenter's onBackPressed. The presenter then calls back to set the
 * email, show or clear field errors and toggle the waiting state.
 */
package com.miralio.android.auth.presentation.registration.signinwithaccount

import android.os.Bundle
import android.view.View
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.ToolbarTogglerFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.BackPressedHandler
import unnamed.SignInWithAccountPresenter
import unnamed.SignInWithAccountView
import unnamed.ToolbarConfigurator
import unnamed.setDebounceClickListener

class SignInWithAccountFragment :
    ToolbarTogglerFragment<SignInWithAccountView, SignInWithAccountPresenter>(false),
    SignInWithAccountView,
    BackPressedHandler {

    private val registeredEmail: String? by lazy {
        // Null when the argument is absent; the email field then starts empty.
        arguments?.getString("ARGUMENT_EMAIL")
    }
    override fun getLayoutResource(): Int = R.layout.fragment_sign_in_with_account

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always returns true after handing the back press to the presenter.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBack(requireView().findViewById(R.id.toolbar), {
           presenter.onBackPressed()
        })

        requireView().findViewById<TextInputEditText>(R.id.etEmail).apply {
            setText(registeredEmail ?: "")
        }

        // Field texts are read at click time, so any edits made after prefill are sent as typed.
        requireView().findViewById<MaterialButton>(R.id.btnSignIn).setDebounceClickListener {
            presenter.login(
                requireView().findViewById<TextInputEditText>(R.id.etEmail).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString()
            )
        }

        requireView().findViewById<MaterialButton>(R.id.btnRegisterAnother).setDebounceClickListener {
            presenter.onRegisterClick()
        }

        // Focus goes to the password field because the email is usually already filled in.
        requireView().findViewById<TextInputEditText>(R.id.etPassword).requestFocus()
    }

    override fun resetEmailError() {
        // Setting the error to null clears the message shown on the layout.
        requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = null
    }

    override fun resetPasswordError() {
        requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = null
    }

    override fun setEmail(email: String) {
        requireView().findViewById<TextInputEditText>(R.id.etEmail).setText(email)
    }

    /**
     * Errors are set on the enclosing input layouts, not on the edit texts themselves.
     */
    override fun showEmailError(error: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = error
    }

    override fun showSignInInWaiting() {
        // Shows the base class waiting state with a sign-in message; hideSignInInWaiting clears it
        // through hideWaiting.
        showWaiting(R.string.auth_sign_in_view_sign_in_waiting_message)
    }

    override fun hideSignInInWaiting() {
        hideWaiting()
    }

    override fun showPasswordError(error: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = error
    }

    override fun showPasswordError(error: Int) {
        // This overload takes a string resource id and resolves it with getString.
        requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = getString(error)
    }

}
