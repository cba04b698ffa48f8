// Stand-in for the Salesforce Chat SDK's executor wrapper (not served by any registry; the code names it
// ExecutorWrapper in this package).
package unnamed;

import java.util.concurrent.ExecutorService;

public class ExecutorWrapper {

    public final ExecutorService executor;

    public ExecutorWrapper(ExecutorService executor) {
        this.executor = executor;
    }
}
