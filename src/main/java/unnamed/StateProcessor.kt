package unnamed

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Subscriber

/**
 * Holds the latest value and replays it to each new subscriber.
 */
class StateProcessor<T : Any> : Flowable<T>() {

    private val processor = BehaviorProcessor.create<T>()

    fun onNext(value: T) {
        processor.onNext(value)
    }

    fun getValue(): T? = processor.value

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        processor.subscribe(subscriber)
    }
}
