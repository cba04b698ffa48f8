/*
 * Converts between Date and a JSON string with only a day part, always formatted and parsed in
 * UTC. One SimpleDateFormat is shared by both directions. Both methods are synchronized on the
 * adapter, so one instance can be used from several threads.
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads and writes dates that the back end sends without a time ("yyyy-MM-dd", UTC). */
class GsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * The fixed locale and UTC keep the written day the same on any device, whatever its language
     * or time zone.
     */
    private val dateFormat = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.UK).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * SimpleDateFormat keeps state while it works, so calls on the shared instance are serialized.
     */
    @Synchronized
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(dateFormat.format(src))

    @Synchronized
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
        try {
            // A string that does not start with a valid date throws ParseException, which is
            // rethrown as JsonParseException. The result is midnight UTC of that day.
            dateFormat.parse(json.asString)!!
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }

    companion object {
        const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
    }
}
