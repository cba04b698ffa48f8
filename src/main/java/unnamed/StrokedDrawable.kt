/*
 * Wraps another drawable and draws a rectangular stroke over it, along its bounds. The stroke
 * width is given in dp and converted to pixels with the system display metrics. Alpha and color
 * filter change only the stroke, not the wrapped drawable.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

class StrokedDrawable(
    private val drawable: Drawable,
    @ColorInt color: Int = Color.BLACK,
    @Dimension(unit = Dimension.DP) width: Float = 0.5f
) : Drawable() {

    private val strokePaint: Paint

    init {
        // Takes the inner drawable's bounds at construction so that the stroke outlines it.
        bounds = drawable.bounds
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                width,
                Resources.getSystem().displayMetrics
            )
            this.color = color
        }
    }

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
        // The stroke is drawn after the content so it sits on top; a STROKE paint centres the line
        // on the rectangle edge.
        canvas.drawRect(bounds, strokePaint)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
    }
}
