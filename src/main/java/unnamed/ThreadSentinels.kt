/*
 * Defines two named Marker sentinels and wraps the current thread as an EventLoop.
 */
package unnamed

@JvmField
internal val removedTaskMarker: Marker = Marker("REMOVED_TASK")

@JvmField
internal val closedEmptyMarker: Marker = Marker("CLOSED_EMPTY")

internal fun currentThreadContext(): EventLoop =
        ThreadHolder(Thread.currentThread())
