/*
 * Drawable that paints one text in one color with a thin sans-serif face, sized to the measured
 * text plus padding on each side. Size is converted from sp and padding from dp using the system
 * display metrics. The companion caches one instance per text, color and size, so get returns the
 * same drawable for repeated arguments, always with zero padding.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue

class TextDrawable(
    val text: CharSequence,
    val textColor: Int,
    val textSize: Int,
    paddingDp: Float = 0F
) : Drawable() {

    companion object {

        /**
         * Entries are never removed. Because cached drawables are shared, setAlpha or
         * setColorFilter on one changes it for every holder of that key.
         */
        private val cache = mutableMapOf<Triple<CharSequence, Int, Int>, TextDrawable>()

        private val DISPLAY_METRICS: DisplayMetrics = Resources.getSystem().displayMetrics

        operator fun get(
            text: CharSequence,
            textColor: Int,
            textSize: Int
        ): TextDrawable = cache.getOrPut(Triple(text, textColor, textSize)) {
            TextDrawable(text, textColor, textSize)
        }
    }

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this@TextDrawable.textSize.toFloat(),
            DISPLAY_METRICS
        )
        this.typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
        this.color = textColor
    }

    private val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        paddingDp,
        DISPLAY_METRICS
    )
    /**
     * Adding 0.5 before toInt rounds the text width to the nearest pixel: 40.6 px of text with 8
     * px padding gives 40.6 + 0.5 + 16 = 57.1, so 57.
     */
    private val mIntrinsicWidth = (mPaint.measureText(text, 0, text.length) + 0.5 + padding * 2).toInt()
    private val mIntrinsicHeight = mPaint.getFontMetricsInt(null) + (padding * 2).toInt()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // The center point comes from the intrinsic size, not from the size of bounds.
        canvas.drawTextCentered(
            text.toString(),
            intrinsicWidth / 2.0F,
            mIntrinsicHeight / 2F,
            bounds,
            mPaint
        )
    }

    override fun getIntrinsicHeight(): Int = mIntrinsicHeight

    override fun getIntrinsicWidth(): Int = mIntrinsicWidth

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        mPaint.colorFilter = filter
    }
}
