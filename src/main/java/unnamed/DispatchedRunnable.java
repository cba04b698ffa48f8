/*
 * Scheduled task that runs a wrapped Runnable and then disposes its inherited presenter, even if
 * the Runnable throws. toString lists the runnable's class name and identity hash, the time and
 * the presenter.
 */
package unnamed;

import kotlin.jvm.JvmField;

public final class DispatchedRunnable extends ScheduledTask {
    @JvmField
    public final Runnable runnable;

    public DispatchedRunnable(Runnable runnable, long time, Presenter nonBlockingContext) {
        super(time, nonBlockingContext);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            this.presenter.dispose();
        }
    }

    @Override
    public String toString() {
        StringBuilder append = StringUtils2.concat("Task[").append(DebugUtils.getClassName(this.runnable)).append('@');
        Runnable runnable = this.runnable;
        return append.append(DebugUtils.getIdentityHash(runnable)).append(", ").append(this.time).append(", ").append(this.presenter).append(']').toString();
    }
}
