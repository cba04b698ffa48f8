package unnamed

import android.content.Context
import android.view.View

/**
 * dp and sp to pixels for code that passes the view or context in.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(view: View, dp: Number): Int = view.context.dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = context.dpToPx(dp.toFloat())

    @JvmStatic
    fun dp(context: Context, dp: Number): Float = context.dpToPxf(dp)

    @JvmStatic
    fun dpToPxf(view: View, dp: Number): Float = view.context.dpToPxf(dp)

    @JvmStatic
    fun spToPxf(view: View, sp: Number): Float = view.context.spToPxf(sp)

    @JvmStatic
    fun spToPxf(context: Context, sp: Number): Float = context.spToPxf(sp)
}
