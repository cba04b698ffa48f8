/*
 * Static Java entry point that resolves a colour theme attribute through the context's
 * getColorAttr extension.
 */
package unnamed

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

object ContextColorUtils {

    @JvmStatic
    @ColorInt
    fun getColorAttr(context: Context, @AttrRes attr: Int): Int = context.getColorAttr(attr)
}
