/*
 * Runs a loop on its own thread that blocks on the queue and hands each entry to the handler's
 * thread for processing. It stops when it takes PoisonPill.INSTANCE or when the thread is
 * interrupted.
 */
package unnamed

import android.os.Handler
import java.util.concurrent.BlockingQueue

class CommandDispatcher constructor(private val queue: BlockingQueue<NavControllerTagHolder>,
                                           private val sherpa: NavigationHolder,
                                           private val handler: Handler) : Runnable {
    override fun run() {
        try {
            while (true) {
                val next = queue.take()
                if (next == PoisonPill.INSTANCE) {
                    break
                } else {
                    handler.post { sherpa.processCommand(next) }
                }
            }
        } catch (ignored: InterruptedException) {
            // Restores the interrupt flag so whoever owns the thread can still see that it was
            // interrupted.
            Thread.currentThread().interrupt()
        }
    }
}
