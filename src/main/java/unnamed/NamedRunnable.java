package unnamed;

import okhttp3.internal.Util;

/**
 * A {@link Runnable} which wraps the invocation of its abstract {@link #execute()} method with
 * setting and restoring the thread's name.
 */
public abstract class NamedRunnable implements Runnable {

    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        // The name is formatted once, at construction, and reused on every run.
        threadName = Util.format(format, args);
    }

    public abstract void execute();

    @Override public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            execute();
        } finally {
            // This runs in finally, so the thread gets its old name back even when execute()
            // throws.
            Thread.currentThread().setName(oldName);
        }
    }
}
