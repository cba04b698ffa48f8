/*
 * Rx Action whose run does nothing; the registration presenter passes it as a completion callback.
 */
package unnamed

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() = Unit  // do nothing
}
