package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A rounded rectangle filled with [color].
 */
fun GradientDrawable(@ColorInt color: Int, cornerRadius: Float): android.graphics.drawable.GradientDrawable = android.graphics.drawable.GradientDrawable().apply {
    shape = android.graphics.drawable.GradientDrawable.RECTANGLE
    this.cornerRadius = cornerRadius
    setColor(color)
}

/**
 * The drawable resource [resId]; it throws when the resource is missing.
 */
fun Drawable(context: Context, @DrawableRes resId: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(context, resId)) { "no drawable $resId" }

/**
 * The drawable resource [resId] tinted with [tint].
 */
fun Drawable(context: Context, @DrawableRes resId: Int, tint: ColorStateList): Drawable =
    DrawableCompat.wrap(Drawable(context, resId).mutate()).also { DrawableCompat.setTintList(it, tint) }

fun Drawable(context: Context, @DrawableRes resId: Int, @ColorInt tint: Int): Drawable =
    Drawable(context, resId, ColorStateList.valueOf(tint))

/**
 * A ripple in [color] over [content], kept inside [mask].
 */
fun RippleDrawable(@ColorInt color: Int, content: Drawable?, mask: Drawable?): android.graphics.drawable.RippleDrawable =
    android.graphics.drawable.RippleDrawable(ColorStateList.valueOf(color), content, mask)
