package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

/**
 * The colour that the theme gives [attr]: a colour resource is read from resources, a plain colour
 * value is returned as it is; an attribute the theme lacks gives 0 (transparent).
 */
@ColorInt
fun Context.getColorAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

@ColorInt
fun View.getColorAttr(@AttrRes attr: Int): Int = context.getColorAttr(attr)

@ColorInt
fun Fragment.getColorAttr(@AttrRes attr: Int): Int = requireContext().getColorAttr(attr)

/**
 * A null context (a detached fragment) gives 0.
 */
@ColorInt
@JvmName("getColorAttrOf")
fun getColorAttr(context: Context?, @AttrRes attr: Int): Int = context?.getColorAttr(attr) ?: 0

@ColorInt
fun Context.getColorByAttr(@AttrRes attr: Int): Int = getColorAttr(attr)

@ColorInt
fun View.getColorByAttr(@AttrRes attr: Int): Int = context.getColorAttr(attr)

@ColorInt
fun Fragment.getColorByAttr(@AttrRes attr: Int): Int = requireContext().getColorAttr(attr)

/**
 * The colour state list that the theme gives [attrResId], so that pressed and disabled states keep
 * their own colours; a plain colour becomes a one-colour list.
 */
fun Context.getColorStateListByAttr(@AttrRes attrResId: Int): ColorStateList {
    val value = TypedValue()
    if (theme.resolveAttribute(attrResId, value, true) && value.resourceId != 0) {
        ContextCompat.getColorStateList(this, value.resourceId)?.let { return it }
    }
    return ColorStateList.valueOf(value.data)
}

fun View.getColorStateListByAttr(@AttrRes attrResId: Int): ColorStateList = context.getColorStateListByAttr(attrResId)

/**
 * Tints a copy of the drawable with [color]; null stays null.
 */
fun Drawable?.setTintDrawable(@ColorInt color: Int): Drawable? {
    this ?: return null
    val wrapped = DrawableCompat.wrap(mutate())
    DrawableCompat.setTint(wrapped, color)
    return wrapped
}

fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun Context.dpToPxf(dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun View.dpToPxf(dp: Number): Float = context.dpToPxf(dp)

fun Context.dpToPxFloat(dp: Number): Float = dpToPxf(dp)

fun Context.spToPxf(sp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)

fun View.spToPxf(sp: Number): Float = context.spToPxf(sp)
