/*
 * Adapts MotionLayout's transition callbacks to one action that runs on every completed
 * transition, whatever state it ends in. The start, progress and trigger callbacks do nothing.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionScene

internal class MotionTransitionListener(private val onTransitionCompletedAction: () -> Unit) :
    MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        onTransitionCompletedAction.invoke()
    }

    /**
     * Not an override; it always returns true.
     */
    fun allowsTransition(transition: MotionScene.Transition?): Boolean = true

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) =
        Unit
}
