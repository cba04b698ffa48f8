/*
 * Draws a horizontal bar split into coloured segments, each as wide as its share of the total.
 * setSegments rescales the raw values to whole percentages and rebuilds the paths. onSizeChanged
 * rebuilds them again because segment widths depend on the measured width. The built paths and
 * their colours are kept in segmentPaths, so onDraw only fills them. Only the outer ends of the
 * bar get rounded corners.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.miralio.investments.R
import unnamed.ProgressSegment

class MultiSegmentProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var segments: List<ProgressSegment> = emptyList()
    private val cornerRadius =
        resources.getDimensionPixelSize(R.dimen.card_view_corners_radius_small).toFloat()

    /**
     * Prebuilt outline for each drawn segment paired with its fill colour, filled in order by
     * onDraw.
     */
    private val segmentPaths = mutableListOf<Pair<Path, Int>>()
    /**
     * Corner radii for addRoundRect as four x/y pairs: top-left, top-right, bottom-right,
     * bottom-left. The array is reused and reset for each segment.
     */
    private val radii = FloatArray(8)
    private val rect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildPaths()
    }

    private fun rebuildPaths() {
        segmentPaths.clear()
        // Before the first layout the width is zero, so nothing is built here and onSizeChanged
        // builds the paths later.
        if (segments.isEmpty() || width == 0 || height == 0) return

        var x = 0f

        segments.forEachIndexed { i, segment ->
            val segWidth = (segment.progress / 100f) * width
            // A skipped segment does not move x, so the next segment starts where the last drawn
            // one ended.
            if (segWidth <= 0f) return@forEachIndexed

            val left = x
            val right = x + segWidth

            rect.set(left, 0f, right, height.toFloat())

            radii.fill(0f)

            if (segments.size == 1) {
                radii.fill(cornerRadius)
            } else {
                // Rounds only the left pair of corners for the first segment and only the right
                // pair for the last, so inner joins stay square.
                if (i == 0) {
                    radii[0] = cornerRadius
                    radii[1] = cornerRadius
                    radii[6] = cornerRadius
                    radii[7] = cornerRadius
                }
                if (i == segments.lastIndex) {
                    radii[2] = cornerRadius
                    radii[3] = cornerRadius
                    radii[4] = cornerRadius
                    radii[5] = cornerRadius
                }
            }

            val path = Path().apply {
                addRoundRect(rect, radii, Path.Direction.CW)
            }

            segmentPaths.add(path to segment.color)

            x = right
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        segmentPaths.forEach { (path, color) ->
            paint.color = color
            canvas.drawPath(path, paint)
        }
    }

    fun setSegments(list: List<ProgressSegment>) {
        val total = list.sumOf { it.progress }
        // A zero total would divide by zero, so the bar is cleared and nothing is drawn.
        if (total == 0) {
            segments = emptyList()
            rebuildPaths()
            invalidate()
            return
        }

        val normalized = list.map {
            // Example: inputs 1 and 199 give a total of 200. The first becomes 0.5, which
            // truncates to 0 and is raised to 1 below, so a tiny share stays visible. The second
            // becomes 99.
            val value = (it.progress.toFloat() / total * 100).toInt()
            ProgressSegment(
                progress = if (value <= 0) 1 else value,
                color = it.color
            )
        }

        segments = normalized
        rebuildPaths()
        invalidate()
    }

}
