/*
 * Reads an instrument specification from JSON through a Gson adapter attached with @JsonAdapter.
 * The public read opens the object, then calls the private per-field read once for each key. That
 * reader fills slug, name, description and typeRating, and turns the nested params object into a
 * Filter. Any other key is skipped.
 */
package unnamed

import unnamed.Strategy.Filter

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

@JsonAdapter(InstrumentSpec.InstrumentSpecAdapter::class)
class InstrumentSpec {
    /**
     * Assigned only when a params key is present; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filter: Filter
    /**
     * Set whenever a name key appears; a JSON null there is stored as an empty string.
     */
    lateinit var name: String
    var slug: String? = null
    var description: String? = null
    var typeRating: Boolean = false

    class InstrumentSpecAdapter : TypeAdapter<InstrumentSpec>() {
        @Throws(IOException::class)
        override fun read(from: JsonReader): InstrumentSpec = InstrumentSpec().also {
            from.beginObject()
            while (from.hasNext()) {
                read(from, it)
            }
            from.endObject()
        }

        /**
         * Returns the string, or consumes a null token and returns null; any other token makes
         * nextNull throw.
         */
        @Throws(IOException::class)
        private fun stringOrNull(from: JsonReader): String? =
            if (from.peek() == JsonToken.STRING) from.nextString() else null.apply { from.nextNull() }

        @Throws(IOException::class)
        private fun read(from: JsonReader, to: InstrumentSpec) {
            when (from.nextName()) {
                "slug" -> to.slug = stringOrNull(from)
                "name" -> to.name = stringOrNull(from) ?: ""
                "description" -> to.description = stringOrNull(from)
                "type_rating" -> to.typeRating = from.nextBoolean()
                "params" -> to.filter = Filter().also { filter ->
                    from.beginObject()
                    // Each field key maps to an object of lookup ids to values, so {"a":{"b":5}}
                    // calls filter.add("a", FilterLookup.byId("b"), 5).
                    while (from.hasNext()) {
                        val key = from.nextName()
                        from.beginObject()
                        while (from.hasNext()) {
                            val lookupKey = from.nextName()
                            // Numbers go through nextInt, so 1.5 makes Gson throw
                            // NumberFormatException; a null is consumed and stored as Unit, and
                            // arrays or objects make nextNull throw.
                            val value: Any = when (from.peek()) {
                                JsonToken.NUMBER -> from.nextInt()
                                JsonToken.STRING -> from.nextString()
                                JsonToken.BOOLEAN -> from.nextBoolean()
                                else -> from.nextNull()
                            }
                            filter.add(key, QueryFilter.FilterLookup.byId(lookupKey), value)
                        }
                        from.endObject()
                    }
                    from.endObject()
                }
                else -> from.skipValue()
            }
        }

        override fun write(out: JsonWriter?, value: InstrumentSpec?) = Unit
    }
}
