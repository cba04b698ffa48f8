/*
 * Drives a fullscreen chat status view from session events. On construction it subscribes to the
 * session's listener sets and launches the chat feed screen. Each state change is stored and then
 * rendered through show(), which picks a layout and visibility from the current state. Queue
 * position and wait time are cached in fields so a later show() can redraw them. Ending, closing,
 * dismissal or reaching Connected detaches the controller through release().
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.salesforce.android.chat.ui.R
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity

open class ChatFullscreenController(
    private val chatCore: ChatSession4,
    private val activityProvider: ActivityProvider,
    private val queueDisplayMode: ResponseState,
    private val themeId: Int,
    private val styleId: Int
) : ChatSessionListener, SessionStateListener, ValueListener {

    private var fullscreenView: ChatFullscreenView? = null
    /**
     * Starts as Ready, but the init block moves it to Initializing once the chat screen is
     * launched; show() branches on it through getState().
     */
    private var state: ConnectionState = ConnectionState.Ready
    /**
     * -1 means no queue update has arrived yet, and show() skips queue details while it holds that
     * value.
     */
    private var queuePosition = -1
    private var estimatedWaitTime = -1
    private var activityRef: WeakRef<Activity>? = WeakRef.EMPTY

    init {
        chatCore.listeners.sessionListeners.add(this)
        chatCore.stateListeners.sessionStateListeners.add(this)
        val applicationContext = chatCore.context
        val chatIntent: Intent = chatCore.intentFactory.create(applicationContext, ChatFeedActivity::class.java)
        // The launch uses the session's context rather than an activity, and a non-activity
        // context can only start an activity with this flag.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(chatIntent)
        state = ConnectionState.Initializing
    }

    fun release() {
        chatCore.removeSessionListener(this)
        chatCore.stateListeners.sessionStateListeners.remove(this)
    }

    override fun show() {
        // Prefers the activity from the previous call and falls back to the provider; if neither
        // yields one, nothing is drawn and no reference is stored.
        var activity: Activity? = activityRef?.get()
        if (activity == null) {
            activity = activityProvider.currentActivity()
        }
        if (activity != null) {
            val sessionState = getState()
            // Created once; later calls reuse this view even when a different activity is found.
            if (fullscreenView == null) {
                fullscreenView = ChatFullscreenView(activity, queueDisplayMode, themeId, styleId)
            }
            val currentView = fullscreenView
            if (currentView != null) {
                val currentQueuePos = queuePosition
                val currentWaitTime = estimatedWaitTime

                when (sessionState) {
                    ConnectionState.Ready, ConnectionState.Verification, ConnectionState.Initializing -> {
                        currentView.visibility = View.GONE
                        currentView.setLayout(R.layout.chat_fullscreen_connecting)
                    }
                    ConnectionState.InQueue, ConnectionState.Connecting -> {
                        currentView.visibility = View.GONE
                        currentView.setLayout(R.layout.chat_fullscreen_connecting)
                        if (currentQueuePos != -1) {
                            when {
                                currentView.queueDisplayMode === ResponseState.Position -> currentView.showQueuePosition(currentQueuePos)
                                currentView.queueDisplayMode === ResponseState.EstimatedWaitTime -> currentView.showWaitTime(currentWaitTime, currentQueuePos)
                            }
                        }
                    }
                    ConnectionState.Disconnected -> {
                        currentView.setLayout(R.layout.chat_fullscreen_disconnected)
                    }
                    ConnectionState.Connected -> currentView.visibility = View.VISIBLE
                    ConnectionState.Ending -> currentView.visibility = View.VISIBLE
                    else -> {
                    }
                }
            }
            activityRef = WeakRef(activity)
        }
    }

    override fun onSessionEnded(endReason: SessionEnd) {
        // Detaches from the session before drawing; reasons not listed below leave the view
        // unchanged, and nothing is drawn if show() never created a view.
        release()
        val localView = fullscreenView
        if (localView != null) {
            when (endReason) {
                SessionEnd.Unknown, SessionEnd.VerificationError -> {
                    localView.setLayout(R.layout.chat_fullscreen_error)
                    localView.visibility = View.VISIBLE
                }
                SessionEnd.NetworkError -> {
                    localView.setLayout(R.layout.chat_fullscreen_network_error)
                    localView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    override fun onSessionStateChange(sessionState: ConnectionState) {
        // Stored before show() because show() reads the state back through getState().
        state = sessionState
        show()
        // Once Connected, the controller stops listening, so the view stays as this show() left
        // it.
        if (sessionState === ConnectionState.Connected) {
            release()
        }
    }

    override fun onChatClosed() {
        release()
    }

    override fun onSessionDismissed() {
        release()
    }

    override fun onChatEvent(event: Session2) {}
    override fun getState(): ConnectionState {
        return state
    }

    override fun onActivityAttached(activity: Activity) {}
    override fun onQueuePositionChanged(position: Int) {
        queuePosition = position
        // The position is cached whatever the mode so show() can redisplay it, but the view is
        // updated here only when it displays positions.
        if (queueDisplayMode == ResponseState.Position) {
            val localView = fullscreenView
            localView?.showQueuePosition(position)
        }
    }

    override fun onWaitTimeChanged(estimatedWaitTime: Int, queuePosition: Int) {
        // queuePosition is cached too, because show() needs a position other than -1 before it
        // shows the wait time.
        this.estimatedWaitTime = estimatedWaitTime
        this.queuePosition = queuePosition
        if (queueDisplayMode == ResponseState.EstimatedWaitTime) {
            val localView = fullscreenView
            localView?.showWaitTime(estimatedWaitTime, queuePosition)
        }
    }
}
