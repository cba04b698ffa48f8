/*
 * Result callback that ignores the result code and intent and only logs the FAQ-closed analytics
 * event.
 */
package unnamed

import android.content.Intent

object FaqClosedListener : (Int, Intent?) -> Unit {
    override fun invoke(resCode: Int, intent: Intent?) {
        Analytics.event("faq_was_closed")
    }
}
