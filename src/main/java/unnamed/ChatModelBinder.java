package unnamed;

/**
 * A callback interface that receives a result.
 */
public interface ChatModelBinder {

    /**
     * The delta is typed Object, so implementations must cast it to the type they expect.
     */
    void onResult(Object delta);
}
