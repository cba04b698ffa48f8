/*
 * Mirrors connection state changes onto the chat controller and tells its presenter, if any,
 * whether chat is available.
 */
package unnamed;

public class ConnectionStateListener implements ConnectionManager.ConnectionListener {

    public final ChatController owner;

    public ConnectionStateListener(ChatController owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(ConnectionInfo connectionInfo, ConnectionState2 state, ConnectionState2 previous) {
        // The active flag is stored even when no presenter exists; availability needs both an
        // active server and the CONNECTED state.
        boolean isServerActive = owner.serverActive = connectionInfo.active;
        if (owner.presenter != null) {
            ((ChatPresenterImpl) owner.presenter).setConnectionAvailable(isServerActive && state.equals(ConnectionState2.CONNECTED));
        }
    }
}
