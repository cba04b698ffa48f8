/*
 * Turns an app bar's scroll offset into an alpha used to fade content as the bar collapses.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object AppBarFadeHelper {
    fun appbarOffsetToAlphaFadeOnCollapse(
        totalScrollRange: Int,
        currentOffset: Int,
        multiplier: Float = 2.5f,
    ): Float {
        if (currentOffset == 0) return 1f

        val absOffset: Float = max(currentOffset, -currentOffset).toFloat()
        // With range 200, offset -40 and multiplier 2.5, the result is 1 - 0.5 = 0.5; from offset
        // 80 onward it clamps to 0.
        return 1 - min(1f, (absOffset / totalScrollRange) * multiplier)
    }
}
