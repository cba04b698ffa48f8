/*
 * Gson adapter that writes dates as yyyy-MM-dd strings and parses them back, mapping JSON null to
 * null in both directions. The time of day is dropped, so a date read back falls at midnight in
 * the default time zone.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date

class DateTypeAdapter : TypeAdapter<Date>() {
    
    private val formatter = SimpleDateFormat("yyyy-MM-dd")
    
    override fun write(out: JsonWriter, date: Date?) {
        if (date == null) {
            out.nullValue()
            return
        }
        out.value(formatter.format(date))
    }

    override fun read(`in`: JsonReader): Date? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        return formatter.parse(`in`.nextString())
    }
    
}
