/*
 * A card holding a vertical list that is built in code rather than from a layout. Callers push
 * rows through setItems, which forwards them to the adapter, and can read itemCount back, for
 * example to check whether any rows are showing.
 */
package com.miralio.investments.presentation.pim.fund.statistics.drawdown

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miralio.investments.presentation.pim.views.CardWidget

import unnamed.MonthDrawdownAdapter
import unnamed.MonthDrawdownItem

class MonthlyDrawdownWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView = RecyclerView(context)
    private val monthDrawDownAdapter = MonthDrawdownAdapter(false)

    init {
        with(recyclerView) {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // The adapter is attached once here and then reused, so later setItems calls refill
            // the same list.
            adapter = monthDrawDownAdapter
            layoutManager = LinearLayoutManager(context)
        }

        addView(recyclerView)
    }

    /**
     * Reads straight from the adapter, so it reflects the last list given to setItems.
     */
    val itemCount: Int
        get() = monthDrawDownAdapter.itemCount

    fun setItems(items: List<MonthDrawdownItem>) {
        monthDrawDownAdapter.setItems(items)
    }
}
