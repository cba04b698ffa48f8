/*
 * Mutable holders for a yearly summary: a total, investor volume items per key, and a year-month
 * filter.
 */
package unnamed

class YearlySummary {

    class YearMonthFilter {
        var year: Int? = null
        var month: Int? = null
    }

    class InvestorVolumeItem(var key: Int, var volume: Double, var investors: Int)

    var year: Int? = null
    var total: Int = 0
    var items: List<InvestorVolumeItem> = listOf()
}
