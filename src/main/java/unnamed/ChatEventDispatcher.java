/*
 * Fans incoming chat callbacks out to listener sets by kind. Session info, title, text, agent info
 * and closing go to session listeners; connection events go to message listeners; typing flags go
 * to typing listeners; queue updates go to queue listeners; order events, indexed text and
 * cancellations go to chat event listeners. The latest session info, typing flag, queue position
 * and rounded wait time are cached for the getters. Listeners are kept in sets, so adding the same
 * listener twice registers it only once.
 */
package unnamed;

import java.util.Set;

public class ChatEventDispatcher implements SessionListener, ValueListener, OrderListener {
    public Session2 chatListener;

    public Set<ChatSessionListener> sessionListeners = StringUtils2.newSet();
    public Set<MessageListener> messageListeners = StringUtils2.newSet();
    public Set<BooleanCallback> typingListeners = StringUtils2.newSet();
    public Set<ValueListener> queueListeners = StringUtils2.newSet();
    public Set<OrderListener> chatEventListeners = StringUtils2.newSet();

    public AgentInfo session;
    /**
     * Holds whole minutes after rounding up, or -1 exactly as received.
     */
    public int waitTime;
    public int queuePosition;
    public boolean typing;

    public void addSessionListener(ChatSessionListener sessionListener) {
        sessionListeners.add(sessionListener);
    }

    @Override
    public void onSessionInfo(AgentInfo sessionInfo) {

        // Cached before the listeners run, so a listener that calls getSession already sees the
        // new value.
        this.session = sessionInfo;

        for (ChatSessionListener l : sessionListeners) {
            l.onSessionInfo(sessionInfo);
        }
    }

    public AgentInfo getSession() {
        return session;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public int getQueuePosition() {
        return queuePosition;
    }

    public boolean isTyping() {
        return typing;
    }

    public void addMessageListener(MessageListener ml) {
        messageListeners.add(ml);
    }

    public void addTypingListener(BooleanCallback tl) {
        typingListeners.add(tl);
    }

    public void removeQueueListener(ValueListener queueListener) {
        queueListeners.remove(queueListener);
    }

    @Override
    public void onSessionClosed() {
        for (ChatSessionListener l : sessionListeners) {
            l.onSessionClosed();
        }
    }

    public void addChatEventListener(OrderListener chatEventListener) {
        chatEventListeners.add(chatEventListener);
    }

    @Override
    public void onAgentInfo(AgentInfo agentInfo) {

        for (ChatSessionListener l : sessionListeners) {
            l.onAgentInfo(agentInfo);
        }
    }

    @Override
    public void onTextReceived(String text) {
        for (ChatSessionListener l : sessionListeners) {
            l.onTextReceived(text);
        }
    }

    @Override
    public void onConnectionEvent(ConnectionEvent event) {
        for (MessageListener l : messageListeners) {
            l.onConnectionEvent(event);
        }
    }

    @Override
    public void onTypingChanged(boolean typing) {

        // Stored before notifying, so isTyping returns the new flag from inside a listener.
        this.typing = typing;

        for (BooleanCallback l : typingListeners) {
            l.onToggled(typing);
        }
    }

    public void onSessionData(SessionData data) {
    }

    @Override
    public void onTitleReceived(String title) {
        for (ChatSessionListener l : sessionListeners) {
            l.onTitleReceived(title);
        }
    }

    @Override
    public void onQueuePositionChanged(int position) {

        // Stored before notifying, so getQueuePosition returns the new position from inside a
        // listener.
        this.queuePosition = position;

        for (ValueListener l : queueListeners) {
            l.onQueuePositionChanged(position);
        }

    }

    @Override
    public void onQueueStatusChanged(int seconds, int position) {

        // A value of -1 is kept as-is rather than being converted to minutes.
        if (seconds == -1) {
            waitTime = seconds;
        } else {

            // Seconds are rounded up to whole minutes: 125 gives 2 + 1 = 3, while 120 gives
            // exactly 2.
            int minutes = seconds / 60;
            int additionalMinute = (seconds % 60 == 0) ? 0 : 1;

            waitTime = minutes + additionalMinute;
        }

        // Listeners receive the converted minutes rather than raw seconds; the position is passed
        // on but not cached, unlike in onQueuePositionChanged.
        for (ValueListener l : queueListeners) {
            l.onQueueStatusChanged(waitTime, position);
        }
    }

    @Override
    public void onOrderEvent(OrderEvent event) {
        for (OrderListener listener : chatEventListeners) {
            listener.onOrderEvent(event);
        }
    }

    @Override
    public void onIndexedText(IndexedText indexedText) {
        for (OrderListener listener : chatEventListeners) {
            listener.onIndexedText(indexedText);
        }
    }

    @Override
    public void onOrderCancelled(OrderCancel orderCancel) {
        for (OrderListener listener : chatEventListeners) {
            listener.onOrderCancelled(orderCancel);
        }
    }

    public void reset() {
    }
}
