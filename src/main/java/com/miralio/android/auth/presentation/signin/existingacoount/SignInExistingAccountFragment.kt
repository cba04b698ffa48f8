/*
 * Runs the sign-in screen for an existing account: it passes the typed email and password to the
 * view model and shows the view model's validation, wrong-password and loading state in the
 * fields. The email comes from the fragment arguments and is prefilled in bind, and focus then
 * moves to the password field. Text watchers clear a field's error as soon as the user edits it,
 * while observers bound to the view lifecycle set errors again. System back presses and the
 * toolbar back button both go to viewModel.onBackPressed.
 */
package com.miralio.android.auth.presentation.signin.existingacoount

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.MvvmToolbarTogglerFragment
import com.miralio.android.uikit.widgets.textfield.TextFieldView
import unnamed.ToolbarConfigurator
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackPressHandler
import unnamed.LoadState2 as LoadingState
import androidx.lifecycle.Observer
import unnamed.PasswordInputHelper
import unnamed.ScreenName
import unnamed.SignInExistingAccountBinding
import unnamed.SignInExistingAccountViewModel
import unnamed.setDebounceClickListener

@AndroidEntryPoint
internal class SignInExistingAccountFragment : MvvmToolbarTogglerFragment<
    SignInExistingAccountViewModel,
    SignInExistingAccountBinding,
    >(),
    BackPressHandler {

    override val viewModel: SignInExistingAccountViewModel by viewModels()

    override val screenName: String
        get() = ScreenName.SIGN_IN_WITH_ACCOUNT.tag

    /**
     * The activity toolbar is hidden because this screen sets up its own toolbar from the binding
     * in onViewCreated.
     */
    override val showActivityToolbar: Boolean = false

    /**
     * Read once, on first access. It is null when there are no arguments or the key is missing,
     * and bind then turns it into an empty email field.
     */
    private val registeredEmail by lazy { arguments?.getString("ARGUMENT_EMAIL") }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): SignInExistingAccountBinding {
        // Inflates without a parent, so root, attachToRoot and rootView are not used.
        return SignInExistingAccountBinding.inflate(inflater)
    }

    private fun resetEmailError() {
        binding.inputEmail.caption = null
        binding.inputEmail.state = TextFieldView.State.DEFAULT
    }

    private fun resetPasswordError() {
        binding.inputPassword.caption = null
        binding.inputPassword.state = TextFieldView.State.DEFAULT
    }

    private fun showEmailError(error: String) {
        binding.inputEmail.caption = error
        // A blank message still becomes the caption but sets the state to DEFAULT. For example, ""
        // gives an empty caption with no error styling.
        binding.inputEmail.state = if (error.isNotBlank()) TextFieldView.State.ERROR else TextFieldView.State.DEFAULT
    }

    /**
     * When error is true, validationError is shown, or the default wrong-password text if it is
     * null. When error is false, the caption and state are cleared.
     */
    private fun showPasswordError(error: Boolean, validationError: String? = null) {
        if (error) {
            binding.inputPassword.caption = validationError ?: getString(R.string.field_validation_password_wrong)
            binding.inputPassword.state = TextFieldView.State.ERROR
        } else {
            binding.inputPassword.caption = null
            binding.inputPassword.state = TextFieldView.State.DEFAULT
        }
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Returning true marks the press as handled, so the view model alone decides where back
        // navigation goes.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBack(binding.toolbar, { viewModel.onBackPressed() })
    }

    override fun bind(viewModel: SignInExistingAccountViewModel) {
        binding.inputEmail.editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The prefill runs before the watchers are added, so setting this text cannot trigger the
        // error reset.
        binding.inputEmail.text = registeredEmail.orEmpty()
        PasswordInputHelper.configurePasswordInput(binding.inputPassword)
        binding.inputEmail.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Resets only when an error is shown, so plain typing leaves the caption alone.
                if (binding.inputEmail.state == TextFieldView.State.ERROR) {
                    resetEmailError()
                }
            }
        })
        binding.inputPassword.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (binding.inputPassword.state == TextFieldView.State.ERROR) {
                    resetPasswordError()
                }
            }
        })
        // The fields are read when the click happens, so login always gets the current text.
        binding.btnSignInWithAccount.setDebounceClickListener {
            viewModel.login(
                email = binding.inputEmail.text.toString(),
                password = binding.inputPassword.text.toString()
            )
        }
        binding.btnRegisterAnother.setDebounceClickListener { viewModel.onRegisterClick() }
        binding.inputPassword.editText.requestFocus()

        viewModel.emailValidationError.observe(
            viewLifecycleOwner,
            Observer { showEmailError(it) }
        )
        // Every emission is treated as an error. A null message falls back to the default
        // wrong-password text.
        viewModel.passwordValidationError.observe(
            viewLifecycleOwner,
            Observer { showPasswordError(true, it) }
        )
        // True shows the default wrong-password caption and false clears the password error.
        viewModel.wrongPasswordErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { showPasswordError(it) }
        )
        viewModel.dataLoadingLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Only LOADING shows the overlay. Every other state hides it.
                if (it == LoadingState.LOADING) {
                    showLoading(loadingStringResId = R.string.auth_sign_in_view_sign_in_waiting_message)
                } else {
                    hideLoading()
                }
            }
        )
    }
}
