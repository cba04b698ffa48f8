/*
 * Gson Float adapter that treats JSON null and 0 as the same value: reading null yields 0F, and
 * writing 0F emits null.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class NullIfZeroFloatAdapter : TypeAdapter<Float>() {

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Float? =
            if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                ZERO
            } else {
                // Other tokens are read as a double and narrowed to Float, so float precision
                // applies.
                `in`.nextDouble().toFloat()
            }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Float) {
        // -0F also compares equal to ZERO here, so it is written as null too.
        if (value == ZERO) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    companion object {
        const val ZERO = 0F
    }

}
