package unnamed

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a horizontal list stop on one whole page at a time, like a pager.
 */
class RecyclerSnapHelper {

    private val snapHelper = PagerSnapHelper()

    fun attachTo(recyclerView: RecyclerView) {
        snapHelper.attachToRecyclerView(recyclerView)
    }
}
