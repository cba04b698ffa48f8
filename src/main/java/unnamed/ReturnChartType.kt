/*
 * The two kinds of return chart: rolling return and plain return.
 */
package unnamed

enum class ReturnChartType {
    ROLLING_RETURN,
    RETURN
}
