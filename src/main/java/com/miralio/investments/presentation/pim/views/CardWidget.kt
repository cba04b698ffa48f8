package com.miralio.investments.presentation.pim.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.miralio.investments.R
import unnamed.GradientDrawable
import unnamed.dpToPx
import unnamed.dpToPxf
import unnamed.getColorAttr

/**
 * A card of the fund screens: a rounded block on the paper colour that stacks its rows vertically.
 */
open class CardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        background = GradientDrawable(context.getColorAttr(R.attr.color_background_paper), context.dpToPxf(CORNER_RADIUS_DP))
        val padding = context.dpToPx(PADDING_DP)
        setPadding(padding, padding, padding, padding)
    }

    private companion object {
        const val CORNER_RADIUS_DP = 8
        const val PADDING_DP = 16
    }
}
