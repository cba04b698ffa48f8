/*
 * Slides one view in or out from the bottom as an AppBarLayout scrolls. The view shows only while
 * the bar is fully expanded. Two flags hold the shared state: whether the view is shown, and
 * whether a transition is running. Offset events are ignored while a transition runs.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout

/**
 *
 * This class resolves floating toolbar buttons behaviour. By vertical offset animates and hides
 * top buttons in [AppBarLayout].
 *
 * @param collapsibleView view that is shown while the [AppBarLayout] collapse offset is 0
 *        and animated out otherwise
 */

class CollapsibleOffsetListener(private val collapsibleView: View) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Set when the transition starts and cleared when it completes. An offset reached
     * mid-animation is only acted on by a later event.
     */
    private var animateInProcess: Boolean = false
    private var buttonsShown = true

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (animateInProcess) return

        // Collapsed fraction of the bar. For example, an offset of -50 with a range of 200 gives
        // 0.25.
        val offset = ((-verticalOffset).toFloat() / appBarLayout!!.totalScrollRange.toFloat())
        val buttonsShouldBeShown = offset == 0f

        // Nothing to animate when the wanted visibility already matches the recorded one.
        if (buttonsShown == buttonsShouldBeShown) return

        val parent = collapsibleView.parent as ViewGroup

        val transition = Slide(Gravity.BOTTOM).apply {
            setDuration(400L)
            addTarget(collapsibleView)

            addListener(
                TransitionListenerAdapter(
                    onTransitionCompletedAction = {
                        buttonsShown = buttonsShouldBeShown
                        animateInProcess = false
                    },
                    onTransitionStartAction = {
                        animateInProcess = true
                    }
                )
            )

            setInterpolator(
                if (buttonsShouldBeShown)
                    DecelerateInterpolator() else
                    AccelerateInterpolator()
            )
        }

        // Must run before setVisible so the visibility change is captured and animated as a slide.
        TransitionManager.beginDelayedTransition(parent, transition)

        collapsibleView.setVisible(buttonsShouldBeShown)
    }
}
