/*
 * Fold step that returns the first ThreadContextElement in a context, or null when there is none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.ThreadContextElement

    object ThreadContextElementFinder : Function2<ThreadContextElement<*>?, Element, ThreadContextElement<*>?> {
        override fun invoke(result: ThreadContextElement<*>?, element: Element): ThreadContextElement<*>? {
            // Once a result is found it is kept, so later elements are ignored.
            return result ?: element as? ThreadContextElement<*>
        }
    }
