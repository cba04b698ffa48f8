/*
 * Builds ripple backgrounds from the theme colours of the view it is given: a fill whose colour
 * follows the enabled state, and a mask of the same shape that bounds the ripple. The three public
 * functions only pick colours; tertiary is transparent in both states, so only the ripple shows.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.annotation.AttrRes
import com.miralio.android.uikit.R

/**
 * Backgrounds of the ui kit's text buttons: a rounded shape filled with the type's colour while
 * enabled and a neutral one while disabled, under a ripple for presses.
 */
object ButtonBackgroundDrawables {

    private const val CORNER_RADIUS_DP = 8

    fun PrimaryBackgroundDrawable(view: View): Drawable =
        background(view, view.getColorByAttr(R.attr.color_miralio_main))

    fun SecondaryBackgroundDrawable(view: View): Drawable =
        background(view, view.getColorByAttr(R.attr.color_neutral_light))

    fun TertiaryBackgroundDrawable(view: View): Drawable = background(view, Color.TRANSPARENT, Color.TRANSPARENT)

    internal fun background(
        view: View,
        enabledColor: Int,
        disabledColor: Int = view.getColorByAttr(R.attr.color_neutral_ultralight),
        shape: Int = GradientDrawable.RECTANGLE
    ): Drawable {
        val fill = GradientDrawable().apply {
            this.shape = shape
            // Only rectangles get rounded corners; other shapes keep GradientDrawable's own
            // outline.
            if (shape == GradientDrawable.RECTANGLE) cornerRadius = view.context.dpToPxf(CORNER_RADIUS_DP)
            // State lists match in order: enabled first, then the empty set that matches anything,
            // so a disabled view takes disabledColor.
            color = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(enabledColor, disabledColor)
            )
        }
        // The mask's colour is not drawn; only its shape limits the ripple, so it copies the
        // fill's shape and corners.
        val mask = GradientDrawable().apply {
            this.shape = shape
            if (shape == GradientDrawable.RECTANGLE) cornerRadius = view.context.dpToPxf(CORNER_RADIUS_DP)
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(view.getColorByAttr(rippleAttr)), fill, mask)
    }

    @AttrRes
    private val rippleAttr: Int = R.attr.color_neutral_states_ripple_secondary
}
