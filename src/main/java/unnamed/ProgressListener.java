package unnamed;

/**
 * Listener for progress values.
 */
public interface ProgressListener {

    /**
     * Called once per progress update with the latest value.
     */
    void onProgress(float progress);

}
