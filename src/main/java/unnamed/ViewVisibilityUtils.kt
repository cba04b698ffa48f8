package unnamed

import android.view.View

object ViewVisibilityUtils {

    @JvmStatic
    fun setVisibleOrGone(visible: Boolean, view: View?) = view.setVisibleOrGone(visible)
}
