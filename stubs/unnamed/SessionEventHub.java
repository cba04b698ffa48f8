// Stand-in for the Salesforce Chat SDK's session event dispatcher (not served by any registry; the
// code reaches it as ChatSession4.eventDispatcher): tells the registered listeners about the
// session's information, its state changes and its end.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SessionEventHub {

    private final Set<SessionInfoListener> infoListeners = new CopyOnWriteArraySet<>();
    private final Set<SessionStateListener> stateListeners = new CopyOnWriteArraySet<>();

    public void addSessionListener(SessionInfoListener listener) {
        infoListeners.add(listener);
    }

    public void addSessionStateListener(SessionStateListener listener) {
        stateListeners.add(listener);
    }

    public void onSessionInfo(SessionInfo info) {
        for (SessionInfoListener listener : infoListeners) {
            listener.onSessionInfoReceived(info);
        }
    }

    public void onStateChange(ConnectionState state) {
        for (SessionStateListener listener : stateListeners) {
            listener.onSessionStateChange(state);
        }
    }

    public void onEnded(SessionEnd reason) {
        for (SessionStateListener listener : stateListeners) {
            listener.onSessionEnded(reason);
        }
    }
}
