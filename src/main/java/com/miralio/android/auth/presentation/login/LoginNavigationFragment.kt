/*
 * Hosts the login flow's nested navigation and owns the toolbar that its screens share.
 * setupNavigation starts the view model from the fragment arguments and binds the logo, parent
 * layout and toolbar views. It then makes a toolbar click open the help centre in a WebActivity,
 * and makes keyboard show and hide animate the logo. A back press is handed to ExitHelper rather
 * than popping the navigation stack. The auth callback is forwarded to the view model, and the
 * unauthorized and unlock callbacks only log.
 */
package com.miralio.android.auth.presentation.login

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.miralio.android.auth.R
import com.miralio.design.ToolbarConfigurator
import com.miralio.presentation.misc.WebActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AuthScreen
import unnamed.BackPressHandler
import unnamed.ExitHelper
import unnamed.KeyboardVisibilityObserver
import unnamed.Logger
import unnamed.LoginNavigationViewModel
import unnamed.ScreenName
import unnamed.ToolbarHost
import unnamed.ToolbarLogoAnimator
import unnamed.UnlockListener
import unnamed.launchWhenResumed
import unnamed.setVisibleOrGone

@AndroidEntryPoint
internal class LoginNavigationFragment : NavigationFragment(R.id.nav_host_fragment_login), ToolbarHost, AuthScreen,
    BackPressHandler, UnlockListener {

    private val loginViewModel: LoginNavigationViewModel by viewModels()
    private val log = Logger.get(this)

    override val routerTag = "AUTH_ROUTER"
    override val layoutResource: Int
        get() = R.layout.fragment_navigation_login

    private lateinit var ivLogo: ImageView
    private lateinit var clParent: ConstraintLayout
    private lateinit var toolbar: Toolbar

    override fun onAuthCompleted() {
        loginViewModel.onAuthCompleted()
    }

    /**
     * Returning true marks the press as handled, so default back navigation never runs for this
     * host.
     */
    override fun onFragmentBackPressed(): Boolean {
        ExitHelper.finishAffinityOnBackPressConfirm(requireActivity())
        return true
    }

    override fun onUnauthorized() {
        log.debug("onUnauthorized")
    }

    override fun onUnlocked(showPinCodeMigration: Boolean, refreshToken: String?) {
        log.debug("unlock by biometry SUCCESS")
    }

    override fun setupNavigation() {
        super.setupNavigation()
        loginViewModel.initialize(arguments)
        // The views must be bound before setupToolbar and the keyboard callback read these
        // lateinit fields, or an UninitializedPropertyAccessException is thrown. requireView also
        // needs the fragment's view to exist at this point.
        findViews()
        setupToolbar()

        val mainView = requireActivity().findViewById<View>(android.R.id.content)
        KeyboardVisibilityObserver(mainView) { isShown ->
            launchWhenResumed {
                ToolbarLogoAnimator.showToolbarLogoTransition(clParent, toolbar, ivLogo, isShown)
            }
        }
    }

    override fun showActivityToolbar(show: Boolean) {
        toolbar.setVisibleOrGone(show)
    }

    override fun isScreenTrackingSkipped(): Boolean = true

    private fun findViews() {
        ivLogo = requireView().findViewById(R.id.ivLogo)
        clParent = requireView().findViewById(R.id.clParent)
        toolbar = requireView().findViewById(R.id.toolbar)
    }

    private fun setupToolbar() {
        ToolbarConfigurator.defaultWithSupport(toolbar, {
            // The click is reported to the view model before the help-centre screen is launched.
            loginViewModel.onToolbarClicked()
            startActivity(
                WebActivity.getCallingIntent(
                    context = requireContext(),
                    title = getString(R.string.auth_help_center_title),
                    url = loginViewModel.getHelpCentreMainUrl(),
                    screenName = ScreenName.HELP_CENTER
                )
            )
        })
    }

    companion object {

        const val EXTRA_SCREEN_DATA = "LoginLaunchMode"
    }
}
