/*
 * Adapts a completion callback, plus an optional start callback, to the androidx Transition
 * listener. onTransitionEnd runs the completion action, onTransitionStart runs the start action if
 * one was given, and pause, cancel and resume do nothing.
 */
package unnamed

import androidx.transition.Transition

public class TransitionListenerAdapter(
        private val onTransitionCompletedAction: () -> Unit,
        private val onTransitionStartAction: (() -> Unit)? = null
) : Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        onTransitionCompletedAction.invoke()
    }

    override fun onTransitionStart(transition: Transition) {
        onTransitionStartAction?.invoke()
    }

    override fun onTransitionPause(transition: Transition) { }

    override fun onTransitionCancel(transition: Transition) { }

    override fun onTransitionResume(transition: Transition) { }
}
