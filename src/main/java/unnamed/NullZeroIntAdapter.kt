/*
 * Gson adapter that treats JSON null and integer zero as the same value. Zero is written as null
 * and null is read back as zero, while other numbers pass through unchanged.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

@SuppressWarnings("unused")
class NullZeroIntAdapter : TypeAdapter<Int>() {

    companion object {
        const val ZERO = 0
    }

    override fun write(out: JsonWriter, value: Int) {
        if (value == ZERO) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(`in`: JsonReader): Int? {
        if (`in`.peek() == JsonToken.NULL) {
            // The null token must be consumed here, or the reader would stay on it and the next
            // read would fail.
            `in`.nextNull()
            return ZERO
        }
        return `in`.nextInt()
    }
}
