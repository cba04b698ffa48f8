/*
 * Adapts a Kotlin lambda to an RxJava Consumer by forwarding every accepted value.
 */
package unnamed

import io.reactivex.functions.Consumer

class FunctionConsumer2(
    private val function: (T: Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
