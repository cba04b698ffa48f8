package unnamed;

/**
 * Result holder interface
 *
 * @param <T> successful result type
 */
public interface ResultHolder<T> {
    /**
     * Sets successful result.
     *
     * @param result - successful result
     * @return self
     */
    ResultHolder<T> setResult(T result);

    /**
     * Sets error result.
     *
     * @param error - error result
     * @return self
     */
    ResultHolder<T> setError(Throwable error);

    /**
     * Cancels result.
     *
     * @return self
     */
    ResultHolder<T> cancel();
}
