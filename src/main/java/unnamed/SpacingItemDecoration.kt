package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a vertical list: spaceBetween between two items, spaceEdges before the first and after
 * the last, and spaceHorizontal on both sides of every item (all in pixels).
 */
class SpacingItemDecoration(
    private val spaceBetween: Int,
    private val spaceEdges: Int,
    private val spaceHorizontal: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) spaceEdges else spaceBetween / 2
        outRect.bottom = if (position == last) spaceEdges else spaceBetween - spaceBetween / 2
        outRect.left = spaceHorizontal
        outRect.right = spaceHorizontal
    }
}
