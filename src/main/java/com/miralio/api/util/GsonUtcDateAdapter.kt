/*
 * Converts java.util.Date to and from JSON strings of the form yyyy-MM-dd'T'HH:mm:ss, read and
 * written in UTC, for use with Gson. Both directions share one SimpleDateFormat, which is not
 * thread-safe, so both methods are synchronized on the adapter.
 */
package com.miralio.api.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonUtcDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    companion object {
        const val SERVER_DATETIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    }

    @JvmField
    val utcDateFormat: DateFormat = SimpleDateFormat(SERVER_DATETIME_PATTERN, Locale.UK)

    init {
        // Without this the format would use the device's default zone, and the same instant would
        // serialize to different strings on different devices.
        utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Date {
        // The pattern has no zone field, so every input is taken as UTC.
        return try {
            utcDateFormat.parse(jsonElement.asString)
        } catch (e: ParseException) {
            // Wrapping the exception lets Gson report a bad date as a normal JSON parse error.
            throw JsonParseException(e)
        }
    }

    @Synchronized
    override fun serialize(
        date: Date,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(utcDateFormat.format(date))
    }
}
