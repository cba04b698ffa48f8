/*
 * Builds the colours and the background for a SelectView from its SelectState and its enabled
 * flag. Label and value colours depend only on enabled. Caption and border colours follow the
 * state through two private mappings. Every colour goes through enabledOrDisabled, so a disabled
 * view shows the disabled text colour whatever its state.
 */
package com.miralio.android.uikit.widgets.select

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.select.SelectView.SelectState
import unnamed.getColorByAttr

// Colours of a SelectView's parts for its state and whether it is enabled.

internal fun SelectView.getLabelColorStateList(): ColorStateList =
    enabledOrDisabled(getColorByAttr(R.attr.color_text_secondary))

internal fun SelectView.getValueColorStateList(): ColorStateList =
    enabledOrDisabled(getColorByAttr(R.attr.color_text_primary))

/**
 * Normal uses the secondary text colour, while Success and Error use their alert content colours.
 */
internal fun SelectView.getCaptionColorStateList(state: SelectState): ColorStateList =
    enabledOrDisabled(getColorByAttr(state.contentAttr))

/** The value row: a rounded frame in the state's colour, under a press ripple. */
internal fun SelectView.getBackgroundRippleDrawable(state: SelectState, strokeWidthPx: Int, cornerRadiusPx: Int): Drawable {
    val frame = GradientDrawable().apply {
        cornerRadius = cornerRadiusPx.toFloat()
        setColor(Color.TRANSPARENT)
        setStroke(strokeWidthPx, enabledOrDisabled(getColorByAttr(state.borderAttr)))
    }
    val mask = GradientDrawable().apply {
        cornerRadius = cornerRadiusPx.toFloat()
        setColor(Color.WHITE)
    }
    // The white mask limits the ripple to the rounded shape, so the press effect never goes past
    // the frame's corners.
    return RippleDrawable(ColorStateList.valueOf(getColorByAttr(R.attr.color_neutral_states_ripple_secondary)), frame, mask)
}

/**
 * Normal uses the plain outline border, while Success and Error use their main colours.
 */
private val SelectState.borderAttr: Int
    get() = when (this) {
        SelectState.Normal -> R.attr.color_other_outlined_border
        SelectState.Success -> R.attr.color_success_main
        SelectState.Error -> R.attr.color_error_main
    }

private val SelectState.contentAttr: Int
    get() = when (this) {
        SelectState.Normal -> R.attr.color_text_secondary
        SelectState.Success -> R.attr.color_success_alert_content
        SelectState.Error -> R.attr.color_error_alert_content
    }

/**
 * ColorStateList takes the first state set that matches. The empty set at the end matches
 * anything, so it applies whenever state_enabled is missing, for example 0 and the disabled
 * colour.
 */
private fun SelectView.enabledOrDisabled(enabledColor: Int): ColorStateList = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
    intArrayOf(enabledColor, getColorByAttr(R.attr.color_text_disabled))
)
