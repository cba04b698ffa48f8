package unnamed;

/**
 * A chat feed view holder that is handed its model when bound.
 */
public interface ChatModelBinder {

    /**
     * The model is typed Object, so implementations must cast it to the type they expect.
     */
    void onResult(Object model);
}
