/*
 * Mutable holders for a monthly drawdown summary: nullable month, year and total, keyed drawdown
 * values, and a year-month filter.
 */
package unnamed

class MonthlySummary {

    class MonthYearFilter {
        var year: Int? = null
        var month: Int? = null

        override fun toString(): String {
            return "Filter(year=$year, month=$month)"
        }
    }

    class DrawdownItem(val key: Int, val drawdown: Float)

    var month: Int? = null
    var year: Int? = null
    var total: Float? = null
    var items: List<DrawdownItem> = listOf()
}
