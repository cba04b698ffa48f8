/*
 * Builds month and year query parameters on QueryParams, returning the builder so that calls can
 * be chained.
 */
package unnamed

class MonthYearRequestBuilder: QueryParams<MonthYearRequestBuilder>() {

    /**
     * Sets the month first and then the year, both taken from the filter.
     */
    fun apply(filter: YearlySummary.YearMonthFilter): MonthYearRequestBuilder {
        return withMonth(filter.month).withYear(filter.year)
    }

    fun withMonth(month: Int?): MonthYearRequestBuilder {
        return withParam("month", month)
    }

    fun withYear(year: Int?): MonthYearRequestBuilder {
        return withParam("year", year)
    }

}
