/*
 * Pairs a line colour, given as a theme attribute, with a thickness in dp. Default is the light
 * divider colour at 1dp.
 */
package com.miralio.android.uikit.widgets.divider

import androidx.annotation.AttrRes
import com.miralio.android.uikit.R

/**
 * The colour and thickness of a [DividerView] line.
 */
data class DividerStyle(val color: Color, val thickness: Thickness) {

    enum class Color(@AttrRes val colorAttr: Int) {
        Default(R.attr.color_other_divider_light),
        Strong(R.attr.color_other_outlined_border)
    }

    /**
     * The thickness is in dp and is converted to pixels when the line is drawn.
     */
    enum class Thickness(val dp: Float) {
        Default(1f),
        Thick(2f)
    }
}
