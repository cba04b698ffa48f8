/*
 * Both directions build the same animator on SCALE_X and SCALE_Y and differ only in direction. The
 * captured start and end values are ignored, so the view starts from disappearedScale when
 * appearing and from 1 when disappearing.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/**
 * A visibility transition that grows a view from [disappearedScale] as it appears and shrinks it
 * back to that scale as it disappears.
 */
class Scale(private val disappearedScale: Float) : Visibility() {

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        scale(view, disappearedScale, 1f)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        scale(view, 1f, disappearedScale)

    private fun scale(view: View, from: Float, to: Float): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
        ).apply {
            // Resets the scale to 1 when the animation ends, so a view that shrank to, say, 0.5
            // while disappearing is full size when shown again by other means.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
            })
        }
}
