/*
 * Receives each value, an error or a completion for a stream.
 */
package unnamed;

public interface StreamObserver<V> {
    void onNext(V value);

    void onError(Throwable t);

    void onComplete();
}
