/*
 * Routes touches on the performance view to pie chart selection. A touch inside the chart selects
 * the segment under the finger. After onTapConfirmed turns on items touch mode, dragging over the
 * legend rows selects the row under the finger, and any action other than down or move ends that
 * mode.
 */
package com.miralio.investments.presentation.pim.fund.overview.blocks

import android.content.Context
import android.view.MotionEvent
import android.view.View

import unnamed.TapTouchListener
import unnamed.contains

class ChartTouchListener(context: Context, private val performanceView: PerformanceDetailView) :
    TapTouchListener(context) {

    /**
     * Records whether the last touch inside the chart landed on a segment, so a later drag outside
     * the chart knows there is a selection to clear.
     */
    private var isSegmetSelected = false

    override fun onTapConfirmed() {
        performanceView.isItemsTouchMode = true
    }

    override fun onTouchEvent(v: View, event: MotionEvent): Boolean {
        if (performanceView.binding.pieChartView.contains(event)) {
            val index = performanceView.binding.pieChartView.getSelectedItem(event)
            performanceView.binding.pieChartView.setSelectedItem(index)
            // -1 means no segment is under the touch
            val isApplied = index != -1
            isSegmetSelected = isApplied
            return isApplied
        } else if (!performanceView.isItemsTouchMode && isSegmetSelected && event.actionMasked == MotionEvent.ACTION_MOVE) {
            performanceView.binding.pieChartView.setSelectedItem(-1)
        }
        if (performanceView.isItemsTouchMode) {
            var selectedItemIndex: Int = -1
            // Only down and move pick a row. Up or cancel leaves the index at -1 and ends items
            // touch mode, so the chart selection is cleared.
            if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
                for (i in performanceView.itemHolders.indices) {
                    if (performanceView.itemHolders[i].view.contains(event, performanceView.boundsHolder)) {
                        selectedItemIndex = i
                        break
                    }
                }
            } else {
                performanceView.isItemsTouchMode = false
            }
            performanceView.binding.pieChartView.setSelectedItem(selectedItemIndex)
        }
        return true
    }
}
