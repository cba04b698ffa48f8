package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.miralio.android.auth.R
import javax.inject.Inject

/**
 * Signs in with an existing account from the registration flow: both fields are checked first, a
 * valid pair is sent to the server, the push token follows a successful sign-in, and the flow goes
 * on to set the passcode. The server's field errors come back to the form.
 */
class SignInExistingAccountViewModel @Inject constructor(
    app: Application,
    private val loginManager: AuthManager,
    private val authRepository: AppLockRepository,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator2,
    private val router: Router,
) : BaseViewModel(app) {

    val emailValidationError = MutableLiveData<String>()
    val passwordValidationError = MutableLiveData<String?>()
    val wrongPasswordErrorLiveData = MutableLiveData<Boolean>()

    init {
        Analytics.activateScreen("signin_form")
    }

    override fun onBackPressed() {
        router.back()
    }

    fun onRegisterClick() {
        router.back()
    }

    fun login(email: String, password: String) {
        val emailResult = emailValidator.isValid(email)
        if (!emailResult.valid) emailValidationError.value = emailResult.error!!
        val passwordResult = passwordValidator.isValid(password)
        if (!passwordResult.valid) passwordValidationError.value = passwordResult.error
        if (!emailResult.valid || !passwordResult.valid) return

        subscribeBy(
            loginManager.login(email = email, password = password).ignoreElement(),
            {
                registerPushToken()
                router.navigateTo(R.id.action_sign_in_with_account_to_set_passcode)
            },
        ) { error ->
            when {
                error is ApiErrorException && error.type == ApiErrorException.ErrorType.INVALID_ENTITY ->
                    emailValidationError.value = error.detailErrorMessage
                error is ApiErrorException && error.type == ApiErrorException.ErrorType.AUTHENTICATION_FAILED ->
                    wrongPasswordErrorLiveData.value = true
                else -> defaultOnError(error)
            }
        }
    }

    private fun registerPushToken() {
        subscribeBy(authRepository.sendPushToken(), showProgress = false)
    }
}
