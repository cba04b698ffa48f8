package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null as false and writes false as a JSON null.
 */
class NullableBooleanAdapter : TypeAdapter<Boolean>() {

    /**
     * A JSON null is consumed here instead of reaching nextBoolean, so null fields read as false.
     */
    override fun read(`in`: JsonReader): Boolean {
        return if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            false
        } else {
            `in`.nextBoolean()
        }
    }

    /**
     * Because false is written as null, reading it back through this adapter still yields false.
     */
    override fun write(out: JsonWriter, value: Boolean) {
        if (!value) {
            out.nullValue()
            return
        }
        out.value(value)
    }
}
