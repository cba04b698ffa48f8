/*
 * Hosts the support chat screens under a navigation graph and logs analytics events when it is
 * started and destroyed. bind passes this host to the view model. Back presses are routed through
 * the nav controller.
 */
package com.miralio.integration.zendesk.chat.main

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.miralio.integration.zendesk.R
import com.zopim.android.sdk.api.Chat
import com.zopim.android.sdk.prechat.ChatListener
import unnamed.Analytics
import unnamed.BaseSherpaFragment
import unnamed.ChatContainerViewModel
import unnamed.Logger
import androidx.navigation.NavController
import unnamed.findNavController

class ChatContainerActivity : BaseSherpaFragment<ChatContainerViewModel>(true), ChatListener {


    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, ChatContainerActivity::class.java))
            // The start event is logged right after the launch is requested, not when the screen
            // appears.
            Analytics.event("support_chat_was_started")
        }
    }

    override val layoutResource: Int = R.layout.activity_chat


    override val routerTag: String = "CHAT_ROUTER_TAG"

    override val viewModelType: Class<ChatContainerViewModel>
        get() = ChatContainerViewModel::class.java


    /**
     * The controller is looked up on first access, so the navHost view is searched for after the
     * layout exists rather than at construction.
     */
    override val navController: NavController by lazy { findNavController(R.id.navHost) }


    override fun onBackPressed() {
        val id = navController.currentDestination?.id
        // On the chat or intro destination, back closes the screen even if the back stack has
        // entries. Elsewhere it pops one step and closes only when there was nothing to pop.
        if (id == R.id.fragment_chat || id == R.id.fragment_intro || !navController.popBackStack()) {
            finish()
        }
    }


    override fun onChatEnded() {
        // These chat listener callbacks only log and change no state.
        Logger.log("ChatContainerActivity", "onChatEnded: ")
    }

    override fun onChatInitialized() {
        Logger.log("ChatContainerActivity", "onChatInitialized: ")
    }

    override fun onChatLoaded(chat: Chat?) {
        Logger.log("ChatContainerActivity", "onChatLoaded:")
    }

    override fun onDestroy() {
        Analytics.event("support_chat_was_closed")
        super.onDestroy()
    }

    override fun bind(viewModel: ChatContainerViewModel) {
        viewModel.bind(this)
    }
}
