package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Drawables the ui kit builds in code: a resource's drawable for the theme of a context, a solid
 * shape with rounded corners, and a ripple bounded by such a shape.
 */
object ContextDrawables {

    /** Throws for an id that names no drawable, as Resources.getDrawable does. */
    @JvmStatic
    fun Drawable(context: Context, @DrawableRes id: Int): Drawable =
        checkNotNull(AppCompatResources.getDrawable(context, id)) { "No drawable $id" }

    @JvmStatic
    fun GradientDrawable(@ColorInt color: Int, radius: Float): android.graphics.drawable.GradientDrawable =
        android.graphics.drawable.GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }

    @JvmStatic
    fun RippleDrawable(@ColorInt color: Int, radius: Int): android.graphics.drawable.RippleDrawable =
        android.graphics.drawable.RippleDrawable(
            ColorStateList.valueOf(color),
            null,
            GradientDrawable(Color.WHITE, radius.toFloat())
        )
}

/** The drawable of a resource for this context's theme. */
fun Context.Drawable(@DrawableRes id: Int): Drawable = ContextDrawables.Drawable(this, id)
