// Stand-in for the Salesforce Chat SDK's background executor (not served by any registry; the code names it
// BackgroundExecutor in this package): ChatContainerViewModel builds one for the chat client and
// reads nothing from it.
package unnamed;

public class BackgroundExecutor {
}
