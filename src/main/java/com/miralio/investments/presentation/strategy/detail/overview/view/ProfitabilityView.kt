/*
 * Draws a three-bar gauge for an integer profitability value inside a custom View. Setting
 * profitability maps the number to a level. Positive levels fill one, two or three bars, growing
 * upward one bar after another, with a text label underneath. Zero and negative levels draw a
 * single centered drawable instead, and null draws only the empty bars, centered vertically.
 * onMeasure sizes the view, then measureStuff lays out all the rectangles and may start the fill
 * animation. The animated current heights are read back by onDraw on each invalidate.
 */
package com.miralio.investments.presentation.strategy.detail.overview.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.miralio.investments.R
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.dpToPx
import unnamed.drawTextBelow
import unnamed.drawableWithColor
import unnamed.spToPx

class ProfitabilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Each level is derived from profitability by getProfitabilityLevel, and only the positive
     * levels carry a label string.
     */
    private enum class ProfitabilityLevel(
        @StringRes val resId: Int
    ) {
        /**
         * The -1 resource ids are never resolved, because updateLayout calls getString only for
         * LOW, MEDIUM and HIGH.
         */
        NEGATIVE(-1),
        ZERO(-1),
        LOW(R.string.strategy_details_level_low),
        MEDIUM(R.string.strategy_details_level_medium),
        HIGH(R.string.strategy_details_level_high)
    }

    /**
     * Setting an equal value returns early, so assigning the same number again does not relayout
     * or replay the animation.
     */
    var profitability: Int? = null
        set(value) {
            if (field == value) return

            field = value
            updateLayout()
        }

    @ColorInt
    private var bgColor = COLOR_DEFAULT_BG.toInt()

    @ColorInt
    private var fillColor = COLOR_DEFAULT_FILL.toInt()

    /**
     * Null exactly when profitability is null; it is recomputed in updateLayout on each change.
     */
    private var profitabilityLevel: ProfitabilityLevel? = null
    private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The area of the three bars, in view coordinates, recomputed by measureStuff on each measure.
     */
    private val scaleBounds: RectF = RectF()
    private val rectBg1: RectF = RectF()
    private val rectBg2: RectF = RectF()
    private val rectBg3: RectF = RectF()
    /**
     * The fill rectangles share left, right and bottom with their background bars; drawFill moves
     * only their tops.
     */
    private val rectFill1: RectF = RectF()
    private val rectFill2: RectF = RectF()
    private val rectFill3: RectF = RectF()
    private val textBounds: Rect = Rect()
    private var textLabel: String? = null
    private val textLabelTopCenter: PointF = PointF()
    private val smallLevelDrawableWidthPx by lazy { dpToPx(LOW_PROFITABILITY_DRAWABLE_WIDTH_DP) }
    /**
     * Each Current value is the animated top edge of a fill, and each Max is the top it animates
     * toward; smaller y means a taller fill.
     */
    private var fillHeightLowCurrent: Float = 0f
    private var fillHeightLowMax: Float = 0f
    private var fillHeightMediumCurrent: Float = 0f
    private var fillHeightMediumMax: Float = 0f
    private var fillHeightHighCurrent: Float = 0f
    private var fillHeightHighMax: Float = 0f
    private var radius: Float = 0f
    private var smallLevelDrawable: Drawable? = null
    private var textLabelColor = COLOR_DEFAULT_TEXT.toInt()
    private val labelPaint: TextPaint
    private var animationStarted = false

    init {
        // Every attribute falls back to the field's default color when absent, and the typed array
        // is recycled even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfitabilityView,
            0,
            0
        )
        try {
            bgColor = typedArray.getInt(
                R.styleable.ProfitabilityView_pv_background_color,
                bgColor
            )
            fillColor = typedArray.getInt(
                R.styleable.ProfitabilityView_pv_fill_color,
                fillColor
            )
            textLabelColor = typedArray.getInt(
                R.styleable.ProfitabilityView_pv_text_label_color,
                textLabelColor
            )
        } finally {
            typedArray.recycle()
        }

        bgPaint.style = Paint.Style.FILL
        bgPaint.color = bgColor
        fillPaint.color = fillColor

        labelPaint = TextPaint(Paint.SUBPIXEL_TEXT_FLAG)
        labelPaint.color = textLabelColor
        labelPaint.textSize = context.spToPx(LABEL_TEXT_SIZE_SP).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)

        // The 62dp fallback applies for UNSPECIFIED, and for AT_MOST it is capped by the parent's
        // limit.
        val fallbackWidth = dpToPx(62f)

        val width =
            when (specMode) {
                MeasureSpec.EXACTLY -> {
                    specWidth
                }

                MeasureSpec.AT_MOST -> {
                    min(fallbackWidth, specWidth)
                }

                else -> {
                    fallbackWidth
                }
            }

        // Height is always three quarters of the width, e.g. a 200px width gives 150px.
        val height = width * SCALE_HEIGHT_RATIO

        setMeasuredDimension(
            width,
            height.toInt()
        )

        // setMargins changes the top margin for the next layout pass. measureStuff must run after
        // setMeasuredDimension because it reads measuredWidth and measuredHeight.
        setMargins()
        measureStuff()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A null level draws only the empty background bars.
        profitabilityLevel?.let { profitabilityLevel ->
            when (profitabilityLevel) {
                ProfitabilityLevel.LOW,
                ProfitabilityLevel.MEDIUM,
                ProfitabilityLevel.HIGH -> {
                    drawBackground(canvas)
                    drawFill(canvas)
                    drawTextLabel(canvas, textLabel)
                }

                ProfitabilityLevel.ZERO,
                ProfitabilityLevel.NEGATIVE -> {
                    // The label is cleared so that zero and negative levels never show text.
                    textLabel = null
                    drawStaticDrawable(canvas)
                }
            }
        } ?: drawBackground(canvas)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var targetState = state

        // Only a Bundle produced by onSaveInstanceState is unpacked; any other state goes straight
        // to the superclass.
        if (targetState is Bundle) {
            val bundle = targetState
            // A null profitability is never saved, so a missing key restores null.
            profitability = if (bundle.containsKey(INSTANCE_STATE_PROFITABILITY)) {
                bundle.getInt(INSTANCE_STATE_PROFITABILITY)
            } else {
                null
            }

            // The superclass state is nested under its own key and must be handed back unwrapped.
            targetState = bundle.getParcelable(INSTANCE_STATE_SUPER)
        }

        super.onRestoreInstanceState(targetState)
    }

    override fun onSaveInstanceState(): Bundle {
        val bundle = Bundle()

        profitability?.let {
            bundle.putInt(INSTANCE_STATE_PROFITABILITY, it)
        }

        // Saving a Bundle here requires onRestoreInstanceState to unwrap it before calling super.
        bundle.putParcelable(INSTANCE_STATE_SUPER, super.onSaveInstanceState())

        return bundle
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawRoundRect(rectBg1, radius, radius, bgPaint)
        canvas.drawRoundRect(rectBg2, radius, radius, bgPaint)
        canvas.drawRoundRect(rectBg3, radius, radius, bgPaint)
    }

    private fun drawFill(canvas: Canvas) {
        // Tops come from the animated values, so each frame draws the fills at their current
        // heights.
        rectFill1.top = fillHeightLowCurrent
        rectFill2.top = fillHeightMediumCurrent
        rectFill3.top = fillHeightHighCurrent

        // The number of fills follows the level: LOW draws the first bar, MEDIUM the first two,
        // and HIGH all three.
        if (profitabilityLevel != null) {
            val rectsToDraw: MutableList<RectF> = ArrayList()

            profitabilityLevel?.let { profitabilityLevel ->
                when (profitabilityLevel) {
                    ProfitabilityLevel.LOW -> {
                        rectsToDraw.add(rectFill1)
                    }

                    ProfitabilityLevel.MEDIUM -> {
                        rectsToDraw.add(rectFill1)
                        rectsToDraw.add(rectFill2)
                    }

                    ProfitabilityLevel.HIGH -> {
                        rectsToDraw.add(rectFill1)
                        rectsToDraw.add(rectFill2)
                        rectsToDraw.add(rectFill3)
                    }

                    else -> {}
                }
            }

            drawFillRects(canvas, rectsToDraw)
        }
    }

    private fun drawFillRects(
        canvas: Canvas,
        rectsToDraw: List<RectF>
    ) {
        rectsToDraw.forEach { rectF ->
            canvas.drawRoundRect(rectF, radius, radius, fillPaint)
        }
    }

    private fun drawStaticDrawable(canvas: Canvas) {
        // The drawable is scaled to a fixed width, keeping its aspect ratio, and centered on the
        // canvas. For example, a 126px target width with a 42x21 intrinsic size gives a height of
        // 63. A null drawable throws, which updateLayout avoids by setting one before it requests
        // layout for ZERO or NEGATIVE.
        smallLevelDrawable?.let { drawable ->
            val width = smallLevelDrawableWidthPx
            val height = ((width / drawable.intrinsicWidth.toFloat()) * drawable.intrinsicHeight).roundToInt()
            drawable.setBounds(
                ((canvas.width - width) / 2f).roundToInt(),
                ((canvas.height - height) / 2f).roundToInt(),
                ((canvas.width + width) / 2f).roundToInt(),
                ((canvas.height + height) / 2f).roundToInt()
            )
            drawable.draw(canvas)
        } ?: throw IllegalStateException("Cannot draw small level static drawable, because it is null")
    }

    private fun drawTextLabel(
        canvas: Canvas,
        textLabel: String?
    ) {
        textLabel?.let {
            canvas.drawTextBelow(
                textLabel,
                textLabelTopCenter.x,
                textLabelTopCenter.y,
                textBounds,
                labelPaint
            )
        }
    }

    /**
     * The ranges are inclusive, for example 49 gives LOW, 50 gives MEDIUM, and 100 or anything
     * larger gives HIGH.
     */
    private fun getProfitabilityLevel(profitability: Int): ProfitabilityLevel =
        when {
            profitability < 0 -> ProfitabilityLevel.NEGATIVE
            profitability == 0 -> ProfitabilityLevel.ZERO
            profitability in 1..49 -> ProfitabilityLevel.LOW
            profitability in 50..99 -> ProfitabilityLevel.MEDIUM
            else -> ProfitabilityLevel.HIGH
        }

    /**
     * True for the three levels that draw bars, fill and label.
     */
    private fun isPositiveProfitability(): Boolean =
        profitabilityLevel == ProfitabilityLevel.LOW ||
            profitabilityLevel == ProfitabilityLevel.MEDIUM ||
            profitabilityLevel == ProfitabilityLevel.HIGH

    private fun measureStuff() {
        val paddingHorizontal = dpToPx(PADDING_HORIZONTAL_DP)
        // The scale keeps the view's width-to-height ratio inside the horizontal padding. For
        // example, with a measured width of 200 and 45px of padding, the scale is 110 wide and
        // 82.5 tall.
        var width: Float = (measuredWidth - 2 * paddingHorizontal).toFloat()
        var height: Float = width * SCALE_HEIGHT_RATIO

        // With a level set, the scale sits at the top so the label or drawable fits below. Without
        // one, it is centered vertically, e.g. top (150 - 82.5) / 2 = 33.75.
        profitabilityLevel?.let {
            scaleBounds.set(
                paddingHorizontal.toFloat(),
                0f,
                (measuredWidth - paddingHorizontal).toFloat(),
                height
            )
        } ?: scaleBounds.set(
            paddingHorizontal.toFloat(),
            (measuredHeight - height) / 2f,
            (measuredWidth - paddingHorizontal).toFloat(),
            (measuredHeight + height) / 2f
        )

        // Three bars of equal width with equal gaps between them
        width = scaleBounds.width() / 6f
        // Here height holds the gap between bars. Six bar-widths of scale hold three bars, and the
        // rest splits into two gaps, e.g. a 110 scale gives 18.33 bars and 27.5 gaps.
        height = (scaleBounds.width() - 3f * width) / 2f
        // Half the bar width gives the bars fully rounded ends.
        radius = width / 2f
        rectBg1.set(
            scaleBounds.left,
            scaleBounds.top,
            scaleBounds.left + width,
            scaleBounds.bottom
        )
        rectBg2.set(
            scaleBounds.left + width + height,
            scaleBounds.top,
            scaleBounds.left + 2 * width + height,
            scaleBounds.bottom
        )
        rectBg3.set(
            scaleBounds.right - width,
            scaleBounds.top,
            scaleBounds.right,
            scaleBounds.bottom
        )

        // Fills start with zero height at the scale bottom until the animation or drawFill raises
        // their tops.
        rectFill1.set(
            scaleBounds.left,
            scaleBounds.bottom,
            scaleBounds.left + width,
            scaleBounds.bottom
        )
        rectFill2.set(
            scaleBounds.left + width + height,
            scaleBounds.bottom,
            scaleBounds.left + 2 * width + height,
            scaleBounds.bottom
        )
        rectFill3.set(
            scaleBounds.right - width,
            scaleBounds.bottom,
            scaleBounds.right,
            scaleBounds.bottom
        )

        // The first bar fills to 34% of the scale height and the second to 67%. For example, with
        // a bottom and height of 82.5, the first bar's target top is 54.45.
        fillHeightLowMax = scaleBounds.bottom - FILL_HEIGHT_LOW * scaleBounds.height()
        fillHeightMediumMax = scaleBounds.bottom - FILL_HEIGHT_MEDIUM * scaleBounds.height()
        // The third bar fills the whole scale height.
        fillHeightHighMax = scaleBounds.top

        // The label anchor is centered horizontally in the view and sits 7dp below the bars.
        textLabelTopCenter.set(
            (measuredWidth / 2f),
            (scaleBounds.bottom + dpToPx(PADDING_LABEL_SCALE_DP))
        )
        // Measuring is the first point at which the target heights are known, so a pending
        // animation starts here.
        startAnimationIfNeeded()
    }

    /**
     * A bottom of zero means no layout has happened yet. In that case it returns false and leaves
     * the flag unset, so the next measureStuff retries the animation.
     */
    private fun resetLevels(): Boolean =
        if (scaleBounds.bottom > 0) {
            fillHeightLowCurrent = scaleBounds.bottom
            fillHeightMediumCurrent = scaleBounds.bottom
            fillHeightHighCurrent = scaleBounds.bottom

            true
        } else {
            false
        }

    private fun setMargins() {
        val layoutParams = this.layoutParams

        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Positive levels get a 2dp top margin and all other states get none.
            layoutParams.topMargin = if (isPositiveProfitability()) dpToPx(2f) else 0
        }
    }

    /**
     * The flag makes the fill animation run at most once per level. A change to another level
     * restarts it.
     */
    private fun startAnimationIfNeeded() {
        if (!animationStarted &&
            isPositiveProfitability()
        ) {
            // The flag is set only after the animation actually starts.
            if (resetLevels()) {
                startFillAnimations()

                animationStarted = true
            }
        }
    }

    private fun startFillAnimations() {
        val animations: MutableList<Animator> =
            ArrayList()

        val animationDurationLevelLow = FILL_ANIMATION_DURATION_LEVEL_LOW
        val animationDurationLevelMedium = FILL_ANIMATION_DURATION_LEVEL_MEDIUM
        val animationDurationLevelHigh = FILL_ANIMATION_DURATION_LEVEL_HIGH

        // Each animator runs a fill top from the scale bottom (the collapsed fill's bottom) up to
        // its target, and invalidates on every frame.
        val animationLevelLow =
            ValueAnimator().apply {
                setValues(
                    PropertyValuesHolder.ofFloat(PROPERTY_LOW, rectFill1.bottom, fillHeightLowMax)
                )
                interpolator = DecelerateInterpolator()
                duration = animationDurationLevelLow

                addUpdateListener { animation ->
                    fillHeightLowCurrent = animation.getAnimatedValue(PROPERTY_LOW) as Float

                    invalidate()
                }
            }

        animations.add(animationLevelLow)

        // MEDIUM and HIGH add the second bar's animation after the first.
        if (profitabilityLevel == ProfitabilityLevel.MEDIUM ||
            profitabilityLevel == ProfitabilityLevel.HIGH
        ) {
            val animationLevelMedium =
                ValueAnimator().apply {
                    setValues(
                        PropertyValuesHolder.ofFloat(
                            PROPERTY_MEDIUM,
                            rectFill2.bottom,
                            fillHeightMediumMax
                        )
                    )
                    interpolator = DecelerateInterpolator()
                    duration = animationDurationLevelMedium

                    addUpdateListener { animation ->
                        fillHeightMediumCurrent =
                            animation.getAnimatedValue(PROPERTY_MEDIUM) as Float

                        invalidate()
                    }
                }

            animations.add(animationLevelMedium)
        }

        if (profitabilityLevel == ProfitabilityLevel.HIGH) {
            val animationLevelHigh =
                ValueAnimator().apply {
                    setValues(
                        PropertyValuesHolder.ofFloat(PROPERTY_HIGH, rectFill3.bottom, fillHeightHighMax)
                    )
                    interpolator = DecelerateInterpolator()
                    duration = animationDurationLevelHigh

                    addUpdateListener { animation ->
                        fillHeightHighCurrent = animation.getAnimatedValue(PROPERTY_HIGH) as Float

                        invalidate()
                    }
                }

            animations.add(animationLevelHigh)
        }

        // The bars fill one after another after a 700ms delay. For HIGH this takes 700 + 250 + 400
        // + 500 = 1850ms, and until then the fills stay collapsed because resetLevels put them at
        // the bottom.
        val animation = AnimatorSet()
        animation.playSequentially(animations)
        animation.startDelay = ANIMATION_START_DELAY
        animation.start()
    }

    private fun updateLayout() {
        // The old level is kept so the animation replays only when the level changes, not when the
        // value moves within one level (for example 10 to 20).
        val previousLevel = profitabilityLevel
        profitabilityLevel = profitability?.let {
            getProfitabilityLevel(it)
        }

        profitabilityLevel?.let { profitabilityLevel ->
            when (profitabilityLevel) {
                ProfitabilityLevel.LOW,
                ProfitabilityLevel.MEDIUM,
                ProfitabilityLevel.HIGH -> {
                    textLabel = context.getString(profitabilityLevel.resId)
                    smallLevelDrawable = null
                    if (profitabilityLevel != previousLevel) animationStarted = false
                    // Relayout runs immediately only if the view was measured before; otherwise
                    // onMeasure will do it.
                    if (measuredWidth > 0) measureStuff()

                    startAnimationIfNeeded()
                    // Positive levels redraw and request a new layout for the top margin
                    invalidate()
                    requestLayout()
                    return
                }

                ProfitabilityLevel.ZERO -> {
                    textLabel = null
                    // A drawable is loaded with the background color passed in, and it replaces
                    // the bars entirely in onDraw.
                    smallLevelDrawable =
                        context.drawableWithColor(
                            R.drawable.ic_profitability_view_zero,
                            bgColor
                        )
                }

                ProfitabilityLevel.NEGATIVE -> {
                    textLabel = null
                    smallLevelDrawable =
                        context.drawableWithColor(
                            R.drawable.ic_profitability_view_negative,
                            bgColor
                        )
                }
            }
        }

        // ZERO, NEGATIVE and null reach this point and request a new layout, which also updates
        // the top margin through setMargins.
        requestLayout()
    }

    companion object {
        const val INSTANCE_STATE_PROFITABILITY = "INSTANCE_STATE_PROFITABILITY"
        const val INSTANCE_STATE_SUPER = "INSTANCE_STATE_SUPER"

        /**
         * These literals exceed the Int range, so Kotlin types them as Long, and toInt at the use
         * sites keeps the 32-bit ARGB value.
         */
        const val COLOR_DEFAULT_BG = 0xFFF4F5F6
        const val COLOR_DEFAULT_FILL = 0xFF327C76
        const val COLOR_DEFAULT_TEXT = 0x80000000

        const val PADDING_HORIZONTAL_DP = 15f
        const val SCALE_HEIGHT_RATIO = 0.75f
        /**
         * These are fractions of the scale height reached by the first and second bars.
         */
        const val FILL_HEIGHT_LOW = 0.34f
        const val FILL_HEIGHT_MEDIUM = 0.67f
        const val LABEL_TEXT_SIZE_SP = 12f
        const val PADDING_LABEL_SCALE_DP = 7f
        const val LOW_PROFITABILITY_DRAWABLE_WIDTH_DP = 42f

        const val PROPERTY_LOW = "PROPERTY_LOW"
        const val PROPERTY_MEDIUM = "PROPERTY_MEDIUM"
        const val PROPERTY_HIGH = "PROPERTY_HIGH"

        const val ANIMATION_START_DELAY = 700L

        const val FILL_ANIMATION_DURATION_LEVEL_LOW = 250L
        const val FILL_ANIMATION_DURATION_LEVEL_MEDIUM = 400L
        const val FILL_ANIMATION_DURATION_LEVEL_HIGH = 500L
    }
}
