// Stand-in for the Salesforce Chat SDK's session information listener (not served by any registry;
// the code names it SessionInfoListener in this package).
package unnamed;

public interface SessionInfoListener {

    void onSessionInfoReceived(SessionInfo sessionInfo);
}
