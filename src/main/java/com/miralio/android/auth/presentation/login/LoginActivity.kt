/*
 * Hosts the login navigation graph and listens to AuthManager from onCreate to onDestroy. The
 * first of the registered or logged-in events fixes lockState. When the activity finishes, that
 * state is published to SessionStore; with no event, the state comes from whether an authorized
 * user exists. Completed auth sets RESULT_OK with the LoginResult and finishes. A back press that
 * no fragment handles closes the whole task affinity. A keyboard toggle animates the toolbar logo
 * between its small and normal sizes.
 */
package com.miralio.android.auth.presentation.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miralio.android.auth.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import unnamed.ActivityToolbarHost
import unnamed.AppLockState
import unnamed.AuthManager
import unnamed.AuthorizedUser
import unnamed.BaseMvpActivity
import unnamed.ChatManager
import unnamed.LoginData
import unnamed.LoginPresenter
import unnamed.LoginView
import unnamed.SessionStore
import unnamed.ToolbarLogoAnimator
import unnamed.ToolbarConfigurator
import unnamed.addKeyboardToggleListener
import unnamed.setVisibleOrGone
import unnamed.showWrongCredentials

class LoginActivity : BaseMvpActivity<LoginView, LoginPresenter>(),
        LoginView,
        AuthManager.LoginListener,
        ActivityToolbarHost {

    @Inject lateinit var loginManager: AuthManager

    @Inject lateinit var chat: ChatManager

    /**
     * This is lazy because the fragment exists only after the layout is set. The cast throws if
     * navHostFragment is not a NavHostFragment.
     */
    override val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    override val routerTag = "AUTH_ROUTER"

    private var lockState: AppLockState? = null

    override fun getLayoutResource(): Int = R.layout.activity_login

    companion object {
        const val EXTRA_AUTH_RESULT = "EXTRA_AUTH_RESULT"

        /**
         * LoginData travels under EXTRA_SCREEN_DATA. REORDER_TO_FRONT brings a running instance
         * forward instead of stacking a new one.
         */
        fun intent(context: Context, loginLaunchMode: LoginLaunchMode): Intent = Intent(context, LoginActivity::class.java)
                .putExtra("EXTRA_SCREEN_DATA", LoginData(loginLaunchMode))
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so loginManager and chat are set before the base
        // class and the lines below use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        loginManager.addLoginListener(this)
        setupToolbar()
        addKeyboardToggleListener { shown ->
            findViewById<ImageView>(R.id.ivLogo).post {
                ToolbarLogoAnimator.showToolbarLogoTransition(
                        container = findViewById(R.id.clParent),
                        toolbar = findViewById(R.id.toolbar),
                        logo = findViewById(R.id.ivLogo),
                        small = shown
                )
            }
        }
    }

    override fun finish() {
        // A recorded lockState always wins. For example, REGISTERED stays even if authUser is set.
        // With no event, a null authUser gives UNAUTHORIZED and any other user gives AUTHORIZED.
        val state = lockState ?: when (loginManager.authUser) {
            null -> AppLockState.UNAUTHORIZED
            else -> AppLockState.AUTHORIZED
        }
        SessionStore.changeAppLockState(state)
        super.finish()
    }

    /**
     * This starts as RESULT_FIRST_USER and changes only in onAuthCompleted.
     */
    private var lastResultCode = Activity.RESULT_FIRST_USER

    override fun onAuthCompleted(loginResult: AuthManager.LoginResult) {
        log.debug("onAuthCompleted")
        lastResultCode = Activity.RESULT_OK
        // The result is set before finish, so the caller receives RESULT_OK with the LoginResult
        // extra.
        setResult(
                lastResultCode,
                Intent().putExtra(LoginActivity.EXTRA_AUTH_RESULT, loginResult)
        )
        finish()
    }

    override fun onBackPressed() {
        if (!fragmentBackPress()) {
            // finishAffinity closes this activity and the ones below it with the same affinity.
            finishAffinity()
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarConfigurator.defaultWithSupport(toolbar, onSupportAction = { chat.start(this) })
    }

    override fun showActivityToolbar(isToolbarVisible: Boolean) {
        findViewById<Toolbar>(R.id.toolbar).setVisibleOrGone(isToolbarVisible)
    }

    override fun showWrongCredentialsError(errorMessage: String?) {
        showWrongCredentials(this, errorMessage)
    }

    override fun onDestroy() {
        // This removes the listener added in onCreate, so the manager keeps no reference to a
        // destroyed activity.
        loginManager.removeLoginListener(this)
        super.onDestroy()
    }

    override fun onRegistered(authorizedUser: AuthorizedUser) {
        log.debug("onRegistered user:[$authorizedUser]")
        // The first event wins: onRegistered followed by onLoggedIn keeps REGISTERED.
        if (lockState == null) {
            lockState = AppLockState.REGISTERED
        }
    }

    override fun onFailedToLogin(e: Throwable) {
        log.debug("onFailedToLogin throwable:[$e]")
    }

    override fun onLoggedOut() {
        log.debug("onLoggedOut")
    }

    override fun onLoggedIn(user: AuthorizedUser) {
        log.debug("onLoggedIn user:[$user]")
        if (lockState == null) {
            lockState = AppLockState.AUTHORIZED
        }
    }
}
