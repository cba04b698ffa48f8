/*
 * Function object whose invocation forwards to its owner session's onClick handler.
 */
package unnamed

class ClickForwarder(@JvmField val owner: ChatSession3) : () -> Unit {
    override fun invoke() = owner.session.onClick()
}
