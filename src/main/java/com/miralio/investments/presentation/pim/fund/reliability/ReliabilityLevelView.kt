/*
 * Draws a horizontal reliability scale: a row of coloured rounded bars, each with a label above
 * it, the boundary percentages below, and an optional circular marker at a progress percentage.
 * setBounds builds one paint and one Segment per bound. It turns each percentage into an x
 * position on a track whose ends onSizeChanged places 8dp in from each edge. onDraw walks the
 * segments in order and pairs each one with the paint at the same index. Segment positions come
 * from the track extent at the moment setBounds runs, and a later size change does not recompute
 * them.
 */
package com.miralio.investments.presentation.pim.fund.reliability

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.miralio.investments.R
import unnamed.ColorAttrUtils
import unnamed.DimensionUtils

class ReliabilityLevelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val height: Float = DimensionUtils.dp(context, 4f) // segment height
  private val segmentSpace = DimensionUtils.dp(context, 1f)
  private val textMargin = DimensionUtils.dp(context, 10f)
  /**
   * Serves as both the text size and the vertical unit: labels sit on baseline textHeight, bars
   * start at textHeight + textMargin, and bound numbers sit on baseline 2 * (textHeight +
   * textMargin).
   */
  private val textHeight = DimensionUtils.spToPxf(context, 10f)
  private val innerProgressRadius = DimensionUtils.dp(context, 4f)
  private val outerProgressRadius = DimensionUtils.dp(context, 7f)
  /**
   * Unlike the other dimensions, this radius is in raw pixels and is not converted from dp.
   */
  private val segmentCornerRadius = 3f

  private val segments: MutableList<Segment> = mutableListOf()
  private var segmentCount = 3
  private var progressViewStartX = 0f
  private var progressViewEndX = 0f
  private val segmentPaints = mutableListOf<Paint>()
  private var bounds: IntArray? = null

  private val innerProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val outerProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
    typeface = Typeface.DEFAULT_BOLD
  }
  /**
   * A value of -1 hides the marker; any other value is drawn as given, with no clamping to 0..100.
   */
  private var progress = -1

  /**
   * Bounds are percentages of the inset track, as the marker's progress is. Each one maps to
   * x = progressViewStartX + bound * (progressViewEndX - progressViewStartX) / 100, so with start 16
   * and end 384 a bound of 50 ends at 200. Each segment is then inset by segmentSpace on both
   * sides, leaving a 2 * segmentSpace gap between neighbours.
   */
  private fun calculateSegmentCoordinates(bounds: IntArray) {
    segments.clear()
    var startX = progressViewStartX
    var startBound = 0
    var segment: Segment
    var endX: Float

    for ((index, bound) in bounds.withIndex()) {
      endX = progressViewStartX + bound * (progressViewEndX - progressViewStartX) / 100f
      segment = Segment(
        startX + segmentSpace,
        endX - segmentSpace,
        startBound.toString(),
        bound.toString(),
        getSegmentTextByIndex(index),
        isLast = isLastIndex(index, bounds.size)
      )
      segments.add(segment)
      startX = endX
      startBound = bound
    }
  }

  private fun drawGrid(canvas: Canvas, segment: Segment) {
    // Each boundary number is drawn once, because inner segments label only their start and the
    // last segment also labels its end; bounds [30, 70, 100] therefore print 0, 30, 70 and 100.
    if (segment.isLast) {
      drawLastSegmentGrid(canvas, segment)
    } else {
      drawSegmentGrid(canvas, segment)
    }
  }

  private fun drawLastSegmentGrid(canvas: Canvas, segment: Segment) {
    // The end label is right-aligned by subtracting its measured width from endX, so the text
    // finishes at the bar's inset end.
    val endBoundWidth = textPaint.measureText(segment.endBound)
    canvas.drawText(
      segment.startBound,
      segment.startX,
      2f * (textHeight + textMargin),
      textPaint
    )
    canvas.drawText(
      segment.endBound,
      segment.endX - endBoundWidth,
      2f * (textHeight + textMargin),
      textPaint
    )
  }

  private fun drawProgress(canvas: Canvas, progress: Int) {
    val progressWidth = (progressViewEndX - progressViewStartX)
    val startPosition = progressViewStartX
    // The marker uses the track without the segmentSpace inset, so with start 16, end 384 and
    // progress 25 its centre lands at 16 + 25 * 368 / 100 = 108.
    val endPosition = startPosition + progress * progressWidth / 100f
    // Centres the marker vertically on the bar row.
    val progressY = textHeight + textMargin + height / 2

    // The white outer circle is drawn first and the black inner circle on top of it, which leaves
    // a 3dp white ring around the dot.
    canvas.drawCircle(endPosition, progressY, outerProgressRadius, outerProgressPaint)
    canvas.drawCircle(endPosition, progressY, innerProgressRadius, innerProgressPaint)
  }

  private fun drawSegment(canvas: Canvas, paint: Paint, coordinates: Segment) {
    canvas.drawText(
      coordinates.text,
      coordinates.startX,
      textHeight,
      textPaint
    )
    canvas.drawRoundRect(
      coordinates.startX,
      textHeight + textMargin,
      coordinates.endX,
      textHeight + textMargin + height,
      segmentCornerRadius,
      segmentCornerRadius,
      paint
    )
  }

  private fun drawSegmentGrid(canvas: Canvas, segment: Segment) {
    canvas.drawText(
      segment.startBound,
      segment.startX,
      2f * (textHeight + textMargin),
      textPaint
    )
  }

  /**
   * Every index above 1 gets the high label, so more than three bounds repeat it.
   */
  private fun getSegmentTextByIndex(index: Int): String {
    return when (index) {
      0 -> context.getString(R.string.trading_reliability_level_low)
      1 -> context.getString(R.string.trading_reliability_level_medium)
      else -> context.getString(R.string.trading_reliability_level_high)
    }
  }

  private fun initSegmentsPaint() {
    segmentPaints.clear()
    // One paint per bound, so segmentPaints matches segments in size and the segmentPaints[i]
    // lookup in onDraw stays in range.
    for (i in 0..<segmentCount) {
      val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Colours follow the same index rule as the labels, and every index above 1 reuses the
        // success colour.
        color = when (i) {
          0 -> ColorAttrUtils.getColorAttr(this@ReliabilityLevelView, R.attr.colorWarning)
          1 -> ColorAttrUtils.getColorAttr(this@ReliabilityLevelView, R.attr.color_miralio_main)
          else -> ColorAttrUtils.getColorAttr(this@ReliabilityLevelView, R.attr.colorSuccess)
        }
      }
      segmentPaints.add(paint)
    }
    textPaint.apply {
      color = ColorAttrUtils.getColorAttr(this@ReliabilityLevelView, R.attr.colorBlack)
      textSize = textHeight
    }
    innerProgressPaint.apply {
      color = ColorAttrUtils.getColorAttr(this@ReliabilityLevelView, R.attr.colorBlack)
      strokeCap = Paint.Cap.ROUND
    }
    outerProgressPaint.apply {
      color = ColorAttrUtils.getColorAttr(this@ReliabilityLevelView, R.attr.colorWhite)
      strokeCap = Paint.Cap.ROUND
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (segments.isNotEmpty()) {
      for ((i, segment) in segments.withIndex()) {
        // The bar and its top label are drawn first, then the bound numbers below it.
        drawSegment(canvas, segmentPaints[i], segment)
        drawGrid(canvas, segment)
      }
    }
    if (progress != -1) {
      drawProgress(canvas, progress)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The track starts 8dp in from each side, and every percentage-to-x conversion uses these two
    // ends.
    progressViewStartX = DimensionUtils.dp(context, 8f)
    progressViewEndX = width - progressViewStartX
  }

  fun setBounds(bounds: IntArray) {
    this.bounds = bounds
    segmentCount = bounds.size
    // Paints are rebuilt before the coordinates; both lists take their size from bounds.size.
    initSegmentsPaint()
    calculateSegmentCoordinates(bounds)
    invalidate()
  }

  fun setProgress(progress: Int) {
    this.progress = progress
    invalidate()
  }

  private fun isLastIndex(index: Int, size: Int): Boolean {
    return index == size - 1
  }

  /**
   * Holds a segment's inset pixel extent, its bound percentages as ready-to-draw strings, its top
   * label, and whether it is the last segment, which decides how its grid labels are drawn.
   */
  data class Segment(
    val startX: Float,
    val endX: Float,
    val startBound: String = "",
    val endBound: String = "",
    val text: String = "",
    val isLast: Boolean
  )
}
