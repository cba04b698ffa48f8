/*
 * Shows or hides an ImageView with a scale and fade transition.
 */
package unnamed

import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

object ImageAnimator {

    fun animateImageScale(iv: ImageView, visible: Boolean, container: ViewGroup? = null) {
        // Posting runs the transition after the current message-queue work, when the view's parent
        // is set.
        iv.post(ImageScaleRunnable(iv, container, visible))
    }

    private class ImageScaleRunnable(val iv: ImageView, val container: ViewGroup?, val visible: Boolean) : Runnable {
        override fun run() {
            // Waits 200 ms, then runs for 500 ms, scaling from 0.3 and overshooting the end size
            // before it settles.
            val transition = TransitionSet()
                    .apply { startDelay = 200L }
                    .setDuration(500L)
                    .addTransition(Scale(0.3f))
                    .addTransition(Fade())
                    .addTarget(iv)
                    .setInterpolator(OvershootInterpolator())
            // Without a container the direct parent is used, and the cast throws if that parent is
            // null or not a ViewGroup.
            TransitionManager.beginDelayedTransition(container ?: iv.parent as ViewGroup, transition)
            iv.setVisibleOrGone(visible)
        }

    }
}
