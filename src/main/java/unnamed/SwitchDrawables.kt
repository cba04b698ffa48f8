/*
 * Builds the switch's track, track outline and thumb drawables, and the colour state lists that
 * tint them. Each shape is painted white, and the outline is transparent with a white stroke, so
 * the tint list alone decides the colour shown. Each tint list picks a disabled, a checked and a
 * default colour from theme attributes. All sizes are given in dp and converted through the given
 * view, so they scale with the screen density.
 */
package unnamed

import android.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.miralio.android.uikit.R.attr as UiKit

/*
 * The parts of the ui kit switch. The shapes are white and take their colour from the tint lists:
 * on, off and disabled each have their own colour.
 */

private const val TRACK_WIDTH_DP = 52
private const val TRACK_HEIGHT_DP = 32
private const val THUMB_SIZE_DP = 24
private const val OUTLINE_DP = 2

private fun pill(view: View, widthDp: Int, heightDp: Int): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // Half the height as the corner radius fully rounds the short ends: a 52 by 32 dp track gets
    // 16 dp corners and becomes a pill.
    cornerRadius = view.dpToPxf(heightDp) / 2
    setSize(view.dpToPx(widthDp.toFloat()), view.dpToPx(heightDp.toFloat()))
    setColor(Color.WHITE)
}

fun TrackDrawable(view: View): Drawable = pill(view, TRACK_WIDTH_DP, TRACK_HEIGHT_DP)

/**
 * The same pill with its fill made transparent, so only the 2 dp white stroke shows; its tint
 * comes from TrackDecorationTintList.
 */
fun TrackDecorationDrawable(view: View): Drawable = pill(view, TRACK_WIDTH_DP, TRACK_HEIGHT_DP).apply {
    setColor(Color.TRANSPARENT)
    setStroke(view.dpToPx(OUTLINE_DP.toFloat()), Color.WHITE)
}

/**
 * A 24 dp circle, 8 dp less than the 32 dp track height.
 */
fun ThumbDrawable(view: View): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setSize(view.dpToPx(THUMB_SIZE_DP.toFloat()), view.dpToPx(THUMB_SIZE_DP.toFloat()))
    setColor(Color.WHITE)
}

/**
 * R here is android.R, because of the import. ColorStateList uses the first state set that
 * matches, so the order matters: a disabled switch gets the disabled colour even when it is
 * checked. The empty set comes last and matches every remaining state, which is an enabled,
 * unchecked switch.
 */
private fun states(view: View, disabled: Int, checked: Int, unchecked: Int) = ColorStateList(
    arrayOf(
        intArrayOf(-R.attr.state_enabled),
        intArrayOf(R.attr.state_checked),
        intArrayOf()
    ),
    intArrayOf(view.getColorAttr(disabled), view.getColorAttr(checked), view.getColorAttr(unchecked))
)

fun TrackTintList(view: View): ColorStateList =
    states(view, UiKit.color_neutral_ultralight, UiKit.color_miralio_main, UiKit.color_neutral_light)

fun TrackDecorationTintList(view: View): ColorStateList =
    states(view, UiKit.color_text_disabled, UiKit.color_miralio_main, UiKit.color_other_outlined_border)

fun ThumbTintList(view: View): ColorStateList =
    states(view, UiKit.color_text_disabled, UiKit.color_miralio_contrast, UiKit.color_neutral_main)
