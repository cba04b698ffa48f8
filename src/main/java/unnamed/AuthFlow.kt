/*
 * Runs sign-in for a FragmentActivity: it first restores any saved session, and if the restored
 * user is not authorized it opens the login screen and turns that screen's result into an
 * AuthResult. Every method fetches the AuthViewModel through the factory, so the loading flag and
 * tokens are read from the view model and no session state is kept in this class. The signed-in
 * user and the outcome reach the caller on separate channels: the user through a LiveData observed
 * on the activity, and the outcome through onAuthAction.
 */
package unnamed

import com.miralio.android.auth.presentation.login.LoginLaunchMode
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.miralio.android.auth.presentation.login.LoginActivity
import com.miralio.investments.R
import io.reactivex.Single

@Deprecated("Use IAuthRepository")
class AuthFlow(val viewModelFactory: ViewModelFactory9, private val router: Navigator2) {
    fun login(activity: FragmentActivity, registration: Boolean = false, callback: ((authUser: AuthUser) -> Unit) = {}, onAuthAction: ((result: AuthResult) -> Unit) = {}) {
        val viewModel = AuthViewModel[viewModelFactory]
        val authUserLiveData = DefaultValueLiveData<AuthUser>()
        // The callback runs only when a user is posted to this LiveData, either from the restored
        // session or from viewModel.login after a successful login screen.
        authUserLiveData.observe(activity, LiveDataObserver { authUser ->
            callback.invoke(authUser)
        })
        // Restores without user details, because this step only checks whether a session is
        // already authorized.
        restore(activity, false) { user ->
            if (user != null && user.isAuthorized) {
                authUserLiveData.postValue(user)
                onAuthAction(AuthResult.AUTHORIZED)
            } else {
                // Mode choice: a registration reached through a deep link gets
                // REGISTER_VIA_DEEP_LINK, any other registration gets REGISTER, and everything
                // else gets LOGIN, so the deep-link flag is ignored when registration is false.
                val mode = if (registration && SessionStore.navigatedViaDeepLink) {
                    LoginLaunchMode.REGISTER_VIA_DEEP_LINK
                } else if (registration) {
                    LoginLaunchMode.REGISTER
                } else {
                    LoginLaunchMode.LOGIN
                }
                val intent = LoginActivity.intent(activity, mode)
                activity.withResult(intent) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        // Posts the freshly logged-in user into authUserLiveData, which triggers
                        // the caller's callback.
                        viewModel.login(authUserLiveData)
                        // The login screen may ask for a follow-up step after a successful login
                        val result = data?.getSerializableExtra("EXTRA_AUTH_RESULT") as? AuthManager.LoginResult
                        if (result != null) {
                            when (result) {
                                AuthManager.LoginResult.KYC -> {
                                    // The outcome is reported only after the permission gate
                                    // answers, so onAuthAction runs later than navigation when
                                    // proceed is true.
                                    KycPermissionGate.withKycPermissionsAndGracePeriod(viewModelFactory, activity, *KycPermissionGate.permissionsForDepositAndStartCopy) { proceed ->
                                        if (proceed) {
                                            router.navigateTo(R.id.action_main_to_deposit_suggest)
                                        }
                                        onAuthAction(if (proceed) {
                                            AuthResult.KYC_PASSED
                                        } else {
                                            AuthResult.KYC_STARTED_NOT_PASSED
                                        })
                                    }
                                    // Returning here keeps the generic AUTHORIZED report below
                                    // from being sent a second time.
                                    return@withResult
                                }
                                AuthManager.LoginResult.PAYMENT_METHODS -> {
                                    // AUTHORIZED is reported before navigation, and the return
                                    // that follows keeps it from being reported twice.
                                    onAuthAction(AuthResult.AUTHORIZED)
                                    val args = PaymentsListModule.bundleArgs(PaymentMethod.OperationType.DEPOSIT)
                                    Logger.log(this, "BootScreenViewModel :: suggest deposit")
                                    router.navigateTo(R.id.action_main_to_deposit_suggest, args)
                                    return@withResult
                                }
                                else -> {
                                }
                            }
                        }
                        // Reached when the login screen returned no follow-up step or one that
                        // needs no special handling.
                        onAuthAction(AuthResult.AUTHORIZED)
                    } else {
                        // Any result code other than RESULT_OK, including a cancelled screen, is
                        // reported as FAILED.
                        onAuthAction(AuthResult.FAILED)
                    }
                }
            }
        }
    }

    fun restore(activity: FragmentActivity, withUserDetails: Boolean = true, callback: ((user: AuthUser?) -> Unit) = {}) {
        val viewModel = AuthViewModel[viewModelFactory]
        // LOADING is posted before the restore starts, and LOADED is posted on every emission the
        // observer receives, including a null user.
        viewModel.dataLoadingLiveData.postValue(LoadState2.LOADING)
        viewModel.restore(withUserDetails).observe(activity, LiveDataObserver { user ->
            viewModel.dataLoadingLiveData.postValue(LoadState2.LOADED)
            callback.invoke(user)
        })
    }

    fun refreshToken(): Single<String> = AuthViewModel[viewModelFactory].refreshToken()

    fun getUuid(): String? = AuthViewModel[viewModelFactory].uuid

    fun getAccessToken(): String? = AuthViewModel[viewModelFactory].accessToken

    enum class AuthResult {
        AUTHORIZED,
        FAILED,
        KYC_PASSED,
        KYC_STARTED_NOT_PASSED
    }
}
