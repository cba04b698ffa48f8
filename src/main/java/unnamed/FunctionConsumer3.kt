/*
 * Adapts a Kotlin function to Consumer3, ignoring its return value.
 */
package unnamed

class FunctionConsumer3 constructor(@JvmField val function: (Any?) -> Any?) : Consumer3<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
