/*
 * Fold step used for both directions, chosen by mode: 1 updates and 0 restores. The update pass
 * writes each thread context element's returned previous state into v.array at the next index. The
 * restore pass reads those states back in the same order. Both must traverse the same context, or
 * the slots would not line up.
 */
package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.ThreadContextElement

class ThreadContextAccumulator private constructor(
    private val mode: Int
) : Function2<ThreadState, Element, ThreadState> {
    companion object {
        val UPDATE_ACCUMULATOR = ThreadContextAccumulator(1)
        val RESTORE_ACCUMULATOR = ThreadContextAccumulator(0)
    }

    override fun invoke(v: ThreadState, elem: Element): ThreadState {
        if (mode == 1) {
            if (elem is ThreadContextElement<*>) {
                val context = v.context()
                // Increments index after writing, so the k-th element found gets slot k.
                v.array[v.index++] = (elem as ThreadContextOps).updateThreadContext(context)
            }
        } else {
            if (elem is ThreadContextElement<*>) {
                val context = v.context()
                (elem as ThreadContextOps).restoreThreadContext(context, v.array[v.index++])
            }
        }
        return v
    }
}
