// probeCoroutineCreated is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

/**
 * Selects how start launches a suspending block with a receiver, reporting its outcome to the
 * completion continuation.
 */
enum class CoroutineStartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    fun <R, T> start(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            // Goes through the context's dispatcher and can be cancelled before the block starts
            // running.
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            // Starts without a cancellation check, so the block begins running even if its job is
            // already cancelled.
            ATOMIC -> block.startCoroutine(receiver, completion)
            UNDISPATCHED -> {
                // Runs the block in the caller's thread until its first suspension
                val actualCompletion = probeCoroutineCreated(completion)
                val value = try {
                    val context = completion.context
                    // The completion's thread context elements are installed only for the
                    // synchronous part and restored in finally, even when the block throws.
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // An exception thrown before the first suspension is delivered as a failed
                    // result rather than propagating to the caller.
                    actualCompletion.resumeWith(Result.failure(e))
                    return
                }
                // COROUTINE_SUSPENDED means the block will resume the completion itself later; any
                // other value means it finished synchronously and is passed on here.
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    actualCompletion.resumeWith(Result.success(value as T))
                }
            }
            // The block is not started by this method at all.
            LAZY -> Unit
        }
    }

    val isLazy: Boolean
        get() = this == LAZY
}
