/*
 * Mutable holder for profitability stats: a total and a year, both null until set, and a list of
 * per-key values that starts empty.
 */
package unnamed

class InvestmentStatsData {
    class ProfitabilityItem(val key: Int, val profitability: Float)

    class MonthYearPair {
        var month: Int? = null
        var year: Int? = null
    }

    var total: Float? = null
    var year: Int? = null
    var items: List<ProfitabilityItem> = listOf()
}
