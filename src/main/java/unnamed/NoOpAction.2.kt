package unnamed

/**
 * Shared do-nothing action for completions whose success needs no handling.
 */
object NoOpAction : A10 {
    override fun run() {
    }
}
