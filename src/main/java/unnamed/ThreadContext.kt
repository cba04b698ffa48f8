/*
 * Switches a coroutine context's thread-local state in and out. updateThreadContext sizes the
 * context by folding with ThreadContextSizeCounter. It returns a marker for zero elements, the
 * single element's own state for one, or a ThreadState array filled by the update fold for more.
 * restoreThreadContext must receive that returned value, and it undoes each element in the same
 * fold order.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Sentinel for a context without such elements; restore sees it and returns at once.
 */
private val ZERO_MARKER = Marker("ZERO")

private val COUNT_FOLDER = ThreadContextSizeCounter
private val FIND_ELEMENT_FOLDER = ThreadContextElementFinder

// 0 when there are no thread context elements, the element itself when there is one, else their count
internal val CoroutineContext.threadContextSize: Any
    get() = fold(0, COUNT_FOLDER)!!

private val UPDATE_FOLDER = ThreadContextAccumulator.UPDATE_ACCUMULATOR

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A precomputed size can be passed in as oldState, which skips the counting fold.
    val contextSize = oldState ?: threadContextSize
    return when {
        contextSize == 0 -> ZERO_MARKER
        // Example: two elements give size 2, so a ThreadState with room for two states is filled
        // in fold order.
        contextSize is Int -> fold(ThreadState(this, contextSize), UPDATE_FOLDER)
        else -> (contextSize as ThreadContextOps).updateThreadContext(this)
    }
}

private val RESTORE_FOLDER = ThreadContextAccumulator.RESTORE_ACCUMULATOR

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when (oldState) {
        ZERO_MARKER -> return
        is ThreadState -> {
            // The index is reset so restore reads the saved states from the first slot, matching
            // the order in which the update fold wrote them.
            oldState.index = 0
            fold(oldState, RESTORE_FOLDER)
        }
        else -> {
            // In the single-element case oldState is that element's own saved state, and the
            // element is found again as the first ThreadContextElement.
            val element = fold(null, FIND_ELEMENT_FOLDER) as ThreadContextOps
            element.restoreThreadContext(this, oldState)
        }
    }
}
