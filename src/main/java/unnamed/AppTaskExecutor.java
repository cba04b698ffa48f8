/*
 * A process-wide singleton that passes main-thread posting, main-thread checks and disk I/O work
 * to a swappable TaskExecutor delegate, which starts as a DefaultTaskExecutor. The two static
 * Executor fields look up getInstance() on each execute call, so a delegate installed through
 * setDelegate also changes where their work runs.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

public class AppTaskExecutor extends TaskExecutor {
    public TaskExecutor defaultTaskExecutor;
    public TaskExecutor delegate;
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            AppTaskExecutor.getInstance().postToMainThread(command);
        }
    };
    public static final Executor diskIoExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            AppTaskExecutor.getInstance().executeOnDiskIO(command);
        }
    };
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AppTaskExecutor sInstance;

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static AppTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        } else {
            synchronized(AppTaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new AppTaskExecutor();
                }

                return sInstance;
            }
        }
    }

    public static Executor getDiskIoExecutor() {
        return diskIoExecutor;
    }

    public AppTaskExecutor() {
        this.delegate = this.defaultTaskExecutor = new DefaultTaskExecutor();
    }

    public void setDelegate(TaskExecutor taskExecutor) {
        // Passing null restores the default executor, so the delegate field itself is never null.
        this.delegate = taskExecutor == null ? this.defaultTaskExecutor : taskExecutor;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }
}
