/*
 * Draws a horizontal bar of colored rounded segments, each with a level name above it and its
 * starting bound below it. The last segment also shows its end bound below. A circular marker
 * shows the progress. setBounds takes percentage bounds, builds one theme-colored paint per
 * segment and turns the bounds into pixel segments. onSizeChanged resets the horizontal extent and
 * reruns setBounds, so segments set before layout get their real width. setProgress stores a
 * percentage that onDraw maps onto the same extent.
 */
package com.miralio.investments.presentation.strategy.detail.about.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.miralio.investments.R
import unnamed.ThemeColors
import unnamed.dpToPxFloat
import unnamed.spToPx

class ReliabilityLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val height = context.dpToPxFloat(4f)
    private val segmentSpace = context.dpToPxFloat(1f)
    /**
     * Used as raw pixels, unlike the dp- and sp-converted sizes around it.
     */
    private val segmentCornerRadius = 3f

    private val textMargin = context.dpToPxFloat(10f)
    private val textHeight = context.spToPx(10f)

    private val innerProgressRadius = context.dpToPxFloat(4f)
    private val outerProgressRadius = context.dpToPxFloat(7f)

    private val segments = mutableListOf<Segment>()
    private var bounds: IntArray? = null

    private var segmentCount = 3
    /**
     * -1 means no marker; onDraw skips drawProgress for it.
     */
    private var progress = -1

    private val segmentPaints = mutableListOf<Paint>()
    private val innerProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)

    private var progressViewStartX = 0f
    private var progressViewEndX = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (segments.isNotEmpty()) {
            // segmentPaints[index] depends on setBounds building paints and segments from the same
            // bounds array, so both lists have the same length.
            segments.forEachIndexed { index, segment ->
                drawSegment(canvas, segmentPaints[index], segment)
                drawGrid(canvas, segment)
            }
        }

        if (progress != -1) drawProgress(canvas, progress)
    }

    private fun drawProgress(canvas: Canvas, progress: Int) {
        // Maps a percentage onto the extent; with start 20, end 220 and progress 50: 200 * 50 /
        // 100 + 20 = 120.
        val x = (progressViewEndX - progressViewStartX) * progress / 100f + progressViewStartX
        // Centers the marker on the bar, whose top sits at textHeight + textMargin.
        val y = height / 2 + (textMargin + textHeight)

        // Outer circle goes first so the smaller inner circle paints over its middle, leaving a
        // ring.
        canvas.drawCircle(x, y, outerProgressRadius, outerProgressPaint)
        canvas.drawCircle(x, y, innerProgressRadius, innerProgressPaint)
    }

    private fun drawGrid(canvas: Canvas, segment: Segment) {
        when (segment.isLast) {
            true -> drawLastSegmentGrid(canvas, segment)
            false -> drawSegmentGrid(canvas, segment)
        }
    }

    private fun drawLastSegmentGrid(canvas: Canvas, segment: Segment) {
        // The end bound is right-aligned: subtracting its measured width makes the text end at the
        // segment's end.
        val endBoundWidth = textPaint.measureText(segment.endBound)

        canvas.drawText(
            segment.startBound,
            segment.startX,
            2 * (textMargin + textHeight),
            textPaint
        )
        canvas.drawText(
            segment.endBound,
            segment.endX - endBoundWidth,
            2 * (textMargin + textHeight),
            textPaint
        )
    }

    private fun drawSegmentGrid(canvas: Canvas, segment: Segment) {
        canvas.drawText(
            segment.startBound,
            segment.startX,
            2 * (textMargin + textHeight),
            textPaint
        )
    }

    private fun drawSegment(
        canvas: Canvas, paint: Paint, coordinates: Segment
    ) {
        // Text baseline at textHeight puts the level name in the top band; the bar starts
        // textMargin below it.
        var baseline = textHeight
        canvas.drawText(coordinates.text, coordinates.startX, baseline, textPaint)

        baseline += textMargin
        canvas.drawRoundRect(
            coordinates.startX,
            baseline,
            coordinates.endX,
            baseline + height,
            segmentCornerRadius,
            segmentCornerRadius,
            paint
        )
    }

    private fun initSegmentsPaint() {
        segmentPaints.clear()
        for (i in 0 until segmentCount) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Index 0 is low, 1 is medium, and every later index reuses the high color.
            val colorRes = when (i) {
                0 -> R.attr.myProgressBarLow
                1 -> R.attr.myProgressBarMedium
                else -> R.attr.myProgressBarHigh
            }

            paint.color = ThemeColors.getColor(context, colorRes)
            segmentPaints.add(paint)
        }

        textPaint.color = ThemeColors.getColor(context, R.attr.colorBlack)
        textPaint.textSize = textHeight

        with(innerProgressPaint) {
            color = ThemeColors.getColor(context, R.attr.colorWhite)
            strokeCap = Paint.Cap.ROUND
        }

        with(outerProgressPaint) {
            color = ThemeColors.getColor(context, R.attr.colorBlack)
            strokeCap = Paint.Cap.ROUND
        }
    }

    // Bounds are percentages of the progress width; each segment spans from the previous bound to its own.
    private fun calculateSegmentCoordinates(bounds: IntArray) {
        val width: Float = progressViewEndX - progressViewStartX
        var startX = progressViewStartX
        var boundFrom = 0
        segments.clear()
        bounds.forEachIndexed { index, boundTo ->
            val endX = boundTo * width / 100 + progressViewStartX
            Segment(
                startX = startX + segmentSpace,
                endX = endX - segmentSpace,
                startBound = boundFrom.toString(),
                endBound = boundTo.toString(),
                text = getSegmentTextByIndex(index),
                isLast = index.isLastIndex(bounds.size),
            ).apply {
                // These assign the loop's locals, not the Segment's vals. The next segment then
                // starts at this end, and its start label is this bound.
                startX = endX
                boundFrom = boundTo
            }.let(segments::add)
        }
    }

    private fun getSegmentTextByIndex(index: Int): String {
        return when (index) {
            0 -> context.getString(R.string.trading_reliability_level_low)
            1 -> context.getString(R.string.trading_reliability_level_medium)
            else -> context.getString(R.string.trading_reliability_level_high)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // An 8dp inset on both sides leaves room for the 7dp outer marker radius at 0 or 100
        // progress.
        progressViewStartX = context.dpToPxFloat(8f)
        progressViewEndX = width - progressViewStartX

        // Re-runs the segment layout with the new width if bounds were already set.
        bounds?.let { setBounds(it) }
    }

    data class Segment(
        val startX: Float,
        val endX: Float,
        val startBound: String = "",
        val endBound: String = "",
        val text: String = "",
        val isLast: Boolean
    )

    /**
     * True only for the final index, which gets the extra end-bound label.
     */
    private fun Int.isLastIndex(size: Int) = this == size - 1

    fun setBounds(bounds: IntArray) {
        this.bounds = bounds
        // Keeps the paint count equal to the number of segments.
        segmentCount = bounds.size
        initSegmentsPaint()
        calculateSegmentCoordinates(bounds)

        invalidate()
    }

    fun setProgress(progress: Int) {
        // Not clamped; values outside 0..100 place the marker beyond the bar's ends.
        this.progress = progress

        invalidate()
    }
}
