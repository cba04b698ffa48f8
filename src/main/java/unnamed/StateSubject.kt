package unnamed

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Subscriber

/** A stream of a state: it keeps the latest value and hands it to each new subscriber first. */
open class StateSubject<T : Any> : Flowable<T>() {

    private val processor = BehaviorProcessor.create<T>()

    /** The latest value, or null before the first one. */
    val value: T?
        get() = processor.value

    fun onNext(value: T) = processor.onNext(value)

    override fun subscribeActual(subscriber: Subscriber<in T>) = processor.subscribe(subscriber)
}
