/*
 * Animates either the width or the height of a view, from its layout-params value to a target
 * size, and writes the new size and requests layout on every frame.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ViewSizeAnimation(
    private val targetSize: Int,
    private val view: View,
    private val dimension: Dimension,
    duration: Long
) : Animation() {
    init {
        setDuration(duration)
    }

    private val startSize: Int = if (dimension == Dimension.WIDTH) view.layoutParams.width else view.layoutParams.height

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The size moves linearly, so going from 100 to 300 at time 0.25 gives 100 + 50 = 150.
        val newSize = startSize + ((targetSize - startSize) * interpolatedTime).toInt()
        when (dimension) {
            Dimension.WIDTH -> view.layoutParams.width = newSize
            Dimension.HEIGHT -> view.layoutParams.height = newSize
        }
        view.requestLayout()
    }

    enum class Dimension {
        WIDTH, HEIGHT
    }
}
