/*
 * The other transition callbacks keep the adapter's empty bodies, and onEnd runs every time the
 * transition ends.
 */
package unnamed

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * Runs [onEnd] when the transition ends.
 */
class TransitionEndListener(private val onEnd: () -> Unit) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        onEnd()
    }
}
