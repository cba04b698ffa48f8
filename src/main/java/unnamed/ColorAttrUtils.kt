package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Theme colours for code that passes the view or context in.
 */
object ColorAttrUtils {

    @JvmStatic
    @ColorInt
    fun getColorAttr(view: View, @AttrRes attr: Int): Int = view.context.getColorAttr(attr)

    @JvmStatic
    @ColorInt
    fun getColorAttr(context: Context, @AttrRes attr: Int): Int = context.getColorAttr(attr)
}
