/*
 * Operator that applies a mapper function to each source item and passes the result downstream.
 * subscribeActual picks the conditional subscriber when the downstream supports tryOnNext, and the
 * plain subscriber otherwise. Both subscribers reject null mapper results and send mapper
 * exceptions to fail. Both also support queue fusion, in which poll maps each item as the
 * downstream pulls it from the upstream queue.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Maps the values pushed through the main Subscriber to the downstream using a selector function.
 *
 * @param <T> the main data type
 * @param <U> the mapped data type
 */
public final class ObservableMap<T, U> extends AbstractObservable<T, U> {


    public final Function<? super T, ? extends U> mapper;

    public ObservableMap(Flowable<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> s) {
        if (s instanceof ConditionalObserver) {
            // A conditional downstream keeps its tryOnNext path, so an item it rejects lets
            // upstream replace it without a new request.
            source.subscribe(new MapConditionalSubscriber<T, U>((ConditionalObserver<? super U>)s, mapper));
        } else {
            source.subscribe(new MapSubscriber<T, U>(s, mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends FuseableSubscriber<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Observer<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }


        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In fused mode, onNext carries no item; the null only tells the downstream to drain
            // through poll, where the mapping happens.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // requireNonNull turns a null mapper result into an exception, so it is caught
                // below and sent to fail like any other mapper error.
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is negotiated by the base class with boundary awareness; when fused, the
            // mapper runs inside poll on whichever thread drains the queue.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public U poll() throws Exception {
            T t = queue.poll();
            // A null from the queue means no item is available right now, and it is returned as is
            // instead of being mapped.
            return t != null ? ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }

    public static final class MapConditionalSubscriber<T, U> extends FuseableConditionalSubscriber<T, U> {

        public final Function<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(ConditionalObserver<? super U> actual, Function<? super T, ? extends U>
                mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            U v;

            try {
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                // Returning true after fail reports the item as consumed, so upstream does not
                // send a replacement into a sequence that has already ended.
                return true;
            }
            // The downstream's accept or reject answer for the mapped value is returned unchanged
            // to upstream.
            return downstream.tryOnNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public U poll() throws Exception {
            T t = queue.poll();
            // Same pull-time mapping as the plain subscriber; a null from the queue means no item
            // is available.
            return t != null ? ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
