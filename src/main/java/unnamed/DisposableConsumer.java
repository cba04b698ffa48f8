package unnamed;

/**
 * A callback that accepts a {@link Disposable}.
 */
public interface DisposableConsumer {
    /**
     * This is a single-method callback, so it can be a lambda.
     */
    void accept(Disposable d);
}
