/*
 * Hosts the app's navigation graph and routes each launch or later intent to the deep-link handler
 * and to the view model's intent LiveData. A back press is offered first to the nav host's top
 * child listener, then to navigateUp, and only then to the default handling. Binding also attaches
 * the connectivity fragment, initialises the injected scheduler with the launch intent and watches
 * the session's app-lock state to open the lock screen.
 */
package com.miralio.investments

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miralio.presentation.brick.InternetConnectionFragment
import javax.inject.Inject
import unnamed.PushDeepLinkViewModel
import unnamed.AuthViewModel
import unnamed.BackPressListener
import unnamed.BaseSherpaFragment
import unnamed.DeepLinkHandler
import unnamed.RetentionCampaignScheduler
import androidx.navigation.Navigation
import androidx.lifecycle.Observer
import com.miralio.android.auth.presentation.lockscreen.LockActivity
import unnamed.AppLockState
import unnamed.SessionStore

class AppContainer : BaseSherpaFragment<PushDeepLinkViewModel>(true) {

    @Inject lateinit var authViewModel: AuthViewModel
    @Inject lateinit var messagingManager: RetentionCampaignScheduler

    override val layoutResource = R.layout.activity_app
    override val viewModelType = PushDeepLinkViewModel::class.java
    override val routerTag = "APP_ROUTER_TAG"

    private val navHostId = R.id.navHost
    /**
     * Resolved lazily on first access, so the lookup runs once the layout holding navHostId is in
     * place rather than when the object is constructed.
     */
    override val navController by lazy { Navigation.findNavController(this, navHostId) }

    // Lets the top child fragment of the nav host consume the back press.
    private fun fragmentBackPress(): Boolean {
        getTopBackButtonListenerFragment(supportFragmentManager.findFragmentById(navHostId))?.let {
            it.onFragmentBackPressed()
            return true
        }
        return false
    }

    private fun getTopBackButtonListenerFragment(fragment: Fragment?): BackPressListener? {
        val childFragmentManager = fragment?.childFragmentManager
        // Only the last fragment in the nav host's child manager is checked, and only if it
        // implements BackPressListener; an empty list or any other fragment type gives null, so
        // the press falls through to navigateUp.
        val listenerFragment = childFragmentManager?.fragments?.lastOrNull() as? BackPressListener
        if (listenerFragment != null) {
            return listenerFragment
        }
        return null
    }

    /**
     * Back presses go first to the nav host's top child; the default back runs only when no child
     * listener exists and navController.navigateUp() returns false.
     */
    override fun onBackPressed() {
        if (fragmentBackPress()) return
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the launch intent is handled here; intents that arrive while the screen already
        // exists come through onNewIntent.
        DeepLinkHandler.handleNotificationIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        // Posting replaces the intent posted in bind, so observers of intentLiveData see the
        // latest one.
        viewModel.intentLiveData.postValue(intent)
        RetentionCampaignScheduler.notificationOpened(intent)
        DeepLinkHandler.handleNotificationIntent(intent)
        super.onNewIntent(intent)
    }

    override fun bind(viewModel: PushDeepLinkViewModel) {
        viewModel.intentLiveData.postValue(intent)
        InternetConnectionFragment.attach(this)
        messagingManager.init(intent)
        viewModel.onBind(this)
        // A foreground check that asks for the passcode (AppLockObserver) opens the lock screen over the app.
        SessionStore.getAppLockStateLive().observe(this, Observer {
            // Every PIN_REQUIRED emission starts a new LockActivity; other states are ignored, and
            // observation stops with this lifecycle owner.
            if (it == AppLockState.PIN_REQUIRED) startActivity(Intent(this, LockActivity::class.java))
        })
    }
}
