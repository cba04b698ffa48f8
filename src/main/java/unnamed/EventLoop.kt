package unnamed

internal abstract class EventLoop : BaseDispatcher() {
  var useCount = 0L
  var hasUnconfinedUse = false

  var taskQueue: TaskQueue<Task<*>>? = null

  /**
   * Returns false when no queue exists yet or the queue is empty.
   */
  fun runNextTask(): Boolean {
    return taskQueue?.poll()?.run { run(); true } ?: false
  }


  fun enqueue(task: Task<*>) {
    // The queue is created on first enqueue.
    with(taskQueue ?: TaskQueue<Task<*>>().also { taskQueue = it }) {
      addLast(task)
    }
  }

  /**
   * One unconfined plus one confined use gives 4294967297. Releasing the confined use leaves
   * 4294967296, which is still positive. Going below zero throws IllegalStateException.
   */
  fun release(unconfined: Boolean) {
    useCount -= countDelta(unconfined)
    if (useCount > 0) return
    check(useCount == 0L) { "Extra decrementUseCount" }
    // last use gone: shut the loop down if it was ever used outside unconfined mode
    if (hasUnconfinedUse) {
      (this as ThreadSource).close()
    }
  }

  fun acquire(unconfined: Boolean) {
    useCount += countDelta(unconfined)
    if (!unconfined) hasUnconfinedUse = true
  }

  // unconfined uses are counted in the upper 32 bits
  fun countDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L
}
