package unnamed;

/**
 * The result is untyped, so receivers must cast it themselves.
 */
public interface NavigationResultListener
{
    /**
     * Called with the result.
     */
    void onResult(Object object);
}
