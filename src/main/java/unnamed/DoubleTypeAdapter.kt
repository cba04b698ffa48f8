/*
 * Gson adapter for doubles that treats zero and JSON null as one value: 0.0 is written as null,
 * and null is read back as 0.0, so the two round-trip into each other.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {
    
    companion object {
        const val ZERO = 0.0
    }
    
    override fun write(out: JsonWriter, value: Double) {
        if (value == ZERO) {
            out.nullValue()
            return
        }
        out.value(value)
    }

    override fun read(`in`: JsonReader): Double? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return ZERO
        }
        return `in`.nextDouble();
    }
    
}
