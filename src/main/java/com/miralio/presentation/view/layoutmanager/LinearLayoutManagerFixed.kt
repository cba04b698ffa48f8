/*
 * Extends LinearLayoutManager so an exception thrown while laying out children is caught and
 * dropped.
 */
package com.miralio.presentation.view.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Defaults give a vertical, non-reversed list, and JvmOverloads exposes the shorter constructors
 * to Java.
 */
class LinearLayoutManagerFixed @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverse: Boolean = false
) : LinearLayoutManager(context, orientation, reverse) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Any layout failure is swallowed instead of crashing
        runCatching {
            super.onLayoutChildren(recycler, state)
        }
    }
}
