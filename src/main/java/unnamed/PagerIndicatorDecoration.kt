/*
 * Draws a row of page dots under a horizontally paged RecyclerView, with one dot in the active
 * colour that slides toward the next dot as the user scrolls. Each item gets bottom space of
 * indicatorHeight so the dots sit below the content. On every draw the inactive dots are painted
 * first and the active dot over them, both with one shared outline Paint whose colour is switched
 * per pass. An adapter must be set and the layout manager must be a LinearLayoutManager, or
 * drawing throws.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import kotlin.math.max

class PagerIndicatorDecoration(
    context: Context,
    val colorInactive: Int,
    val colorActive: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * System display density, used to turn the dp gap into pixels.
         */
        private val DP  = Resources.getSystem().displayMetrics.density
    }

    private val indicatorHeight = context.getDimenInt(R.dimen.pager_indicator_height)
    private val indicatorStrokeWidth = context.getDimenInt(R.dimen.pager_indicator_stroke).toFloat()
    /**
     * Dot diameter is half the reserved height; the gap between dots is 14dp.
     */
    private val indicatorItemLength = indicatorHeight / 2.0f
    private val indicatorItemPadding = DP * 14
    private val interpolator = AccelerateDecelerateInterpolator()

    private val paint = Paint().apply {
        strokeWidth = indicatorStrokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount

        // With no items or a single page there is nothing to page through, so no dots are drawn.
        if (itemCount <= 1) {
            return
        }

        val totalLength = indicatorItemLength * itemCount

        // Row width is the dots plus the gaps between them: with 3 items, a 12px dot and a 28px
        // gap give 36 + 56 = 92px, so on a 400px wide list the row starts at (400 - 92) / 2 = 154.
        val look = max(0, itemCount - 1) * indicatorItemPadding
        val totalLe = totalLength + look

        val indicatorStartX = (parent.width - totalLe) / 2.0f

        val indicatorPosY = parent.height - indicatorHeight / 2.0f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        val layoutManager = parent.layoutManager as LinearLayoutManager

        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        val activeChild = layoutManager.findViewByPosition(activePosition)
        val left = activeChild!!.left
        val width = activeChild.width

        // Fraction of the first visible page scrolled off to the left, eased: with no padding, a
        // 400px page whose left edge is at -100 gives 0.25, which the interpolator maps to about
        // 0.15.
        val progress = interpolator.getInterpolation((left - parent.paddingLeft) * -1 / width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress)
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        paint.color = colorInactive

        val itemWidth = indicatorItemLength + indicatorItemPadding

        var start = indicatorStartX

        for (i in 0 until itemCount) {

            c.drawCircle(start, indicatorPosY, indicatorItemLength / 2.0f, paint)

            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float
    ) {
        paint.color = colorActive

        val itemWidth = indicatorItemLength + indicatorItemPadding

        if (progress == 0.0f) {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(highlightStart, indicatorPosY, indicatorItemLength / 2.0f, paint)
        } else {
            // The dot moves by progress times one dot pitch toward the next position, so it lands
            // on the next dot as that page fully takes over.
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(
                highlightStart + indicatorItemLength * progress + indicatorItemPadding * progress, // position X
                indicatorPosY, // position Y
                indicatorItemLength / 2.0f,
                paint
            )
        }
    }
}
