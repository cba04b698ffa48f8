/*
 * Hosts the lock-screen navigation and routes the outcomes of authentication. Completed auth goes
 * back or to main, an unauthorized result goes to sign-in in LOGIN mode, and back press asks to
 * confirm closing the app.
 */
package com.miralio.android.auth.presentation.lockscreen

import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.login.LoginLaunchMode
import com.miralio.android.auth.presentation.passcode.BaseSetPassCodeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import unnamed.AuthScreen
import unnamed.BackPressHandler
import unnamed.InnerRouter
import unnamed.LockFlowRouter
import unnamed.UnlockListener
import unnamed.finishAffinityOnBackPressConfirm

@AndroidEntryPoint
class LockNavigationFragment : Hilt_LockNavigationFragment(R.id.nav_host_fragment_lock), AuthScreen,
    BackPressHandler, UnlockListener {

    override fun getLayoutResource() = R.layout.fragment_navigation_lock

    override val isScreenTrackingSkipped: Boolean
        get() = true

    @Inject
    lateinit var lockFlowRouter: LockFlowRouter

    @Inject
    @Named
    lateinit var innerRouter: InnerRouter

    override val routerTag = "LOCK_ROUTER"

    override fun onAuthCompleted() {
        lockFlowRouter.navigateBackOrToMain()
    }

    override fun onFragmentBackPressed(): Boolean {
        requireActivity().finishAffinityOnBackPressConfirm()
        // Returning true marks the back press as consumed.
        return true
    }

    override fun onUnauthorized() {
        lockFlowRouter.navigateToSignIn(LoginLaunchMode.LOGIN)
    }

    override fun onUnlocked(showPinCodeMigration: Boolean, refreshToken: String?) {
        // Both conditions must hold; with a null or empty token the else branch runs even when
        // migration is requested.
        if (showPinCodeMigration && !refreshToken.isNullOrEmpty()) {
            innerRouter.navigateTo(
                R.id.global_action_set_pin_code,
                BaseSetPassCodeFragment.bundleArgs(refreshToken)
            )
        } else {
            // Forwards this fragment's own arguments to the router.
            lockFlowRouter.navigateBackOrToMain(arguments)
        }
    }

    companion object {
        const val KEY_BACK_ON_UNLOCK = "KEY_BACK_ON_UNLOCK"
        const val KEY_SET_BIOMETRY = "KEY_SET_BIOMETRY"
    }
}
