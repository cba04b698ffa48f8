// Stand-in for the Salesforce Chat SDK's content URI factory (not served by any registry; the code names it
// UriFactory in this package): ChatContainerViewModel builds one for the chat client and
// reads nothing from it.
package unnamed;

public class UriFactory {
}
