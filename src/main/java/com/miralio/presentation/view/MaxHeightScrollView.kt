/*
 * Scroll view whose height can be capped: a positive maxHeightPx replaces the parent's height
 * constraint with an AT_MOST limit of that many pixels, while 0 or less passes the parent's spec
 * through unchanged.
 */
package com.miralio.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.annotation.Px

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    @Px
    var maxHeightPx: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        @Px val maxHeight = maxHeightPx
        val heightMeasureSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
