package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text piece by piece: each appended piece carries its own spans.
 */
class SpannableBuilder {

    private val text = SpannableStringBuilder()

    fun append(piece: CharSequence?, vararg spans: Any): SpannableBuilder {
        val start = text.length
        text.append(piece ?: "")
        spans.forEach { text.setSpan(it, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    fun build(): SpannableStringBuilder = text
}
