/*
 * Wraps the sticky-header layout manager so that a failing layout pass does not propagate out of
 * the RecyclerView's layout.
 */
package com.miralio.investments.presentation.common.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

/**
 * [StickyLayoutManager] that ignores any exception thrown while laying out children.
 */
class StickyLayoutManagerFixed(context: Context?, adapter: StickyHeaderHandler) :
    StickyLayoutManager(context, adapter) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // runCatching catches every Throwable, not only Exception, and its result is discarded, so
        // the failure is neither logged nor rethrown.
        runCatching {
            super.onLayoutChildren(recycler, state)
        }
    }
}
