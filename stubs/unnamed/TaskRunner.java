// Stand-in for the Salesforce Chat SDK's task runner (not served by any registry; the code names it
// TaskRunner in this package): ChatContainerViewModel builds one for the chat client and
// reads nothing from it.
package unnamed;

public class TaskRunner {
}
