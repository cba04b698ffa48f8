package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A callback that accepts a {@link Disposable}.
 */
public interface DisposableConsumer {
    /**
     * This is a single-method callback, so it can be a lambda.
     */
    void accept(Disposable d);
}
