/*
 * Fold step that turns a context into the size value read by threadContextSize; elements of other
 * types pass the result through.
 */
package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.ThreadContextElement

object ThreadContextSizeCounter : Function2<Any?, Element, Any?> {
    override fun invoke(result: Any?, element: Element): Any? {
        if (element is ThreadContextElement<*>) {
            // Example: fold(0) sees element A and returns A, since the size is 0; seeing B, the
            // result A is not an Int, so it counts as 1 and returns 2.
            val size = if (result is Int) result else 1
            return if (size == 0) element else size + 1
        }
        return result
    }
}
