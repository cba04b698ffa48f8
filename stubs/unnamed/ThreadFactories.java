// Stand-in for the Salesforce Chat SDK's thread factories (not served by any registry; the code names it
// ThreadFactories in this package).
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {

    private ThreadFactories() {
    }

    /** Daemon threads, so image loading never keeps the process alive. */
    public static ThreadFactory newThreadFactory() {
        return runnable -> {
            Thread thread = new Thread(runnable, "chat-images");
            thread.setDaemon(true);
            return thread;
        };
    }
}
