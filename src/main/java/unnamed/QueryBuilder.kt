/*
 * Adds date-range and field parameters to a query, returning the same builder so calls chain.
 */
package unnamed

import java.util.Date

class QueryBuilder : QueryParams<QueryBuilder>() {
    /**
     * A null date adds no parameter, so the range can stay open.
     */
    fun withDateFrom(date: Date?): QueryBuilder {
        date?.let { withParam("date_from", JsonDateUtils.toDateString(it)) }
        return this
    }

    fun withDateTo(date: Date?): QueryBuilder {
        date?.let { withParam("date_to", JsonDateUtils.toDateString(it)) }
        return this
    }

    /**
     * Field ids are comma-joined, so ids x and y give "x,y".
     */
    fun withFields(vararg fields: DailyStat.DailyStatField): QueryBuilder {
        fields.map { it.id }.joinToString(",").let { withParam("fields", it) }
        return this
    }

}
