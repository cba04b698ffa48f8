/*
 * Draws a header view above the first list item. getItemOffsets measures the header and pushes
 * item 0 down by its height, and onDraw paints the header into that gap on each draw pass, so the
 * header scrolls away with the list. The header is measured and laid out here rather than by a
 * parent.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class HeaderItemDecoration(private val headerView: View) : RecyclerView.ItemDecoration() {

    private fun measureHeaderView(view: View, parent: ViewGroup) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val displayMetrics = parent.context.resources.displayMetrics
        // Screen width and height are used as exact limits, minus the list's padding; a
        // MATCH_PARENT width fills that space, and a WRAP_CONTENT height lets the header size to
        // its content.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY)
        val childWidth = ViewGroup.getChildMeasureSpec(widthMeasureSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightMeasureSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    // Reserves space above the first item for the header
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildLayoutPosition(view)
        if (pos == 0) {
            measureHeaderView(headerView, parent)
            outRect.top = headerView.height
        }
    }

    // Draws the header directly above the first item so it scrolls with the list
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == 0) {
                c.save()
                // child.y is the top of item 0, so the canvas is shifted to start one header
                // height above it.
                c.translate(0f, child.y - headerView.height)
                headerView.draw(c)
                c.restore()
            }
        }
    }


}
