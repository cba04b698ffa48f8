package unnamed

import android.content.res.Resources
import android.util.TypedValue

/**
 * Units of the dimensions the code gives in numbers, converted with the display's metrics.
 */
enum class Dimens(private val unit: Int) {
    DP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP);

    fun toPx(value: Float): Float = TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)

    @JvmName("floatToPx")
    fun Float.toPx(): Float = toPx(this)
}
