/*
 * Maps an IconButton's type to a drawable from ButtonBackgroundDrawables, using the neutral-light
 * theme colour for both secondary types.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.buttons.IconButton
import com.miralio.android.uikit.widgets.buttons.IconButtonType

/** Backgrounds of the ui kit's icon buttons, after their type: a rounded square, a circle or none. */
object ViewBackgrounds {

    /**
     * The when has no else branch, so a new IconButtonType fails to compile here until it gets a
     * background. TERTIARY passes Color.TRANSPARENT for both colour arguments.
     */
    fun BackgroundDrawable(view: IconButton): Drawable = when (view.type) {
        IconButtonType.SECONDARY_SQUARE ->
            ButtonBackgroundDrawables.background(view, view.getColorByAttr(R.attr.color_neutral_light))
        IconButtonType.SECONDARY_ROUND ->
            ButtonBackgroundDrawables.background(
                view,
                view.getColorByAttr(R.attr.color_neutral_light),
                shape = GradientDrawable.OVAL
            )
        IconButtonType.TERTIARY ->
            ButtonBackgroundDrawables.background(view, Color.TRANSPARENT, Color.TRANSPARENT, GradientDrawable.OVAL)
    }
}
