/*
 * A TabLayout that draws thin accent-coloured separators between neighbouring tabs and picks its
 * selection indicator by tab position. init builds a ColorDrawable from the theme accent colour.
 * After the standard drawing, onDraw walks the tab strip (child 0) and paints one separator at the
 * right edge of every tab except the last. selectTab sets the left, right or middle indicator
 * drawable before passing the selection to TabLayout.
 */
package com.miralio.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.miralio.presentation.R
import com.google.android.material.tabs.TabLayout
import unnamed.ThemeUtils

class MaterialTabLayoutSecondary : TabLayout {
  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
  }

  private lateinit var divider: Drawable

  private fun init(context: Context) {
    divider = ColorDrawable(ThemeUtils.getColorAccent(context))
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // With zero or one tab there is no gap between tabs, so nothing is drawn.
    if (tabCount <= 1) return

    canvas.save()
    val start: Int
    val top: Int
    val end: Int
    val bottom: Int
    // When clipping to padding, separators are clipped to the padded area and span only its
    // height; otherwise they run the full view height.
    if (clipToPadding) {
      top = paddingTop
      bottom = height - paddingBottom
      start = paddingLeft
      end = width - paddingRight
      canvas.clipRect(start, top, end, bottom)
    } else {
      top = 0
      bottom = height
    }
    val viewGroup = getChildAt(0) as ViewGroup
    // Separator width is the display density truncated to Int, so density 2.75 gives 2 px.
    val dividerWidth = resources.displayMetrics.density.toInt()
    val startTabCount = 1
    // Each separator is drawn after tab i-1, so 3 tabs give separators after tabs 0 and 1.
    for (i in startTabCount..(tabCount - 1)) {
      val tabView = viewGroup.getChildAt(i - 1)
      val right = tabView.right
      val left = right + dividerWidth
      divider.setBounds(right, top, left, bottom)
      divider.draw(canvas)
    }
    canvas.restore()
  }

  override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
    if (tab != null) {
      when (tab.position) {
        // Position 0 is matched first, so a single tab gets the left indicator.
        0 -> setSelectedTabIndicator(R.drawable.tab_indicator_left)
        tabCount - 1 -> setSelectedTabIndicator(R.drawable.tab_indicator_right)
        else -> setSelectedTabIndicator(R.drawable.tab_indicator)
      }
    }
    super.selectTab(tab, updateIndicator)
  }
}
