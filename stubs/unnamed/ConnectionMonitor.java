// Stand-in for the Salesforce Chat SDK's network connection monitor (not served by any registry; the code names it
// ConnectionMonitor in this package): ChatContainerViewModel builds one for the chat client and
// reads nothing from it.
package unnamed;

public class ConnectionMonitor {
}
