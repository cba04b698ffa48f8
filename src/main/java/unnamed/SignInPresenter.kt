/*
 * Drives the sign-in screen. It prefills the stored email when the view is attached and validates
 * email and password locally. Only when both pass does it call the auth manager's login. A
 * successful login fires push token registration and navigates to passcode setup. Failures become
 * field errors or go to the shared error handler.
 */
package unnamed

import com.miralio.android.auth.R
import javax.inject.Inject

class SignInPresenter @Inject constructor(
        private val loginManager: AuthManager,
        private val emailValidator: EmailValidator,
        private val passwordValidator: PasswordValidator2,
        private val authRepository: AppLockRepository,
        private val router: Router
) : BasePresenter<SignInView>() {

    override fun setView(view: SignInView) {
        super.setView(view)
        view.setEmail(loginManager.email.orEmpty())
    }

    private fun registerPushToken() {
        authRepository.sendPushToken().applySchedulers().attachToLifecycle(this).subscribe({
            Logger.d(this, "registerPushToken success")
        }, {
            Logger.e(this, "registerPushToken error", it)
        })
    }

    fun login(email: String, password: String) {
        var isEmailValid = true
        var isPasswordValid = true

        // Both validators always run, so the view can show errors for both fields at once instead
        // of stopping at the first invalid one.
        val emailValidationResult = emailValidator.isValid(email)
        if (emailValidationResult.valid) {
            view.resetEmailError()
        } else {
            view.showEmailError(emailValidationResult.error!!)
            isEmailValid = false
        }

        val passwordValidationResult = passwordValidator.isValid(password)
        if (passwordValidationResult.valid) {
            view.resetPasswordError()
        } else {
            view.showPasswordError(passwordValidationResult.error!!)
            isPasswordValid = false
        }

        if (isEmailValid && isPasswordValid) {
            // The waiting indicator is hidden on both the completion path and the error path,
            // before the subscriber runs.
            view.showSignInInWaiting()
            loginManager
                    .login(email, password)
                    .ignoreElement()
                    .doOnComplete { registerPushToken() }
                    .doOnComplete { view.hideSignInInWaiting() }
                    .doOnError { view.hideSignInInWaiting() }
                    .applySchedulers()
                    .attachToLifecycle(this)
                    .subscribe({
                        router.navigateTo(R.id.action_sign_in_to_set_passcode)
                    }, {
                        when (it) {
                            is ApiErrorException -> {
                                // An INVALID_ENTITY error with a non-blank detail message is shown
                                // on the email field. Any other API error, including
                                // INVALID_ENTITY without a message, shows the wrong-password text.
                                if (it.type == ApiErrorException.ErrorType.INVALID_ENTITY) {
                                    it.detailErrorMessage?.takeIf { message -> !message.isBlank() }?.let { message ->
                                        view.showEmailError(message)
                                        return@subscribe
                                    }
                                }
                                view.showPasswordError(R.string.field_validation_password_wrong)
                            }
                            else -> onOuterError(it)
                        }
                    })
        }
    }

    fun onRegisterClick() {
        router.navigateTo(R.id.action_sign_in_to_registration)
    }

    /**
     * After the router goes back or to the registration fragment, this always reports the back
     * press as consumed.
     */
    fun onBackPressed(): Boolean {
        router.backOrNavigateTo(R.id.fragment_registration)
        return true
    }
}
