/*
 * Gson adapter that writes zero Shorts as JSON null and reads null back as zero.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ShortZeroNullAdapter : TypeAdapter<Short>() {
    override fun write(out: JsonWriter, value: Short) {
        if (value == ZERO) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Short {
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed so the reader moves past it.
            reader.nextNull()
            return ZERO
        }
        // Values are read as Int and narrowed, so 70000 wraps to 4464.
        return reader.nextInt().toShort()
    }

    companion object {
        const val ZERO: Short = 0
    }
}
