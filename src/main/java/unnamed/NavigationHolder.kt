package unnamed

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * The navigation command bus. Routers put commands on a queue; a [CommandDispatcher] thread takes
 * them and runs each on the main thread against the NavController registered under the command's
 * tag. A host activity or fragment registers its controller in onResume and removes it in
 * onPause; commands for a tag that has no controller wait until one is registered.
 */
class NavigationHolder(
    private val executor: NavigationCommandExecutor = NavigationCommandExecutor(),
    handler: Handler = Handler(Looper.getMainLooper())
) {

    private val queue: BlockingQueue<NavControllerTagHolder> = LinkedBlockingQueue()
    private val controllers = HashMap<String, NavController>()
    private val pending = HashMap<String, MutableList<NavControllerTagHolder>>()
    private val resultListeners = HashMap<String, NavigationResultListener>()

    init {
        Thread(CommandDispatcher(queue, this, handler), "navigation-commands").apply {
            isDaemon = true
            start()
        }
    }

    fun send(command: NavControllerTagHolder) {
        queue.put(command)
    }

    /**
     * A host that has no controller yet registers nothing.
     */
    fun setNavController(controller: NavController?, tag: String) {
        controller ?: return
        controllers[tag] = controller
        pending.remove(tag)?.forEach { processCommand(it) }
    }

    fun removeNavController(tag: String) {
        controllers.remove(tag)
    }

    fun setResultListener(resultTag: String, listener: NavigationResultListener) {
        resultListeners[resultTag] = listener
    }

    fun removeResultListener(resultTag: String) {
        resultListeners.remove(resultTag)
    }

    /**
     * Runs on the main thread. A result is handed to the listener of its result tag after the
     * back navigation, and the screen tracker learns of the screen shown.
     */
    fun processCommand(command: NavControllerTagHolder) {
        val controller = controllers[command.navControllerTag]
        if (controller == null) {
            pending.getOrPut(command.navControllerTag) { ArrayList() }.add(command)
            return
        }
        executor.execute(command, controller)
        // Screen analytics follow every command that reached its controller.
        ScreenTracker.onScreenActivated(command)
        if (command is NavigationResult<*>) {
            resultListeners[command.resultTag]?.onResult(command.result)
        }
    }
}
