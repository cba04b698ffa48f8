package unnamed

import android.view.View
import android.view.ViewTreeObserver

open class KeyboardVisibilityListener(
    private val root: View?,
    private val onKeyboardToggleAction: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var shown = false

    override fun onGlobalLayout() {
        // With a null root, every layout pass does nothing.
        val root = root ?: return

        // The keyboard counts as shown when the root view is more than 200dp shorter than the window's root view.
        val shown = root.rootView.height - root.height > root.dpToPx(200f)
        // The callback fires only when visibility flips, not on every layout pass.
        if (this.shown != shown) {
            onKeyboardToggleAction(shown)
            this.shown = shown
        }
    }
}
