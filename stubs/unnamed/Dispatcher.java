// Stand-in for the Salesforce Chat SDK's event dispatcher (not served by any registry; the code names it
// Dispatcher in this package): wraps the background executor.
package unnamed;

public class Dispatcher {

    public final BackgroundExecutor executor;

    private Dispatcher(BackgroundExecutor executor) {
        this.executor = executor;
    }

    public static Dispatcher create(BackgroundExecutor executor) {
        return new Dispatcher(executor);
    }
}
