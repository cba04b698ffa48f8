package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Returns a new ARGB_8888 bitmap; the receiver is only read, never modified.
 */
fun Bitmap.mutateWithBorder(borderSize: Float, borderColor: Int = Color.WHITE): Bitmap {
    // The fraction is truncated: borderSize 4.7 grows a 100x50 bitmap to 104x54.
    val intSize = borderSize.toInt()
    val newBitmap = Bitmap.createBitmap(width + intSize, height + intSize, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(newBitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    canvas.drawBitmap(this, borderSize, borderSize, paint)

    paint.apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = borderSize
    }

    // Drawn after the image so the stroke paints over its edges.
    canvas.drawRect(0f, 0f, width + intSize.toFloat(), height + intSize.toFloat(), paint)

    return newBitmap
}
