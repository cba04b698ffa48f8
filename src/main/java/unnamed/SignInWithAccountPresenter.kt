/*
 * Drives the registration branch's sign-in form through SignInWithAccountView. login validates
 * both fields, marking or clearing each one's error, and calls the login manager only when both
 * pass. On success the push token is sent in a separate subscription and the router moves to the
 * passcode screen. On failure the server's error type picks which field shows the error. Back and
 * register both return to the previous screen.
 */
package unnamed

import com.miralio.android.auth.R
import javax.inject.Inject

/**
 * login and its callbacks call view directly, so they assume a view is attached to this presenter
 * when they run.
 */
class SignInWithAccountPresenter @Inject constructor(
    private val loginManager: AuthManager,
    private val authRepository: AppLockRepository,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator2,
    private val router: Router
) : BasePresenter<SignInWithAccountView>() {

    init {
        Analytics.activateScreen("signin_form")
    }

    fun onBackPressed() {
        router.back()
    }

    fun onRegisterClick() {
        router.back()
    }

    fun login(
        email: String,
        password: String
    ) {
        // Both validators always run, so both fields can show their errors at once.
        var isValid = true

        emailValidator.isValid(email).let { result ->
            if (!result.valid) {
                // An invalid result is assumed to carry an error.
                view.showEmailError(result.error!!)
                isValid = false
            } else view.resetEmailError()
        }

        passwordValidator.isValid(password).let { result ->
            if (!result.valid) {
                view.showPasswordError(result.error!!)
                isValid = false
            } else view.resetPasswordError()
        }

        // For example, a bad e-mail with a good password shows the e-mail error, clears the
        // password error and sends no request.
        if (isValid) {
            view.showSignInInWaiting()

            // Each doOnComplete runs before completion passes downstream, so push registration
            // starts and the waiting state is hidden before the success callback navigates. The
            // waiting state is hidden on either outcome.
            loginManager.login(
                email = email,
                password = password
            )
                .ignoreElement()
                .doOnComplete {
                    // Push token registration runs only after login completes. Its failure is only
                    // logged and does not block navigation.
                    registerPushToken()
                }
                .doOnComplete { view.hideSignInInWaiting() }
                .doOnError { view.hideSignInInWaiting() }
                .applySchedulers()
                .attachToLifecycle(this)
                .subscribe(
                    {
                        router.navigateTo(R.id.action_sign_in_with_account_to_set_passcode)
                    },
                    { error ->
                        when {
                            // The server detail message goes under the email field. Without one,
                            // the generic wrong-password error is shown.
                            error is ApiErrorException && error.type == ApiErrorException.ErrorType.INVALID_ENTITY ->
                                error.detailErrorMessage
                                    ?.let(view::showEmailError)
                                    ?: view.showPasswordError(R.string.field_validation_password_wrong)

                            // Authentication failure shows the fixed wrong-password string,
                            // whatever the server sent.
                            error is ApiErrorException && error.type == ApiErrorException.ErrorType.AUTHENTICATION_FAILED ->
                                view.showPasswordError(R.string.field_validation_password_wrong)

                            else -> onOuterError(error)
                        }
                    }
                )
        }
    }

    /**
     * This subscribes on its own rather than joining the login chain, so login's completion does
     * not wait for it.
     */
    private fun registerPushToken() {
        authRepository.sendPushToken()
            .applySchedulers()
            .attachToLifecycle(this)
            .subscribe(
                { Logger.d(this, "registerPushToken success") },
                { error -> Logger.e(this, "registerPushToken error", error) }
            )

    }
}
