/*
 * Draws a half-ring gauge for a risk score of 0 to 10, with a grey background arc, a gradient arc
 * swept up to the score, a tinted arrow turned about a pivot, and a level label. onMeasure fixes
 * the size and then calls measureStuff, which sets the stroke widths, the arc rect, the gradient
 * shader, the arrow bounds and the label position that onDraw reads. Setting riskScore runs
 * updateLayout, which picks the arrow tint and the label, then animates angle from 0 to the
 * score's degrees and redraws on each frame.
 */
package com.miralio.investments.presentation.strategy.detail.overview.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorInt

import com.miralio.investments.R

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

import unnamed.ThemeColors
import unnamed.dpToPx
import unnamed.drawTextBelow
import unnamed.drawableWithColor
import unnamed.spToPx

class RiskScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    private val bgColor: Int
    @ColorInt
    private val textColor: Int
    /**
     * Colour of the low end of the scale. It falls back to the theme's secondary accent when the
     * attribute is absent.
     */
    @ColorInt
    private val startColor: Int

    private val gradientColors: IntArray
    private val gradientScale: FloatArray

    private val bgPaint: Paint
    private val fillPaint: Paint
    private val labelPaint: TextPaint
    private val arrowPaint: Paint

    private var arrowDrawable: Drawable?

    private val scaleRect: RectF = RectF()
    private val arrowBounds: Rect = Rect()
    private val textBounds: Rect = Rect()
    private val arrowPivot: PointF = PointF()
    private val textLabelTopCenter: PointF = PointF()

    init {

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RiskScoreView, 0, 0)

        // colors
        val accent = ThemeColors.getColor(context, R.attr.colorAccentSecondary)
        val lightRed = ThemeColors.getColor(context, R.attr.colorNegativeSecondary)
        val red = ThemeColors.getColor(context, R.attr.colorNegative)
        try {
            // The defaults are Long literals because they exceed Int. toInt keeps their low 32
            // bits, which is the ARGB int.
            bgColor = a.getInt(0, COLOR_DEFAULT_BG.toInt())
            textColor = a.getInt(2, COLOR_DEFAULT_TEXT.toInt())
            startColor = a.getInt(1, accent)
        } finally {
            a.recycle()
        }

        // Must have as many entries as gradientScale, or getColorFromGradient throws. Red at both
        // ends makes the gradient seamless at the 3 o'clock start of the sweep.
        gradientColors = intArrayOf(red,
                                    startColor,
                                    startColor,
                                    lightRed,
                                    lightRed,
                                    red,
                                    red,
        )

        // A SweepGradient starts at 3 o'clock and runs clockwise, so the drawn upper arc covers
        // positions 0.5 to 1. With percent = 0.5 + score × 0.05, scores 0–2 stay startColor, 2–5
        // blend to lightRed, 5–6 stay lightRed, 6–9 blend to red and 9–10 stay red.
        gradientScale = floatArrayOf(
            0f,
            0.4f,
            0.6f,
            0.75f,
            0.8f,
            0.95f,
            1f,
        )

        // paint
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = bgColor
        }

        // Copies the round cap, stroke style and colour. The shader set in measureStuff then
        // supplies the colours instead.
        fillPaint = Paint(bgPaint)

        labelPaint = TextPaint(Paint.SUBPIXEL_TEXT_FLAG).apply {
            color = textColor
            textSize = context.spToPx(LABEL_TEXT_SIZE_SP).toFloat()
        }

        arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        // This first tint is replaced by the colour filter in updateLayout once a score is set.
        arrowDrawable = context.drawableWithColor(R.drawable.ic_risk_score_arrow_black, bgColor)

    }

    var riskScore: Int = 0
        set(value) {
            // Equal values return early. Because the default is 0, assigning 0 first never sets
            // the label or starts the animation.
            if (field == value) {
                return
            }
            field = value

            updateLayout()
        }

    private var textLabel: String? = null

    // 0..180 Degrees
    private var angle: Float = 0f

    /**
     * Maps the score onto the upper half of the sweep gradient so the arrow matches the arc colour
     * at its tip. Score 0 gives 0.5, which is startColor, and score 10 gives 1.0, which is red.
     */
    private fun getArrowColor(riskScore: Int): Int {

        return ColorGradient.getColorFromGradient(
            gradientColors,
            gradientScale,
            riskScore * 0.5f / 10 + 0.5f
        )
    }

    private fun getTextLabel(riskScore: Int): String? {

        // Scores outside 0..10 give null, and onDraw then draws no label.
        return when (riskScore) {
            in 0..5 -> context.getString(R.string.risk_score_level_low)
            in 6..8 -> context.getString(R.string.risk_score_level_medium)
            in 9..10 -> context.getString(R.string.risk_score_level_high)
            else -> null
        }
    }

    /**
     * Must run after setMeasuredDimension, because every value here comes from measuredWidth and
     * measuredHeight.
     */
    private fun measureStuff() {
        val scaleWidth = (measuredWidth * 1f) * 0.10f
        val labelPadding = dpToPx(PADDING_HORIZONTAL_DP)
        bgPaint.strokeWidth = scaleWidth
        fillPaint.strokeWidth = scaleWidth
        // add label padding to arc width just in case arc is to wide to fit
        val scalePadding = max(scaleWidth, labelPadding.toFloat())

        // The stroke straddles the arc path, so an inset of at least a full stroke width keeps the
        // thick ring inside the view. For example, w=200 gives a stroke of 20 and the rect (p, p,
        // 200−p, 120−p).
        scaleRect.set(
            scalePadding,
            scalePadding,
            measuredWidth - scalePadding,
            measuredHeight - scalePadding
        )

        // Centred on the view, which is also the centre of scaleRect since its inset is equal on
        // all sides. This keeps gradient angles aligned with arc angles.
        fillPaint.shader = SweepGradient(
            measuredWidth / 2f,
            measuredHeight / 2f,
            gradientColors,
            gradientScale
        )

        arrowPivot.set(measuredWidth / 2f, scaleWidth * 0.75f + scaleRect.bottom / 2f)

        // The drawable is a quarter of the width wide and 0.9 of that tall, centred vertically on
        // the pivot, with the pivot 65% of the way across. For example, w=200 gives size 50, so it
        // spans x 67.5..117.5.
        val arrowSize = measuredWidth * 0.25f
        val arrowLeft = arrowPivot.x - arrowSize * 0.65f
        val arrowTop = arrowPivot.y - arrowSize * 0.9f / 2f
        val arrowRight = arrowLeft + arrowSize
        val arrowBottom = arrowPivot.y + arrowSize * 0.9f / 2f

        // Drawable bounds take an integer Rect, so the float edges are rounded.
        val arrowLeftRounded = arrowLeft.roundToInt()
        val arrowTopRounded = arrowTop.roundToInt()
        val arrowRightRounded = arrowRight.roundToInt()
        val arrowBottomRounded = arrowBottom.roundToInt()

        arrowBounds.set(arrowLeftRounded, arrowTopRounded, arrowRightRounded, arrowBottomRounded)
        arrowDrawable?.bounds = arrowBounds

        // Anchor for the label's top edge, a small gap below the middle of the arc rect.
        textLabelTopCenter.set(
            measuredWidth / 2f,
            scalePadding + scaleRect.bottom / 2 + dpToPx(PADDING_LABEL_SCALE_DP)
        )
    }

    private fun updateLayout() {

        // SRC_IN replaces the drawable's colours with the score colour but keeps its alpha shape.
        arrowDrawable?.setColorFilter(getArrowColor(riskScore), PorterDuff.Mode.SRC_IN)
        textLabel = getTextLabel(riskScore)

        // Each score change animates from 0 again, not from the angle shown now.
        val holder0 = PropertyValuesHolder.ofFloat(
            PROPERTY_ANGLE,
            0f,
            riskScoreToDegrees(riskScore)
        )

        val animator = ValueAnimator().apply {
            setValues(holder0)
            duration = ANIMATION_DURATION_MILLS
            startDelay = ANIMATION_START_DELAY
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                angle = animation.getAnimatedValue(PROPERTY_ANGLE) as Float
                invalidate()
            }
        }
        animator.start()
    }

    // 0..10 to 0..180 degrees
    private fun riskScoreToDegrees(riskScore: Int): Float {
        // 18 = 180 / 10, so score 10 sweeps the whole half ring and score 5 reaches 90°, the top.
        return riskScore * 18f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(
            scaleRect,
            180f, // start	Start angle tells, at what angle does the arc start. 0 is at 3 o clock.
            180f, // Sweep tells how many degrees the arc sweeps. Positive is clockwise.
            false,
            bgPaint
        )

        // fill gradient
        canvas.drawArc(
            scaleRect,
            180f,
            angle,
            false,
            fillPaint
        )

        // arrow
        canvas.save()
        // Turns the arrow clockwise about its pivot by the fill angle plus 3°, so it follows the
        // arc end.
        canvas.rotate(
            angle + 3f,
            arrowPivot.x,
            arrowPivot.y
        )
        arrowDrawable?.draw(canvas)
        canvas.restore()

        textLabel?.let {
            canvas.drawTextBelow(
                text = it,
                x = textLabelTopCenter.x,
                y = textLabelTopCenter.y,
                boundsHolder = textBounds,
                paint = labelPaint
            )
        }
    }

    /**
     * The width defaults to 62dp, capped under AT_MOST and taken as is under EXACTLY. The height
     * spec is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        var w = dpToPx(62f)

        when (wSpecMode) {
            MeasureSpec.EXACTLY -> {
                w = wSpecSize
            }
            MeasureSpec.AT_MOST -> {
                w = w.coerceAtMost(wSpecSize)
            }
            MeasureSpec.UNSPECIFIED -> {
            }
        }

        // The height is always 60% of the width, so w=200 gives h=120.
        val scale = 0.6f
        val h = (scale * w).roundToInt()
        setMeasuredDimension(w, h)
        measureStuff()
    }

    object ColorGradient {

        /**
         * Blends each ARGB channel linearly and floors it. For example, 255 and 0 at p=0.5 give
         * 127.
         */
        private fun lerpColor(color1: Int, color2: Int, p: Double): Int {
            val a: Int = floor(Color.alpha(color1) * (1 - p) + Color.alpha(color2) * p).toInt()
            val r: Int = floor(Color.red(color1) * (1 - p) + Color.red(color2) * p).toInt()
            val g: Int = floor(Color.green(color1) * (1 - p) + Color.green(color2) * p).toInt()
            val b: Int = floor(Color.blue(color1) * (1 - p) + Color.blue(color2) * p).toInt()
            return Color.argb(a, r, g, b)
        }

        /**
         * Expects ascending positions. Values at or below the first position, or at or above the
         * last, are clamped to the end colours.
         */
        fun getColorFromGradient(colors: IntArray, positions: FloatArray, percent: Float): Int {
            if (colors.isEmpty() || colors.size != positions.size) {
                throw IllegalArgumentException()
            }

            if (colors.size == 1 || percent <= positions[0]) {
                return colors[0]
            } else if (percent >= positions[positions.size - 1]) {
                return colors[positions.size - 1]
            }

            // The early returns ensure percent > positions[0], so i=0 never matches and i−1 is
            // never negative. A match means positions[i−1] < percent ≤ positions[i], so diff is
            // positive and p lies in (0, 1].
            for (i in positions.indices) {
                if (percent <= positions[i]) {
                    val offset = positions[i - 1]
                    val diff = positions[i] - offset
                    val absPercent = percent - offset
                    val pName = absPercent / diff
                    return lerpColor(colors[i - 1], colors[i], pName.toDouble())
                }
            }
            // Reached only when every comparison fails, for example when percent is NaN.
            throw RuntimeException()
        }
    }

    companion object {

        const val LABEL_TEXT_SIZE_SP = 12f

        const val PADDING_HORIZONTAL_DP = 12f
        const val PADDING_LABEL_SCALE_DP = 4f

        const val ANIMATION_DURATION_MILLS = 1_000L
        const val ANIMATION_START_DELAY = 800L

        const val PROPERTY_ANGLE = "PROPERTY_ANGLE"

        const val COLOR_DEFAULT_BG = 0xFFF4F5F6
        const val COLOR_DEFAULT_TEXT = 0x80000000
    }
}
