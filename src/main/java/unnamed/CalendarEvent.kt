/*
 * Describes an event record that Gson reads from snake_case JSON keys. It also defines a page of
 * such events with a total and an offset, and a string-keyed map of request parameters built up by
 * chained calls. Dates are held as Date values and sent back as UTC strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class CalendarEvent(
        @SerializedName("id")
        val id: Int,
        @SerializedName("event")
        val event: String,
        @SerializedName("date_utc")
        val dateUTC: Date, // Даты в UTC
        @SerializedName("is_preliminary")
        val isPreliminary: Boolean,
        @SerializedName("url_source")
        val urlSource: String,
        @SerializedName("volatility")
        val volatility: Volatility,
        @SerializedName("actual")
        val actual: Float?,
        @SerializedName("consensus")
        val consensus: Float?,
        @SerializedName("previous")
        val previous: Float?,
        @SerializedName("created")
        val created: Date,
        @SerializedName("country")
        val country: String,
        @SerializedName("is_speech")
        val isSpeech: String,
        @SerializedName("is_report")
        val isReport: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("html_description")
        val htmlDescription: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("external_id")
        val externalId: String) : Serializable {
    data class Page(
            val total: Int,
            val offset: Int,
            val events: List<CalendarEvent>
    )

    /**
     * True once the event's instant is strictly earlier than the current clock, so an event
     * stamped at exactly now is not yet passed.
     */
    val isPassed: Boolean get() = dateUTC.time < System.currentTimeMillis()

    /**
     * Gson reads the JSON values "0" through "3" as these constants, in rising order.
     */
    enum class Volatility {
        @SerializedName("0")
        NONE,
        @SerializedName("1")
        LOW,
        @SerializedName("2")
        MEDIUM,
        @SerializedName("3")
        HIGH
    }

    /**
     * Each with method stores one key and returns this same instance, so calls chain. Lists are
     * stored comma-joined, so [USD, EUR] becomes "USD,EUR".
     */
    class CalendarQueryParams : HashMap<String, Any>() {
        companion object {
            /**
             * Returns an existing instance as is. A map's entries are copied with keys turned to
             * strings and null values dropped. Anything else, including null, gives an empty
             * instance.
             */
            fun of(o: Any?) = when (o) {
                is CalendarQueryParams -> o
                is Map<*, *> ->
                    CalendarQueryParams().apply { o.entries.forEach { entry -> entry.value?.let { put(entry.key.toString(), it) } } }
                else -> CalendarQueryParams()
            }
        }

        fun withCountries(countries: List<String>) = apply { this["countries"] = countries.joinToString(",") }
        /**
         * Null when no currencies were stored; splitting on commas undoes the join in
         * withCurrencies.
         */
        fun getCurrencies() = this["currencies"]?.toString()?.split(",")
        fun withCurrencies(currencies: List<String>) = apply { this["currencies"] = currencies.joinToString(",") }
        fun withDatetimeAfter(date: Date) = apply { this["datetime_after"] = JsonDateUtils.toUTCString(date) }
        /**
         * Falls back to 0 when no offset has been stored.
         */
        fun getOffset() = (this["offset"] as Int?) ?: 0
        fun withLimit(limit: Int) = apply { this["limit"] = limit }
        fun withOffset(offset: Int) = apply { this["offset"] = offset }
        fun withOrdering(ordering: String) = apply { this["ordering"] = ordering }
    }
}
