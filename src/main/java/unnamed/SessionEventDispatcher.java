/*
 * Fans out session, queue, data and order callbacks to registered listeners. The class implements
 * each listener interface it dispatches to, plus SessionEventSource.EventCallback. Each callback
 * loops over exactly one of six listener sets and calls the same method on every member. Agent,
 * connection, text, URL, chatting and update events go to sessionListeners; ended and state-change
 * events go to sessionStateListeners; session info goes to sessionInfoListeners; position and
 * queue values go to valueListeners; data and balance events go to dataListeners; order,
 * indexed-text and cancel events go to orderListeners. Delivery is synchronous on the caller's
 * thread.
 */
package unnamed;

import java.util.Set;

public class SessionEventDispatcher implements SessionListener,
                                               OrderListener,
                                               SessionStateListener,
                                               SessionInfoListener,
                                               ValueListener,
                                               DataListener,
                                               SessionEventSource.EventCallback {
    /**
     * Only sessionStateListeners has an add method in this class; all six sets are public fields.
     */
    public Set<SessionListener> sessionListeners = StringUtils2.newSet();
    public Set<SessionStateListener> sessionStateListeners = StringUtils2.newSet();
    public Set<SessionInfoListener> sessionInfoListeners = StringUtils2.newSet();
    public Set<ValueListener> valueListeners = StringUtils2.newSet();
    public Set<DataListener> dataListeners = StringUtils2.newSet();
    public Set<OrderListener> orderListeners = StringUtils2.newSet();

    @Override
    public void onAgentInfo(AgentInfo agentInfo) {
        // The same AgentInfo instance goes to every listener. An empty set drops the event, and an
        // exception from one listener stops delivery to the rest.
        for (SessionListener listener : sessionListeners) {
            listener.onAgentInfo(agentInfo);
        }
    }

    @Override
    public void onAgentInfoUpdated(AgentInfo agentInfo) {
        for (SessionListener listener : sessionListeners) {
            listener.onAgentInfoUpdated(agentInfo);
        }
    }

    @Override
    public void onSessionEnded(SessionEnd sessionEnd) {
        // Also reached through endSession, which passes SessionEnd.Unknown.
        for (SessionStateListener listener : sessionStateListeners) {
            listener.onSessionEnded(sessionEnd);
        }
    }

    @Override
    public void onSessionInfoReceived(SessionInfo sessionInfo) {
        for (SessionInfoListener listener : sessionInfoListeners) {
            listener.onSessionInfoReceived(sessionInfo);
        }
    }

    @Override
    public void onSessionStateChange(ConnectionState connectionState) {
        // Shares its set with onSessionEnded, so a state listener receives both connection-state
        // changes and session ends.
        for (SessionStateListener listener : sessionStateListeners) {
            listener.onSessionStateChange(connectionState);
        }
    }

    @Override
    public void onConnectionEvent(ConnectionEvent connectionEvent) {
        for (SessionListener listener : sessionListeners) {
            listener.onConnectionEvent(connectionEvent);
        }
    }

    @Override
    public void onSessionUpdated() {
        for (SessionListener listener : sessionListeners) {
            listener.onSessionUpdated();
        }
    }

    @Override
    public void onChattingChanged(boolean chartingOn) {
        for (SessionListener listener : sessionListeners) {
            listener.onChattingChanged(chartingOn);
        }
    }

    @Override
    public void onTextReceived(String s) {
        for (SessionListener listener : sessionListeners) {
            listener.onTextReceived(s);
        }
    }

    @Override
    public void onUrlReceived(String url) {
        for (SessionListener listener : sessionListeners) {
            listener.onUrlReceived(url);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        for (ValueListener listener : valueListeners) {
            listener.onPositionChanged(position);
        }
    }

    @Override
    public void onQueueChanged(int position, int queueSize) {
        // Position and queue size are forwarded together, unchanged, in one call.
        for (ValueListener listener : valueListeners) {
            listener.onQueueChanged(position, queueSize);
        }
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        for (DataListener listener : dataListeners) {
            listener.onDataEvent(dataEvent);
        }
    }

    @Override
    public void onBalanceEvent(BalanceEvent balanceEvent) {
        // Balance events share dataListeners with onDataEvent.
        for (DataListener listener : dataListeners) {
            listener.onBalanceEvent(balanceEvent);
        }
    }

    @Override
    public void onOrderEvent(OrderEvent orderEvent) {
        for (OrderListener listener : orderListeners) {
            listener.onOrderEvent(orderEvent);
        }
    }

    @Override
    public void onIndexedText(IndexedText indexedText) {
        for (OrderListener listener : orderListeners) {
            listener.onIndexedText(indexedText);
        }
    }

    @Override
    public void onOrderCancel(OrderCancel orderCancel) {
        // Cancellations share orderListeners with order and indexed-text events.
        for (OrderListener listener : orderListeners) {
            listener.onOrderCancel(orderCancel);
        }
    }

    public void endSession() {
        // Notifies state listeners only and clears no set, so later events still reach every
        // registered listener.
        onSessionEnded(SessionEnd.Unknown);
    }

    public void addSessionStateListener(SessionStateListener listener) {
        // Adding a listener that is already present leaves the set unchanged, so it is still
        // notified once per event.
        sessionStateListeners.add(listener);
    }
}
