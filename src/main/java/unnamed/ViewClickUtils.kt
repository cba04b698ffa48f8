/*
 * Exposes the nullable-view debounce click extension as a static Java call.
 */
package unnamed

import android.view.View

object ViewClickUtils {

    @JvmStatic
    fun setDebounceClickListener(view: View?, f: (View) -> Unit) = view.setDebounceClickListener(f)
}
