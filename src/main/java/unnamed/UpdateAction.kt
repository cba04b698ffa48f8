/*
 * Callable that notifies the session's listener of an update, then refreshes the session.
 */
package unnamed

internal class UpdateAction constructor(private val target: ChatSession2) : () -> Unit {
    override operator fun invoke() {
        target.listener.onUpdate()
        target.refresh()
    }
}
