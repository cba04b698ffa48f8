/*
 * Gson TypeAdapter for Long; read never returns null despite its nullable type, and nonzero values
 * are written as plain numbers.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes zero as JSON null and reads JSON null back as zero.
 */
class ZeroAsNullLongAdapter : TypeAdapter<Long>() {

    override fun write(out: JsonWriter, value: Long) {
        if (value == ZERO) {
            out.nullValue()
        } else out.value(value)
    }

    override fun read(`in`: JsonReader): Long? {
        // The null token must be consumed with nextNull before returning, or the reader would stay
        // on it; other tokens go through nextLong.
        return if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            ZERO
        } else `in`.nextLong()
    }

    companion object {
        const val ZERO = 0L
    }
}
