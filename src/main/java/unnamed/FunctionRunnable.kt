package unnamed

/**
 * Wraps a lambda. Each run() call invokes it on the calling thread.
 */
class FunctionRunnable(
    private val function: () -> Unit
) : A10 {
    override fun run() {
        function.invoke()
    }
}
