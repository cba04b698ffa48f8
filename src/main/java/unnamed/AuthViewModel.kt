/*
 * Keeps AppState.authUser in step with the session held by AuthManager, and restores, logs in and
 * refreshes that session. AuthLoginListener reacts to AuthManager events. On login it saves the
 * credentials to PassCodeStorage, marks the app lock as authorized, clears the old
 * shared-preferences credentials and updates the per-email registration counters before posting
 * AUTHORIZED. restore chains several steps: the app-lock check, copying the token and uuid,
 * recovering credentials, an optional re-login and an optional fetch of user details. Each new
 * restore disposes the previous chain. refreshToken logs in again with the stored credentials when
 * it has them and otherwise refreshes the token.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.Maybe

class AuthViewModel(
        val state: AppState,
        val appStateViewModel: PushDeepLinkViewModel,
        val userRepository: UserApi,
        val loginManager: AuthManager,
        val authManager: AuthFlow,
        val authRepository: AppLockRepository,
        val authStorageApi: PassCodeStorage
) : BaseViewModel(state.app) {

    /**
     * Holds the subscription of the latest restore chain so the next restore call can dispose it
     * before starting another.
     */
    private var restoreDisposable: Disposable? = null

    init {
        // AuthLoginListener is an inner class, so every login event it receives writes into this
        // view model's state.
        loginManager.addLoginListener(AuthLoginListener())
        // A logout (AppLockRepository.logoutNew) publishes UNAUTHORIZED once the back end has the
        // token revoked; the session is then forgotten before the device registers again.
        SessionStore.getAppLockStateLive().observeForever { if (it == AppLockState.UNAUTHORIZED) loginManager.logout() }
    }

    companion object {
        /**
         * Lets callers obtain the instance as AuthViewModel[factory].
         */
        operator fun get(viewModelFactory: ViewModelFactory9) = viewModelFactory.create(AuthViewModel::class.java)

        /**
         * Name of the shared-preferences file with the older "email" and "password" entries;
         * restore reads it as a fallback and a successful login clears it.
         */
        const val USER_CREDENTIALS = "user_credentials"
    }

    private inner class AuthLoginListener : AuthManager.LoginListener {

        override fun onLoggedIn(user: UserCredential) {
            // uuid and accessToken are this class's getters, read from loginManager.authUser at
            // call time rather than from the user argument.
            state.authUser.uid = uuid
            state.authUser.login = user.email
            state.authUser.password = user.password
            state.authUser.jwtToken = accessToken
            setUserProperties(user.email)

            // The steps run in order: save credentials, mark authorized, clear the old
            // preferences; the trailing block runs only after the whole chain completes.
            subscribeBy(authStorageApi.saveCredentials(user.email, user.password)
                    .andThen(authRepository.onAuthorized())
                    .doOnComplete { state.app.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE).edit().clear().apply() }) {
                val loginCounter = state.getLoginCounter(user.email)
                val isRegistered = state.isRegistered(user.email)

                // Example: the first login for an unknown email has isRegistered null and counter
                // 0, so the event fires, registered is set false and the counter becomes 1. The
                // next login has false and 1, so no event fires, the login date is set and the
                // counter becomes 2.
                if (isRegistered != true && loginCounter == 0) {
                    Analytics.event("login_without_registration")
                }

                when {
                    isRegistered == null -> state.setRegistered(user.email, false)
                    !isRegistered -> state.setLoginDate(user.email)
                }

                state.setLoginCounter(user.email, loginCounter + 1)
                authorizationLiveData.postValue(AuthorizationState.AUTHORIZED)
            }
        }

        override fun onLoggedOut() {
            // Assigns a new object, so any code still holding the previous state.authUser keeps
            // its old values.
            state.authUser = AuthUser()
        }

        override fun onRegistered(user: AuthorizedUser) {
            // Once the email is marked registered, later onLoggedIn calls skip both when-branches
            // and the analytics event.
            state.setRegistered(user.email, true)
            state.setLoginDate(user.email)
            setUserProperties(user.email)
        }
    }

    private fun logoutNew() {
        subscribeBy(authRepository.logoutNew()) {
            Logger.d(this, "logoutNew: logged out in auth viewmodel")
        }
    }

    /**
     * Only a SHA-256 hash of the email is posted, together with the current VPN flag.
     */
    fun setUserProperties(email: String) {
        val data = mapOf(
                UserProperty.VPN_CONNECTION.value to VpnDetector.isVPNConnected(),
                UserProperty.USER_HASH.value to Sha256Hasher.sha256(email))
        PushDeepLinkViewModel.postUserProperties(data)
    }

    /**
     * Null when AuthManager has no user or no token.
     */
    internal val accessToken: String?
        get() = loginManager.authUser?.token?.accessToken

    internal val uuid: String?
        get() = loginManager.authUser?.uuid

    internal fun login(authUserLiveData: MutableLiveData<AuthUser>) {
        val authUser = state.authUser

        // The token and uuid are copied from AuthFlow before the user fetch, so they are set even
        // if that fetch fails.
        authUser.jwtToken = authManager.getAccessToken()
        authUser.uid = authManager.getUuid()

        log("auth_view_model :: authUser: {}", authUser)

        // The two-argument subscribe runs on success and on error alike; on error the map is
        // skipped and authUser is posted without the fetched details.
        withDefaults(userRepository.getUser())
                .map { authUser.with(it) }
                .subscribe { _, _ ->
                    appStateViewModel.updateUser(authUser)
                    log("auth_view_model :: authUser 2: {}", authUser)
                    authUserLiveData.postValue(authUser)
                }
    }

    internal fun refreshToken(): Single<String> {
        val authUser = state.authUser

        // A full login is used when both login and password are stored; otherwise only a token
        // refresh is attempted.
        return withDefaults(if (authUser.login != null && authUser.password != null) {
            loginManager.login(authUser.login!!, authUser.password!!)
        } else {
            loginManager.refresh()
        }.doOnError {
            when (it) {
                is ApiErrorException -> logoutNew()
            }
        }.map {
            // The new access token is written back to state.authUser before it is emitted.
            state.authUser.jwtToken = it.token.accessToken
            it.token.accessToken
        })
    }

    internal fun restore(withUserDetails: Boolean): MutableLiveData<AuthUser> {
        val authUser = DefaultValueLiveData<AuthUser>()
        restoreDisposable?.dispose()

        val single = authRepository.getAppLockState(needCheckPin = true, launch = false)
                .flatMap {
                    log("auth_view_model :: check user state: {}", it)
                    // On UNAUTHORIZED the chain logs out first and then continues with a fresh
                    // AuthUser.
                    if ((it == AppLockState.UNAUTHORIZED)) {
                        authRepository.logoutNew(false).andThen(Single.just(AuthUser()))
                    } else {
                        Single.just(state.authUser)
                    }
                }
                .map {
                    log("auth_view_model :: restore access token and uid")
                    // Works on state.authUser itself, whatever the previous step emitted, copying
                    // in the current token and uuid from AuthManager.
                    state.authUser.apply {
                        jwtToken = accessToken
                        uid = uuid
                    }
                }
                .flatMap { auth ->
                    log("auth_view_model :: restore credentials")

                    // PassCodeStorage is tried first. The fallback callable returns null when
                    // either stored value is blank, which completes the Maybe empty, so toSingle
                    // hands on auth unchanged.
                    authStorageApi.getCredentials()
                            .switchIfEmpty(Maybe.fromCallable<Pair<String, String>> {
                                state.app.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE).run {
                                    val email = getString("email", null)
                                    val password = getString("password", null)

                                    log("auth_view_model :: restore credentials from old storage: [{}]", email)
                                    if (!email.isNullOrBlank() && !password.isNullOrBlank()) {
                                        email to password
                                    } else {
                                        null
                                    }
                                }
                            })
                            .map {
                                log("auth_view_model :: restored credentials [{}]", it.first)
                                auth.login = it.first
                                auth.password = it.second
                                auth
                            }.toSingle(auth)
                }
                .flatMap { user ->
                    val login = user.login
                    val password = user.password

                    // The login result itself is unused; after success the token and uuid are read
                    // again from AuthManager.
                    if (!user.isAuthorized && !login.isNullOrBlank() && !password.isNullOrBlank()) {
                        log("auth_view_model :: auth with credentials")
                        loginManager.login(login, password).map {
                            user.apply {
                                jwtToken = accessToken
                                uid = uuid
                            }
                        }
                    } else {
                        Single.just(user)
                    }
                }
                .flatMap {
                    // User details are fetched only on request, and only for an authorized user
                    // whose email is still blank.
                    if (withUserDetails && it.isAuthorized && it.email.isNullOrBlank()) {
                        log("auth_view_model :: update user info")
                        userRepository.getUser().map { user -> it.with(user) }
                    } else {
                        Single.just(it)
                    }
                }

        restoreDisposable = subscribeBy(single, {
            log("auth_view_model :: update user: isAuthorized={}", it.isAuthorized)
            appStateViewModel.updateUser(it)
            authUser.postValue(it)
        }, {
            log("auth_view_model :: error={}", it.message)
            appStateViewModel.updateUser(state.authUser)
            authUser.postValue(state.authUser)
        })

        // Returns at once; the value is posted when the chain finishes.
        return authUser
    }
}
