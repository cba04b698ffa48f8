package unnamed

import android.text.Spanned

/**
 * The text read as HTML; null gives an empty text.
 */
fun String?.toSpanned(): Spanned = HtmlUtils.toSpanned(this)
