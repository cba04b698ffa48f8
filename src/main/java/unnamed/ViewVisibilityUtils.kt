/*
 * Static Java entry applying the nullable-view setVisibleOrGone extension to each view.
 */
package unnamed

import android.view.View

object ViewVisibilityUtils {

    @JvmStatic
    fun setVisibleOrGone(visible: Boolean, vararg views: View?) = views.forEach { it.setVisibleOrGone(visible) }
}
