/*
 * Holds chat config, analytics, a session-end navigator and a transfer message, plus mutable
 * session and payload slots; the layout context is kept weakly so the presenter does not keep it
 * alive.
 */
package unnamed

import android.content.Context
import com.salesforce.android.chat.ui.R
import java.lang.ref.WeakReference

open class ChatTransferPresenter(val context: Context, val config: ChatConfig, val analytics: ChatAdapter, private val navigator:SessionEndDialog) {

    var session: AgentInfo? = null
    var payload: Any? = null

    private val transferText = context.getString(R.string.chat_session_button_transfer_initiated)
    private var onComplete: () -> Unit = {}
    /**
     * Starts empty, so get() returns null until setContext is called.
     */
    private var contextRef = WeakReference<Context>(null)

    /* Stores the given context as a weak reference. */
    fun setContext(layoutContext: Context) {
        contextRef = WeakReference(layoutContext)
    }

}
