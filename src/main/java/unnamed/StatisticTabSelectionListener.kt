/*
 * Callback that receives the ReturnChartType of a selected return tab.
 */
package unnamed

interface StatisticTabSelectionListener {
    fun onReturnTabSelected(type: ReturnChartType)
}
