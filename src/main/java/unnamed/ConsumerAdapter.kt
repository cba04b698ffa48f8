/*
 * Wraps a Kotlin function as an RxJava Consumer that forwards each value.
 */
package unnamed

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(private val function: (value: T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = function.invoke(value)
}
