/*
 * Animates the auth toolbar between a collapsed and an expanded layout. When small is set, the
 * toolbar shrinks to normal height and the logo becomes narrow and pinned to the top. Otherwise
 * the toolbar grows to its expanded height and the logo wraps its content at the bottom.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.miralio.android.auth.R
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

internal object ToolbarLogoAnimator {

    fun showToolbarLogoTransition(container: ViewGroup, toolbar: Toolbar, logo: ImageView, small: Boolean) {
        val set = TransitionSet().apply {
            addTransition(ChangeBounds())
            setDuration(400L)
            setInterpolator(DecelerateInterpolator())
        }
        // beginDelayedTransition has to run before the layout params change, so that ChangeBounds
        // animates over 400 ms from the old bounds to the new ones.
        TransitionManager.beginDelayedTransition(container, set)

        val toolbarParams = toolbar.layoutParams
        val logoParams = logo.layoutParams as Toolbar.LayoutParams

        val context = container.context
        if (small) {
            toolbarParams.height = context.getDimenInt(R.dimen.toolbar_height_normal)
            logoParams.width = context.getDimenInt(R.dimen.auth_logo_collapsed_width)
            logoParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            toolbarParams.height = context.getDimenInt(R.dimen.toolbar_height_expanded)
            logoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            logoParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        // Reassigning the params requests a new layout, which is the change the pending transition
        // captures.
        logo.layoutParams = logoParams
        toolbar.layoutParams = toolbarParams
    }


}
