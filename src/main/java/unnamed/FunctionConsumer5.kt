/*
 * Adapts a Kotlin lambda to ValueConsumer, calling it on each accept.
 */
package unnamed

class FunctionConsumer<T>(private val function: (t: T) -> Unit) : ValueConsumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
