/*
 * Builds history query params. apply copies a MonthYearFilter's month and year into the "month"
 * and "year" params.
 */
package unnamed

class HistoryFilterBuilder : QueryParams<HistoryFilterBuilder>() {

    fun apply(filter: MonthlySummary.MonthYearFilter): HistoryFilterBuilder = withMonth(filter.month)
            .withYear(filter.year)

    fun withMonth(month: Int?): HistoryFilterBuilder = withParam("month", month)

    fun withYear(year: Int?): HistoryFilterBuilder = withParam("year", year)

}
