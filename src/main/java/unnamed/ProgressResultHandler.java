/*
 * Treats task results as progress values: handleResult casts the result to Float, and
 * notifyProgress passes it to each listener registered on the source's broadcaster.
 */
package unnamed;

public class ProgressResultHandler implements Task2.ResultListener {

    public final ProgressHost source;

    public ProgressResultHandler(ProgressHost source) {
        this.source = source;
    }

    public void notifyProgress(Float progress) {
        ProgressBroadcaster broadcaster = source.holder;
        // Unboxing means a null result throws a NullPointerException here, before any listener is
        // called.
        float value = progress;
        for (ProgressListener listener : broadcaster.listeners) {
            listener.onProgress(value);
        }
    }

    @Override
    public void handleResult(Task2 task, Object result) {
        notifyProgress((Float) result);
    }
}
