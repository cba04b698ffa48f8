/*
 * Adapts a Kotlin (Any?) -> Boolean lambda to RxJava's Predicate interface.
 */
package unnamed

import io.reactivex.functions.Predicate

class FunctionPredicate(private val function: (Any?) -> Boolean) : Predicate<Any> {
    override fun test(t: Any): Boolean = function(t)
}
