package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style to [textView]. */
fun setTextStyle(textView: TextView, @StyleRes textStyle: Int) {
    TextViewCompat.setTextAppearance(textView, textStyle)
}

/** Applies a text appearance style to this text view. */
@JvmName("applyTextStyle")
fun TextView.setTextStyle(@StyleRes textStyle: Int) = setTextStyle(this, textStyle)

/**
 * Replaces the compound drawables named, keeping the others; drawables keep the bounds they
 * were given.
 */
fun TextView.updateDrawables(
    start: Drawable? = compoundDrawablesRelative[0],
    top: Drawable? = compoundDrawablesRelative[1],
    end: Drawable? = compoundDrawablesRelative[2],
    bottom: Drawable? = compoundDrawablesRelative[3]
) {
    setCompoundDrawablesRelative(start, top, end, bottom)
}

/** The same padding at the start and end, and the same at the top and bottom. */
fun View.setPadding(horizontal: Int, vertical: Int) {
    setPaddingRelative(horizontal, vertical, horizontal, vertical)
}

/** Whether the view is laid out right to left. */
val View.isRtl: Boolean
    get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/** The inflater of this view's context. */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** Sets the margins named and keeps the others; the view's layout params must take margins. */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/**
 * Shows [text], or hides the view when there is none.
 */
fun TextView.renderText(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
