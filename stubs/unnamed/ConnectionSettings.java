// Stand-in for the Salesforce Chat SDK's connection settings (not served by any registry; the code names it
// ConnectionSettings in this package): what a chat connection is made with.
package unnamed;

public class ConnectionSettings {

    public final HttpClientFactory2.Builder httpFactory;
    public final TaskRunner taskRunner;
    public final ConnectionMonitor monitor;

    public ConnectionSettings(HttpClientFactory2.Builder httpFactory, TaskRunner taskRunner, ConnectionMonitor monitor, Object unused) {
        this.httpFactory = httpFactory;
        this.taskRunner = taskRunner;
        this.monitor = monitor;
    }
}
