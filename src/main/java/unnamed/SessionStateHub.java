/*
 * Hub that receives session state, session end and session info events and passes each one to its
 * registered listeners. It keeps the latest connection state for getState, starting at Ready.
 * attach copies the controller's current state and registers the hub with the controller's chat
 * handler, both through register and through its observers set.
 */
package unnamed;

import java.util.Set;

public class SessionStateHub implements SessionStateListener, SessionInfoListener {
    public Set<SessionStateListener> stateListeners = StringUtils2.newSet();
    public Set<SessionInfoListener> infoListeners = StringUtils2.newSet();
    public ConnectionState state = ConnectionState.Ready;

    public ConnectionState getState() {
        return state;
    }

    @Override
    public void onSessionEnded(SessionEnd sessionEnd) {
        for (SessionStateListener s : stateListeners) {
            s.onSessionEnded(sessionEnd);
        }
    }

    @Override
    public void onSessionInfoReceived(SessionInfo sessionInfo) {
        for (SessionInfoListener s : infoListeners) {
            s.onSessionInfoReceived(sessionInfo);
        }
    }

    @Override
    public void onSessionStateChange(ConnectionState newState) {
        // The state is stored before listeners are notified, so a listener that calls getState
        // sees the new value.
        state = newState;
        for (SessionStateListener s : stateListeners) {
            s.onSessionStateChange(newState);
        }
    }

    public void attach(Session2 controller) {
        // The state is copied first, so getState is current even before the next change event
        // arrives.
        state = ((ChatController2) controller).sessionState;
        ((ChatController2) controller).chatHandler.register(this);
        ((ChatController2) controller).chatHandler.observers.add(this);
    }

    public void addStateListener(SessionStateListener listener) {
        // Listeners are held in a set, so adding the same listener twice does not double its
        // notifications.
        stateListeners.add(listener);
    }

    public void addInfoListener(SessionInfoListener infoListener) {
        infoListeners.add(infoListener);
    }
}
