// Stand-in for the Salesforce Chat SDK's presenter registry (not served by any registry; the code names it
// PresenterRegistry in this package): ChatContainerViewModel builds one for the chat client and
// reads nothing from it.
package unnamed;

public class PresenterRegistry {
}
