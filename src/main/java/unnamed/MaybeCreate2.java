/*
 * Observable that, on subscription, wraps the downstream observer in a CreateEmitter and hands
 * that emitter to the source's apply method. The emitter records the upstream Disposable from
 * onSubscribe and disposes it on cancel. It passes success through complete, and sends completion
 * and errors straight downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Subscribes a downstream observer to a {@link MaybeOnSubscribe} source through a {@link CreateEmitter}.
 *
 * @param <T> the type of the emitted values
 */
public final class MaybeCreate2<T> extends Observable<T> implements MaybeSource<T> {

    public final MaybeOnSubscribe<T> source;

    public MaybeCreate2(MaybeOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<T>(observer);
        ((ArchiveDownloader) source).apply(parent);
    }

    public static final class CreateEmitter<T>
            extends BasicMaybeObserver<T> implements ResultCallback2<T> {

        public static final long serialVersionUID = 7603343402964826922L;

        public Disposable upstream;

        public CreateEmitter(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable while upstream is unset, so downstream
            // receives onSubscribe at most once from this emitter.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void cancel() {
            // The base cancel runs before the upstream dispose, so both the emitter and its source
            // are stopped.
            super.cancel();
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }
    }
}
