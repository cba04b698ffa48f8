package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Returns a new ARGB_8888 bitmap; the receiver is only read, never modified.
 */
fun Bitmap.mutateWithBorder(borderSize: Float, borderColor: Int = Color.WHITE): Bitmap {
    // The fraction is truncated: borderSize 4.7 grows a 100x50 bitmap to 108x58.
    val intSize = borderSize.toInt()
    val newBitmap = Bitmap.createBitmap(width + 2 * intSize, height + 2 * intSize, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(newBitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    canvas.drawBitmap(this, intSize.toFloat(), intSize.toFloat(), paint)

    paint.apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = intSize.toFloat()
    }

    // Drawn after the image; the stroke fills only the margin around it.
    val half = intSize / 2f
    canvas.drawRect(half, half, newBitmap.width - half, newBitmap.height - half, paint)

    return newBitmap
}
