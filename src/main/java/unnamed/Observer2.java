package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives the subscription, completion and error signals of a source.
 */
public interface Observer2 {

    /**
     * Called once the sequence has successfully terminated.
     */
    void onComplete();

    /**
     * Called once the sequence has terminated exceptionally.
     * @param error Throwable
     */
    void onError(Throwable error);

    /**
     * Provides the Observer with the means of cancelling (disposing) the connection with the source.
     * @param d the Disposable instance whose {@link Disposable#dispose()} can be called anytime to cancel the connection
     */
    void onSubscribe(Disposable d);
}
