/*
 * Draws a flat placeholder block. Its background is a GradientDrawable filled with the theme's
 * skeleton color and rounded by a corner radius read from XML.
 */
package com.miralio.android.uikit.widgets.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.miralio.android.uikit.R
import unnamed.GradientDrawable
import unnamed.getColorByAttr

class SkeletonPlaceHolderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attributeSet, defStyleAttr, defStyleRes) {

    private var cornerRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.SkeletonView, defStyleAttr,
            defStyleRes
        )
        // A missing attribute gives 0, which draws square corners.
        cornerRadius = typedArray.getDimension(R.styleable.SkeletonView_uiKitSkeletonCornerRadius, 0f)
        typedArray.recycle()
        background = GradientDrawable(getColorByAttr(R.attr.color_other_skeleton), cornerRadius)
    }
}
