/*
 * Draws a horizontal two-thumb range slider and lets the user drag either thumb, snapping values
 * to a step size. The range type read from XML chooses the scale: PERFORMANCE runs from 0 to 50 in
 * steps of 5, and DRAWNDOWN runs from 0 to 100 in steps of 1 and marks the view inverted. Thumb
 * values are stored in currentMin and currentMax; inversion only negates them on output, in the
 * labels and in getValues. Touch handling maps x to values through getValueFromX, keeps a minimum
 * gap between thumbs, vibrates on changes and redraws. onDraw maps values back to x with
 * getThumbX.
 */
package com.miralio.presentation.view.rangeslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.miralio.presentation.R
import kotlin.math.abs
import unnamed.Logger
import unnamed.ColorAttrUtils
import androidx.core.graphics.ColorUtils
import unnamed.DimensionUtils
import android.os.VibrationEffect

class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Presets for range and step. Each range type pairs one maximum with one step, and that
         * step also becomes the minimum gap between thumbs.
         */
        private const val PERFORMANCE_DEFAULT_MAX_RANGE = 50
        private const val DEFAULT_MIN_RANGE = 0

        private const val PERFORMANCE_STEP_SIZE = 5
        private const val DRAWDOWN_DEFAULT_MAX_RANGE = 100
        private const val DRAWDOWN_STEP_SIZE = 1
    }

    /**
     * Inactive track in the main neutral color at alpha 100 of 255. It lies under the thicker,
     * opaque active segment.
     */
    private val paintTrack = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorUtils.setAlphaComponent(
            ColorAttrUtils.getColorAttr(this@RangeSeekBar, R.attr.color_neutral_main),
            100
        )
        strokeWidth = DimensionUtils.spToPxf(this@RangeSeekBar, 4)
        strokeCap = Paint.Cap.ROUND
    }
    private val paintActiveTrack = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorAttrUtils.getColorAttr(this@RangeSeekBar, R.attr.color_neutral_main)
        strokeWidth = DimensionUtils.spToPxf(this@RangeSeekBar, 6)
    }
    private val paintThumb = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorAttrUtils.getColorAttr(this@RangeSeekBar, R.attr.color_neutral_main)
    }
    private val topValuesPaintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorAttrUtils.getColorAttr(this@RangeSeekBar, R.attr.color_text_primary)
        textSize = DimensionUtils.spToPxf(this@RangeSeekBar, 14)
    }
    private val bottomValuesPaintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorAttrUtils.getColorAttr(this@RangeSeekBar, R.attr.color_text_secondary)
        textSize = DimensionUtils.spToPxf(this@RangeSeekBar, 10)
    }

    /**
     * Internal scale; init replaces maxValue through updateScale. displayMin and displayMax only
     * feed the end labels.
     */
    private var minValue = DEFAULT_MIN_RANGE
    /**
     * Snapping increment for roundToStep, and the movement needed before another vibration.
     */
    var stepSize = PERFORMANCE_STEP_SIZE
    private var maxValue = 100
    private var displayMin = minValue
    private var displayMax = 100

    private val thumbRadius = DimensionUtils.spToPxf(this, 10f)
    private val textYOffset = DimensionUtils.spToPxf(this, 26)

    /**
     * Thumb values in internal units. init overwrites currentMax for the chosen range type.
     */
    private var currentMin = 0
    private var currentMax = 80

    private val vibrator: Vibrator? =
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    /**
     * Value at the last accepted move of each thumb, compared in triggerVibrationIfNeeded.
     */
    private var lastVibrationMin = currentMin
    private var lastVibrationMax = currentMax

    private var isMinThumbSelected = false
    private var isMaxThumbSelected = false
    /**
     * Smallest allowed distance between currentMin and currentMax while dragging.
     */
    private var minGap = PERFORMANCE_STEP_SIZE

    var inverted = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RangeSeekBar,
            0, 0
        ).apply {
            try {
                // The attribute is an index into RangeType.entries and defaults to 1, which is
                // PERFORMANCE; a value outside 0..1 throws. inverted is set before updateScale,
                // which reads it.
                val ordinal = getInt(R.styleable.RangeSeekBar_rangeType, 1)
                val rangeType = RangeType.entries[ordinal]
                when (rangeType) {
                    RangeType.DRAWNDOWN -> {
                        inverted = true
                        stepSize = DRAWDOWN_STEP_SIZE
                        currentMax = 90
                        minGap = DRAWDOWN_STEP_SIZE
                        updateScale(DRAWDOWN_DEFAULT_MAX_RANGE)
                    }
                    RangeType.PERFORMANCE -> {
                        inverted = false
                        stepSize = PERFORMANCE_STEP_SIZE
                        currentMax = PERFORMANCE_DEFAULT_MAX_RANGE
                        minGap = PERFORMANCE_STEP_SIZE
                        updateScale(PERFORMANCE_DEFAULT_MAX_RANGE)
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Example: range 0..50, track 20..220 px and value 25 give fraction 0.5 and x 120.
     */
    private fun getThumbX(value: Int, trackStartX: Float, trackEndX: Float): Float {
        // Linear interpolation of the value's position along the track
        val fraction = (value - minValue).toFloat() / (maxValue - minValue)
        return (trackEndX - trackStartX) * fraction + trackStartX
    }

    /**
     * Inverse of getThumbX: clamps the fraction to the track, truncates, snaps to the step and
     * clamps again. With range 0..50, step 5 and track 20..220, x 168 gives fraction 0.74, raw 37
     * and a rounded result of 35.
     */
    private fun getValueFromX(x: Float, trackStartX: Float, trackEndX: Float): Int {
        val fraction = ((x - trackStartX) / (trackEndX - trackStartX)).coerceIn(0f, 1f)
        val rawValue = (minValue + fraction * (maxValue - minValue)).toInt()

        return roundToStep(rawValue).coerceIn(minValue, maxValue)
    }

    /**
     * Only horizontal distance counts, within one and a half thumb radii. Both thumbs can match
     * when they are close together.
     */
    private fun isTouchNearThumb(
        touchX: Float,
        thumbValue: Int,
        trackStartX: Float,
        trackEndX: Float
    ): Boolean {
        val thumbX = getThumbX(thumbValue, trackStartX, trackEndX)
        return abs(touchX - thumbX) <= thumbRadius * 1.5
    }

    /**
     * Rounds to the nearest multiple, with halves going up: step 5 maps 37 to 35 and 38 to 40, as
     * intended for non-negative values.
     */
    private fun roundToStep(value: Int): Int {
        return ((value + stepSize / 2) / stepSize) * stepSize
    }

    /**
     * Vibrates for 50 ms only when the value moved by at least one step since the last accepted
     * move. API 26+ uses VibrationEffect, and older devices use the duration overload. Failures
     * are logged and do not interrupt the gesture.
     */
    private fun triggerVibrationIfNeeded(current: Int, lastVibrated: Int) {
        if (abs(current - lastVibrated) >= stepSize) {
            try {
                vibrator?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                    else
                        vibrate(50)
                }
            } catch (e: Exception) {
                Logger.e("RangeSeekBar", e.localizedMessage, e)
            }
        }
    }

    /**
     * Excludes the whole view from system gesture navigation, so drags near screen edges reach the
     * thumbs. The rectangle depends on size, hence the call from onSizeChanged.
     */
    private fun updateGestureExclusion() {
        setSystemGestureExclusionRects(listOf(Rect(0, 0, width, height)))
    }

    /**
     * In inverted mode displayMax is stored as a negative number, for example 100 becomes -100.
     */
    private fun updateScale(newMaxValue: Int) {
        maxValue = newMaxValue
        displayMin = DEFAULT_MIN_RANGE
        displayMax = if (inverted) -abs(newMaxValue) else newMaxValue
        requestLayout()
        invalidate()
    }

    /**
     * Inverted example: currentMin 10 and currentMax 90 give Values(-10, -90).
     */
    fun getValues() =
        if (inverted) {
            Values(-abs(currentMin), -abs(currentMax))
        } else {
            Values(currentMin, currentMax)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Track ends are inset by the thumb radius so that thumbs at either extreme stay inside
        // the view.
        val startX = paddingLeft + thumbRadius
        val endX = width - paddingRight - thumbRadius
        val topValueY = width - paddingRight
        val midValueY = height / 2f
        val midTextOffset = bottomValuesPaintText.textSize / 2
        // Inverted example: displayMax -100 gives maxValueY 100 and the label -100%. Otherwise
        // displayMax 50 gives 50%.
        val maxValueY = if (inverted) -displayMax else displayMax

        canvas.drawText(
            "$displayMin%",
            paddingLeft.toFloat(),
            midValueY + textYOffset,
            bottomValuesPaintText
        )

        val maxTextWidth =  if (inverted) "-$maxValueY%" else "$maxValueY%"
        // The maximum label is right-aligned by subtracting its measured width from the width
        // minus the right padding.
        canvas.drawText(
            maxTextWidth,
            topValueY - bottomValuesPaintText.measureText(maxTextWidth),
            midValueY + textYOffset,
            bottomValuesPaintText
        )

        canvas.drawLine(startX, midValueY, endX, midValueY, paintTrack)

        val minX = getThumbX(currentMin, startX, endX)
        val maxX = getThumbX(currentMax, startX, endX)

        // The active segment and thumbs are drawn after the base track so that they cover it.
        canvas.drawLine(minX, midValueY, maxX, midValueY, paintActiveTrack)
        canvas.drawCircle(minX, midValueY, thumbRadius, paintThumb)
        canvas.drawCircle(maxX, midValueY, thumbRadius, paintThumb)

        // The top label is formatted with both values, negated when inverted, and centered
        // horizontally above the track.
        val stringRes =
            if (inverted) R.string.seekbar_range_value_inverted else R.string.seekbar_range_value
        val updatedMin = if (inverted && currentMin != 0) -currentMin else currentMin
        val text = context.getString(stringRes, updatedMin, if (inverted) -currentMax else currentMax)
        val textWidth = topValuesPaintText.measureText(text)
        canvas.drawText(
            text,
            width / 2f - textWidth / 2,
            midValueY - midTextOffset - 30,
            topValuesPaintText
        )
    }

    /**
     * Width follows the parent's spec size. Height adds the thumb diameter and allowances of 14,
     * 10 and 40 sp, then resolveSize applies exact or at-most constraints.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight =
            thumbRadius * 2 + DimensionUtils.spToPxf(this, 14) +
                DimensionUtils.spToPxf(this, 10) + DimensionUtils.spToPxf(this, 40)
        setMeasuredDimension(desiredWidth, resolveSize(desiredHeight.toInt(), heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            updateGestureExclusion()
        }
    }

    /**
     * Track bounds use the same insets as onDraw so that touch positions map to the drawn thumbs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val startX = paddingLeft + thumbRadius
        val endX = width - paddingRight - thumbRadius
        val x = event.x

        return when (event.action) {
            // The parent is asked not to intercept, so scrolling containers do not take over the
            // drag. Returning false when neither thumb is near leaves the gesture unconsumed, and
            // this view then receives no further events of it.
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                isMinThumbSelected = isTouchNearThumb(x, currentMin, startX, endX)
                isMaxThumbSelected = isTouchNearThumb(x, currentMax, startX, endX)
                isMinThumbSelected || isMaxThumbSelected
            }

            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)

                // The min thumb wins when both were hit. Moves that would leave less than minGap
                // are ignored: with currentMax 50 and a gap of 5, min can reach at most 45.
                if (isMinThumbSelected) {
                    val newMin = getValueFromX(x, startX, endX)
                    if (newMin <= currentMax - minGap) {
                        currentMin = newMin
                        triggerVibrationIfNeeded(currentMin, lastVibrationMin)
                        lastVibrationMin = currentMin
                    }
                } else if (isMaxThumbSelected) {
                    val newMax = getValueFromX(x, startX, endX)
                    if (newMax >= currentMin + minGap) {
                        currentMax = newMax
                        triggerVibrationIfNeeded(currentMax, lastVibrationMax)
                        lastVibrationMax = currentMax
                    }
                }

                invalidate()
                true
            }

            // Releasing clears the selection, so the next gesture must start on a thumb again.
            MotionEvent.ACTION_UP -> {
                isMinThumbSelected = false
                isMaxThumbSelected = false
                true
            }

            else -> true
        }
    }

    /**
     * Stores the magnitude, so signed values from getValues can be passed back. The value is not
     * clamped, snapped or checked against minGap.
     */
    fun setLeftThumbValue(value: Int) {
        currentMin = abs(value)
        requestLayout()
        invalidate()
    }

    fun setRightThumbValue(value: Int) {
        currentMax = abs(value)
        requestLayout()
        invalidate()
    }

    data class Values(
        val start: Int,
        val end: Int
    )

    /**
     * Ordinal order matches the rangeType attribute index read in init, where 1 is the default.
     */
    enum class RangeType {
        DRAWNDOWN,
        PERFORMANCE
    }
}
