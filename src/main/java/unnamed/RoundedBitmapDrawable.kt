/*
 * Each draw recomputes an inset rectangle and a shader matrix in reused fields. It then paints the
 * shadow first, the image next and the border last, so each layer covers the one before. Alpha is
 * split over all three paints, while a colour filter applies to the image alone.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A bitmap drawn as a rounded rectangle with an optional border and a soft shadow under it. The
 * shadow takes shadowRadius of the bounds on each side; the image fills the rest.
 */
class RoundedBitmapDrawable(
    bitmap: Bitmap,
    private val cornerRadius: Float,
    private val borderWidth: Float,
    private val borderColor: Int,
    private val shadowRadius: Float,
    private val shadowColor: Int,
) : Drawable() {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    private val bitmapWidth = bitmap.width
    private val bitmapHeight = bitmap.height
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
        color = borderColor
    }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shadowColor
    }
    private val rect = RectF()
    private val shaderMatrix = android.graphics.Matrix()

    override fun draw(canvas: Canvas) {
        val b = bounds
        rect.set(
            b.left + shadowRadius, b.top + shadowRadius,
            b.right - shadowRadius, b.bottom - shadowRadius,
        )
        // Bounds no larger than twice shadowRadius on an axis leave an empty rectangle, so nothing
        // is drawn, not even the shadow.
        if (rect.width() <= 0f || rect.height() <= 0f) return
        if (shadowRadius > 0f && shadowPaint.alpha > 0) {
            // The shadow is the same rectangle moved down by half the radius, then moved back;
            // with shadowRadius 8 it sits 4 px lower.
            rect.offset(0f, shadowRadius / 2)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)
            rect.offset(0f, -shadowRadius / 2)
        }
        // Scales the bitmap to fill the rectangle.
        shaderMatrix.setScale(rect.width() / bitmapWidth, rect.height() / bitmapHeight)
        // Translating after scaling puts the bitmap's top-left corner on the rectangle's corner
        // instead of the bounds' corner.
        shaderMatrix.postTranslate(rect.left, rect.top)
        bitmapPaint.shader.setLocalMatrix(shaderMatrix)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bitmapPaint)
        if (borderWidth > 0f) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        bitmapPaint.alpha = alpha
        // Keeps each colour's own alpha as a ceiling: a border colour with alpha 128 and
        // setAlpha(128) gives 128 * 128 / 255, which is 64.
        borderPaint.alpha = Paint().apply { color = borderColor }.alpha * alpha / 255
        shadowPaint.alpha = Paint().apply { color = shadowColor }.alpha * alpha / 255
        invalidateSelf()
    }

    override fun getAlpha(): Int = bitmapPaint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bitmapPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
