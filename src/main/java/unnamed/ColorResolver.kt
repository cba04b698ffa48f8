/*
 * Static entry points for theme colours, resource colours, a layout inflater and start and end
 * margins, mostly passing the call on to the Context extensions or to ContextCompat.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorResolver {

    /**
     * The colour is resolved through the theme, so an attribute that the theme lacks gives 0.
     */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @AttrRes attr: Int): Int = context.getColorAttr(attr)

    @JvmStatic
    @ColorInt
    fun getColorAccent(context: Context): Int = ThemeColors.getColorAccent(context)

    @JvmStatic
    @ColorInt
    fun getColorByAttr(view: View, @AttrRes attr: Int): Int = view.context.getColorAttr(attr)

    /**
     * Takes a colour resource id rather than a theme attribute and reads that colour directly.
     */
    @JvmStatic
    @ColorInt
    fun getColorById(view: View, @ColorRes id: Int): Int = ContextCompat.getColor(view.context, id)

    @JvmStatic
    @ColorInt
    fun getColorById(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /**
     * Sets the start and end margins of a view in a layout with margins; the others stay.
     */
    @JvmStatic
    fun setMargins(view: View, start: Int, end: Int) {
        // A view whose layout params carry no margins is left unchanged. For start 16 and end 8,
        // only those two margins change, and setting the params back makes the view request a new
        // layout.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = start
        params.marginEnd = end
        view.layoutParams = params
    }
}
