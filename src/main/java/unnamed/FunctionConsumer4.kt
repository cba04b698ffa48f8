/*
 * Adapts a Kotlin function to an RxJava Consumer and discards its result.
 */
package unnamed

import io.reactivex.functions.Consumer

class FunctionConsumer4(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
