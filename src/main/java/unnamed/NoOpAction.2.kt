package unnamed

import io.reactivex.functions.Action

/**
 * Shared do-nothing action for completions whose success needs no handling.
 */
object NoOpAction : Action {
    override fun run() {
    }
}
