// Stand-in for the Salesforce Chat SDK's activity tracker (not served by any registry; the code names it
// ActivityTracker in this package): ChatContainerViewModel builds one for the chat client and
// reads nothing from it.
package unnamed;

public class ActivityTracker {
}
