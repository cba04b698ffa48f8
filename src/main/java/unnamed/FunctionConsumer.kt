/*
 * Wraps a function so each accept call passes its nullable value straight to it.
 */
package unnamed

class FunctionConsumer<T : Any>(val function: (T?) -> Unit) : E10<T?> {
    override fun accept(value: T?) = function(value)
}
