// Stand-in for the Salesforce Chat SDK's session state listener (not served by any registry; the
// code names it SessionStateListener in this package): state changes and the end of a session.
package unnamed;

public interface SessionStateListener {

    void onSessionStateChange(ConnectionState state);

    void onSessionEnded(SessionEnd sessionEnd);
}
