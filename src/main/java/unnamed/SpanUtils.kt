/*
 * Turns the first occurrence of a substring into a link in linkColor with no underline, and runs
 * the callback when the link is clicked.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

fun SpannableString.setClickableSpan(clickableText: String, @ColorInt linkColor: Int, onClickAction: () -> Unit) {
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = linkColor
            ds.isUnderlineText = false
        }
        override fun onClick(widget: View) {
            onClickAction.invoke()
        }
    }

    // indexOf finds only the first match, and nothing is set when the text is absent. For example,
    // "terms" in "Read terms" gets the span 5..10.
    indexOf(clickableText).takeIf { it != -1 }?.let {
        setSpan(clickableSpan, it, it + clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
