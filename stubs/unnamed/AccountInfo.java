// Stand-in for the Salesforce Chat SDK's session information with the session id (not served by
// any registry; the code names it AccountInfo in this package).
package unnamed;

public class AccountInfo extends SessionInfo {

    public final String sessionId;

    public AccountInfo(String sessionId) {
        this.sessionId = sessionId;
    }
}
