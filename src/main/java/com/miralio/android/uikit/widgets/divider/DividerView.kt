/*
 * Draws a solid line across the full width of the view when horizontal, or down its full height
 * when vertical, with the other side as thick as the style's thickness. The init block first reads
 * orientation, color and thickness from styled attributes through DividerAttributes; after that,
 * setOrientation and setStyle replace them. Color and thickness are both derived from the current
 * style on every read, so the paint color must be refreshed whenever the style changes, and
 * measuring and drawing use the same thickness.
 */
package com.miralio.android.uikit.widgets.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.miralio.android.uikit.R
import unnamed.DividerAttributes
import unnamed.dpToPx
import unnamed.getColorByAttr

/**
 * A divider view that draws a horizontal or vertical line.
 *
 * The line direction is given by [Orientation], its color and thickness by
 * [DividerStyle]. Both can be set in code or read from XML attributes.
 */
@Suppress("DuplicatedCode")
public class DividerView
@JvmOverloads
public constructor(
  context: Context,
  attrs: AttributeSet? = null,
  private val defStyleAttr: Int = 0,
  private val defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

  private var orientation: Orientation = Orientation.Horizontal
  // These defaults hold only until init overwrites color and thickness, and this field must stay
  // declared above paint, whose initializer reads color from it.
  private var style: DividerStyle = DividerStyle(
    color = DividerStyle.Color.Default,
    thickness = DividerStyle.Thickness.Default
  )

  private val paint: Paint = Paint().apply {
    color = this@DividerView.color
  }

  init {
    initFromAttributes(attrs)
  }

  // The long side takes the size of its measure spec, whatever the mode, and the short side is the
  // thickness in pixels; if thickness resolves to 2 px, a horizontal divider in a 360 px width
  // spec measures 360 x 2.
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width: Int
    val height: Int

    when (orientation) {
      is Orientation.Horizontal -> {
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(thickness)
      }
      is Orientation.Vertical -> {
        width = MeasureSpec.getSize(thickness)
        height = MeasureSpec.getSize(heightMeasureSpec)
      }
    }

    setMeasuredDimension(width, height)
  }


  public override fun onDraw(canvas: Canvas) {
    when (orientation) {
      is Orientation.Horizontal -> drawHorizontal(canvas)
      is Orientation.Vertical -> drawVertical(canvas)
    }
  }

  private fun drawVertical(canvas: Canvas) {
    drawDivider(canvas, endX = thickness, endY = canvas.height)
  }

  private fun drawHorizontal(canvas: Canvas) {
    drawDivider(canvas, endX = canvas.width, endY = thickness)
  }

  // The rectangle always starts at the top-left corner, so it fills the view because onMeasure
  // sized the short side to the same thickness.
  private fun drawDivider(canvas: Canvas, endX: Int, endY: Int) {
    canvas.drawRect(0f, 0f, endX.toFloat(), endY.toFloat(), paint)
  }

  // Both are computed on each read, but paint keeps its own copy of the color, which setStyle and
  // initFromAttributes refresh.
  private val color get() = getColorByAttr(style.color.colorAttr)
  private val thickness get() = dpToPx(style.thickness.dp)

  fun setOrientation(orientation: Orientation) {
    if (orientation != this.orientation) {
      this.orientation = orientation
      // The line's size follows the orientation, so the view is measured again.
      requestLayout()
      invalidate()
    }
  }

  // A style is compared by value before applying, and a new thickness changes the measured size,
  // hence requestLayout as well as invalidate.
  fun setStyle(style: DividerStyle) {
    if (style != this.style) {
      this.style = style
      paint.color = color
      requestLayout()
      invalidate()
    }
  }

  private fun initFromAttributes(attrs: AttributeSet?) {
    val ta = context.obtainStyledAttributes(
      attrs,
      R.styleable.DividerView,
      defStyleAttr,
      defStyleRes
    )

    // The TypedArray is read entirely here and recycled last, because it must not be used after
    // recycle.
    val attributes = DividerAttributes(ta)
    style = style.copy(color = attributes.color, thickness = attributes.thickness)
    paint.color = color
    orientation = attributes.orientation
    ta.recycle()
  }

}
