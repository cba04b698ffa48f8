/*
 * A TabLayout that paints the theme's list divider along its bottom edge after the normal tab
 * drawing. Every constructor runs init, which loads the drawable and its intrinsic height. onDraw
 * places the drawable in the last dividerHeight pixels of the view: with height 48 and a 1 px
 * divider, the bounds run from top 47 to bottom 48 across the full width.
 */
package com.miralio.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import unnamed.ThemeUtils

class MaterialTabLayoutPrimary : TabLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private var divider: Drawable? = null
    private var dividerHeight: Int = 0

    private fun init(context: Context) {
        divider = ThemeUtils.getDrawable(context, android.R.attr.listDivider)
        // A missing drawable leaves the height at 0, and onDraw's safe calls then draw nothing.
        dividerHeight = divider?.intrinsicHeight ?: 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        divider?.setBounds(0, height - dividerHeight, width, height)
        divider?.draw(canvas)
        canvas.restore()
    }
}
