// Stand-in for the Salesforce Chat SDK's session information (not served by any registry; the code
// names it SessionInfo in this package): what a session tells its listeners once it has started.
package unnamed;

public class SessionInfo {
}
