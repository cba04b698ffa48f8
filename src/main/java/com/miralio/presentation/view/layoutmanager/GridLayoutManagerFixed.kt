/*
 * Extends GridLayoutManager so that onLayoutChildren runs the parent's layout inside runCatching
 * and drops any exception.
 */
package com.miralio.presentation.view.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * JvmOverloads also gives Java callers a constructor that leaves reverseLayout false.
 */
class GridLayoutManagerFixed @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Any layout failure is swallowed instead of crashing
        runCatching {
            super.onLayoutChildren(recycler, state)
        }
    }
}
