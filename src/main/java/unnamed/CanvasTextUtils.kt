/*
 * Canvas helpers that centre text horizontally on x and place either its top edge or its vertical
 * centre at y.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

fun Canvas.drawTextBelow(text: String, x: Float, y: Float, boundsHolder: Rect, paint: Paint) {
    paint.getTextBounds(text, 0, text.length, boundsHolder)
    val xc = x - boundsHolder.exactCenterX()
    // Bounds top is negative above the baseline, so y - top moves the baseline down until the
    // text's top sits at y.
    this.drawText(text, xc, y - boundsHolder.top, paint)
}

fun Canvas.drawTextCentered(text: String, x: Float, y: Float, boundsHolder: Rect, paint: Paint) {
    paint.getTextBounds(text, 0, text.length, boundsHolder)
    val xc = x - boundsHolder.exactCenterX()
    val yc = y - boundsHolder.exactCenterY()
    this.drawText(text, xc, yc, paint)
}
