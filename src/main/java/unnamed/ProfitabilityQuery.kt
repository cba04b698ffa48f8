/*
 * Builds profitability query parameters: apply puts a MonthYearPair's month and year under the
 * "month" and "year" keys through withParam.
 */
package unnamed

import unnamed.InvestmentStatsData.MonthYearPair

class ProfitabilityQuery : QueryParams<ProfitabilityQuery>() {

    fun apply(filter: MonthYearPair): ProfitabilityQuery {
        return this.withMonth(filter.month).withYear(filter.year)

    }

    fun withMonth(month: Int?): ProfitabilityQuery = withParam("month", month)

    fun withYear(year: Int?): ProfitabilityQuery = withParam("year", year)
}
