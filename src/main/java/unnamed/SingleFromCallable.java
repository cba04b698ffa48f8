package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.SingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Single that runs a callable synchronously at subscription and emits its result or its error. The
 * observer receives a Disposable first; if it is already disposed, the callable never runs.
 */
public final class SingleFromCallable<T> extends Single<T> {

    public final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            // A null returned by the callable becomes an exception and follows the same error path
            // as a thrown one.
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            // throwIfFatal rethrows fatal JVM errors instead of delivering them as ordinary
            // onError signals.
            Exceptions.throwIfFatal(e);
            // An error that arrives after disposal goes to RxJavaPlugins.onError instead of the
            // observer.
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }
        // If the observer disposed while the callable ran, the value is dropped without any
        // signal.
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
