/*
 * Shows a Zopim chat for the department stored in ChatData, where first is the label shown as the
 * language and second is the department name given to the SDK. Each bind ends the previous chat if
 * the language changed, then disconnects the SDK and clears its data source. It then rebinds
 * ChatService so the department can be set once the service connects, and puts a fresh
 * ZopimChatFragment in the container. The service connection is kept in a field so it can be
 * unbound before the next bind and in onDestroyView.
 */
package com.miralio.integration.zendesk.chat.chat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.miralio.integration.zendesk.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.zopim.android.sdk.api.ChatService
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.api.ZopimChatApi
import com.zopim.android.sdk.prechat.ZopimChatFragment
import unnamed.ChatData
import unnamed.ChatNavigationViewModel
import unnamed.ToolbarConfigurator
import unnamed.log
import unnamed.setHideKeyboardOnClickListener
import unnamed.setVisible

class ChatFragment : MvvmFragment<ChatNavigationViewModel>() {
    override fun getLayoutResource(): Int = R.layout.fragment_chat
    override fun getViewModelType() = ChatNavigationViewModel::class.java

    private var chatServiceConnection: ServiceConnection? = null

    /**
     * With a null department the chat fragment is created without a session config, so no
     * department is preset.
     */
    private fun showNew(department: Pair<String, String>?) {
        val zopimChatFragment = department?.let {
            log("start chat: {}", department)
            ZopimChatFragment.newInstance(
                ZopimChat.SessionConfig()
                    .department(it.second)
            )
        } ?: ZopimChatFragment()
        val transaction = childFragmentManager.beginTransaction().apply {
            // The replace call keeps one chat fragment in the container, so a repeated bind swaps
            // the old chat out.
            replace(
                R.id.chat_fragment_container,
                zopimChatFragment,
                ZopimChatFragment::class.java.name
            )
        }
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarConfigurator.defaultWithBack(
            requireView().findViewById<Toolbar>(R.id.toolbar), { activity?.onBackPressed() })
        requireView().findViewById<TextView>(R.id.tvLanguage).setHideKeyboardOnClickListener {
            viewModel.onLanguagesClick()
        }
    }

    override fun bind(viewModel: ChatNavigationViewModel) {
        val previousDepartment = ChatData.prevDepartment
        // With no current department, bind stops here: the language label is not set and no chat
        // is started.
        val department = ChatData.department ?: return

        requireView().findViewById<TextView>(R.id.tvLanguage).text = department.first
        requireView().findViewById<TextView>(R.id.tvLanguage).setVisible(true)

        // A different language means a different department, so the previous chat is ended
        if (previousDepartment?.first != department.first) {
            log("end chat: {}", previousDepartment)
            // A null previous department also ends the chat, because null differs from any label;
            // for example null versus "English" ends it, while "English" versus "English" keeps
            // it.
            ZopimChatApi.resume(requireActivity()).endChat()
        }

        // These run on every bind, even when the language is unchanged, so the SDK always starts
        // from a cleared state.
        ZopimChatApi.resume(activity).disconnect()
        ZopimChatApi.getDataSource().clear()

        // Unbinding first keeps a repeated bind from leaving an earlier connection registered.
        chatServiceConnection?.let { requireActivity().unbindService(it) }
        chatServiceConnection = null
        requireActivity().bindService(Intent(activity, ChatService::class.java),
            object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    // The department is set only when the connection arrives, which is
                    // asynchronous and can come after showNew has already run.
                    val service = (binder as ChatService.LocalBinder).service
                    service.setDepartment(department.second)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }

            }.also { chatServiceConnection = it }, Context.BIND_AUTO_CREATE)

        showNew(department)
    }

    override fun onDestroyView() {
        // Unbinding here, while the activity is still attached, pairs with the bindService call in
        // bind.
        chatServiceConnection?.let { requireActivity().unbindService(it) }
        chatServiceConnection = null
        super.onDestroyView()
    }
}
