package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

object ThemeUtils {

    @ColorInt
    fun getColorAccent(context: Context): Int = ThemeColors.getColorAccent(context)

    /**
     * The drawable that the theme gives [attr] (for example android.R.attr.listDivider), or null.
     */
    fun getDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
        return ContextCompat.getDrawable(context, value.resourceId)
    }

    /** The theme's value of [attr], as a one-entry TypedArray (the caller reads index 0). */
    fun getTypedArray(context: Context, @AttrRes attr: Int): TypedArray = context.obtainStyledAttributes(intArrayOf(attr))
}
