/*
 * Adapts a Kotlin no-argument lambda to an RxJava Action, which invokes it on each run call.
 */
package unnamed

import io.reactivex.functions.Action

class FunctionRunnable(
    private val function: () -> Unit
) : Action {
    override fun run() {
        function.invoke()
    }
}
