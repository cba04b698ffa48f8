package unnamed

import unnamed.InvestmentStatsData.MonthYearPair

class FilterQuery2 : QueryParams<FilterQuery2>() {

    /**
     * Always sets both month and year; nulls are passed to withParam unchanged.
     */
    fun apply(filter: MonthYearPair): FilterQuery2 {
        return this.withMonth(filter.month).withYear(filter.year)

    }

    fun withMonth(month: Int?): FilterQuery2 = withParam("month", month)

    fun withYear(year: Int?): FilterQuery2 = withParam("year", year)
}
