/*
 * Cancellation exception that records the job it belongs to. Equality and hash are based on
 * message, job and cause. A stack trace is filled only when DebugUtils.stackTraceRecovery is on.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.JvmField

/**
 * 此异常表示具有指定对象的作业已被取消。
 */
public class JobCancellationException(
    message: String,
    cause:  Throwable?,
    @JvmField public val job: ActiveContextElement
) : CancellationException(message) {

    init {
        // CancellationException has no cause parameter, so the cause is attached afterwards;
        // initCause may be called only once per throwable.
        if (cause != null) initCause(cause)
    }

    /**
     * Two instances are equal when message, job and cause all match, even if they are different
     * objects.
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

    // the stack trace is only captured when stack trace recovery is enabled
    override fun fillInStackTrace(): Throwable {
        return if (DebugUtils.stackTraceRecovery) {
            super.fillInStackTrace()
        } else {
            this
        }
    }

    /**
     * Uses the same three fields as equals; message!! holds because the constructor always passes
     * a non-null String.
     */
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    /**
     * Appends the job to the usual class-and-message text.
     */
    override fun toString(): String =
        "${super.toString()}; job=$job"
}
