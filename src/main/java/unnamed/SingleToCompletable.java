/*
 * Turns a Single into a Completable that ignores the emitted value. Subscribing wraps the
 * downstream CompletableObserver in an adapter, which passes subscription and errors straight
 * through and reports success as completion.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class SingleToCompletable<T> extends Completable {
    public final SingleSource<T> source;

    public static final class CompletableObserverAdapter<T> implements SingleObserver<T> {
        public final CompletableObserver observer;

        public CompletableObserverAdapter(CompletableObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onError(Throwable error) {
            this.observer.onError(error);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.observer.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T value) {
            this.observer.onComplete();
        }
    }

    public SingleToCompletable(SingleSource<T> source) {
        this.source = source;
    }

    /**
     * The source must be a Single at runtime, because it is cast before subscribing; each
     * subscription creates a new adapter around the given observer.
     */
    @Override
    public void subscribeActual(CompletableObserver observer) {
        ((Single) this.source).subscribe(new CompletableObserverAdapter<>(observer));
    }
}
