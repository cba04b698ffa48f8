/*
 * Turns nullable HTML into a Spanned: null gives an empty SpannedString, and any other text is
 * parsed in legacy mode.
 */
package unnamed

import android.text.Spanned
import android.text.SpannedString
import androidx.core.text.HtmlCompat

object HtmlUtils {
    @JvmStatic
    fun toSpanned(text: String?): Spanned {
        return if (text == null) {
            SpannedString.valueOf("")
        } else {
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
