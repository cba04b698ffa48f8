/*
 * Callback with success, error, subscription and completion notifications; the subscription
 * arrives as an RxJava Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface MaybeResultCallback<T> {

    void onSuccess(T t);

    void onError(Throwable throwable);

    void onSubscribe(Disposable disposable);

    void onComplete();
}
