package unnamed

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Colours of the current theme by attribute.
 */
object ThemeColors {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @AttrRes attr: Int): Int = context.getColorAttr(attr)

    @JvmStatic
    @ColorInt
    fun getColorAccent(context: Context): Int = context.getColorAttr(androidx.appcompat.R.attr.colorAccent)

    /** The theme's values of one attribute; the caller recycles the array. */
    @JvmStatic
    fun getTypedArray(context: Context, @AttrRes attr: Int): TypedArray = context.obtainStyledAttributes(intArrayOf(attr))
}
