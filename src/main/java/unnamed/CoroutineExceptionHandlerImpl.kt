/*
 * Passes an uncaught coroutine exception to every CoroutineExceptionHandler that ServiceLoader
 * finds, then always to the current thread's uncaught-exception handler. A handler that throws
 * does not stop the loop; its failure goes to the thread's handler instead.
 */
package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Turning the loader into a list runs the provider lookup once, when the file's top-level state is
 * first initialized, not on every exception.
 */
private val handlers = ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
 
internal fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
    // use additional extension handlers
    for (handler in handlers) {
        try {
            handler.handleException(context, e)
        } catch (t: Throwable) {
            // Use thread's handler if custom handler failed to handle exception
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(
                currentThread,
                if (e !== t) RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                    addSuppressed(e)
                } else e
            )
        }
    }
 
    // use thread's handler
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
}
