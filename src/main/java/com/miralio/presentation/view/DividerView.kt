/*
 * Draws the theme's list divider drawable as a standalone view whose height matches that
 * drawable's intrinsic height. Each constructor runs init to load the drawable and record its
 * height, and both the suggested minimum height and onDraw use that stored height. If the theme
 * yields no drawable, the height stays zero and nothing is drawn.
 */
package com.miralio.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import unnamed.ThemeUtils

open class DividerView : View {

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
    dividerHeight = divider?.intrinsicHeight ?: 0
    // A constructor usually runs before any layout params are assigned, so this safe call may do
    // nothing; getSuggestedMinimumHeight still reports the height.
    layoutParams?.height = dividerHeight
  }

  override fun getSuggestedMinimumHeight(): Int = dividerHeight

  override fun hasOverlappingRendering(): Boolean = false

  override fun onDraw(canvas: Canvas) {
    divider?.setBounds(0, 0, right, dividerHeight)
    divider?.draw(canvas)
  }
}
