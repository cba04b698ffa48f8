package unnamed

import android.content.ActivityNotFoundException
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Opens the links of a text when tapped; a link that no app on the device can open is ignored
 * instead of crashing the screen.
 */
class SafeMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean =
        try {
            super.onTouchEvent(widget, buffer, event)
        } catch (e: ActivityNotFoundException) {
            Logger.e(this, "no app opens this link", e)
            true
        }

    companion object {
        /**
         * One instance serves every text view, like the platform's own movement methods.
         */
        var instance: SafeMovementMethod? = null
    }
}
