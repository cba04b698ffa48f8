/*
 * Calls onLoadMore during scrolling once the visible rows reach near the end of a
 * LinearLayoutManager list. The caller owns loading and endOfList: set loading while a page is
 * fetched and clear it afterwards, and set endOfList when no more pages exist, or the callback
 * fires again on every scroll event.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val pageSize: Int,
    private val pageItemCountMargin: Int = PAGE_ITEM_COUNT_MARGIN_DEFAULT,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    var loading = false
    var endOfList = false

    /**
     * Example: pageSize 20, margin 4, 20 items, first visible 12 and 5 visible give 17 ≥ 16, so it
     * loads; a first page shorter than pageSize never loads more, and a first position of -1
     * (nothing visible) is rejected.
     */
    private fun shouldLoadMore(
        visibleItemCount: Int,
        firstVisiblePosition: Int,
        totalItemCount: Int
    ) = !loading
            && !endOfList
            && visibleItemCount + firstVisiblePosition >= totalItemCount - pageItemCountMargin
            && firstVisiblePosition >= 0
            && totalItemCount >= pageSize

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Subclasses such as GridLayoutManager also pass this cast.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: error("${EndlessScrollListener::class.java.simpleName} supposed to be used with a LinearLayoutManager only")

        val visibleItemCount = layoutManager.childCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val itemCount = layoutManager.itemCount

        if (shouldLoadMore(visibleItemCount, firstVisibleItemPosition, itemCount)) onLoadMore()
    }

    companion object {

        const val PAGE_ITEM_COUNT_MARGIN_DEFAULT = 4
    }
}
