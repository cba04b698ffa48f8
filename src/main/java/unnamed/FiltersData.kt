/*
 * Parses a JSON object that maps filter names to their settings into FiltersData, one FilterParams
 * per name, in document order. The adapter only reads: write produces nothing. read walks the
 * outer object and hands each inner key to fill, which sets the matching field on the params
 * object.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

@JsonAdapter(FiltersData.FiltersDataAdapter::class)
data class FiltersData(val params: List<QueryFilter.FilterParams>) {
    class FiltersDataAdapter: TypeAdapter<FiltersData>() {
        // Read-only adapter: nothing is written
        override fun write(out: JsonWriter, value: FiltersData?) {
        }

        /**
         * Example: {"age":{"required":true,"min_value":18,"max_value":65}} yields one FilterParams
         * keyed "age" with required true, minValue 18 and maxValue 65.
         */
        override fun read(input: JsonReader): FiltersData? {
            val result = mutableListOf<QueryFilter.FilterParams>()
            input.beginObject()
            while (input.hasNext()) {
                val key = input.nextName()
                val params = QueryFilter.FilterParams(key)
                input.beginObject()
                while (input.hasNext()) {
                    params.fill(input.nextName(), input)
                }
                input.endObject()
                result.add(params)
            }
            input.endObject()
            return FiltersData(result)
        }

        /**
         * Each call must consume exactly the JSON value that follows the given key, because read
         * calls nextName again right after it.
         */
        private fun QueryFilter.FilterParams.fill(key: String, input: JsonReader) {
            when (key) {
                "required" -> required = input.nextBoolean()
                "lookups" -> {
                    input.beginArray()
                    while (input.hasNext()) {
                        // Each id in the array is looked up and appended in array order, growing a
                        // new list on every step.
                        lookups = lookups + QueryFilter.FilterLookup.byId(input.nextString())
                    }
                    input.endArray()
                }
                "min_value" -> minValue = input.nextInt()
                "max_value" -> maxValue = input.nextInt()
                "choices" -> {
                    input.beginArray()
                    while (input.hasNext()) {
                        input.beginObject()
                        // First entry holds the label, the optional second one the choice value
                        val text = input.nextName().let { name -> input.nextString() }
                        var value: Any? = null
                        if (input.hasNext()) {
                            input.nextName().let {
                                // The value keeps its JSON kind: a boolean stays a Boolean, a
                                // number is read as an Int and a string stays a String.
                                value = when (input.peek()) {
                                    JsonToken.BOOLEAN -> input.nextBoolean()
                                    JsonToken.NUMBER -> input.nextInt()
                                    JsonToken.STRING -> input.nextString()
                                    else -> { input.nextNull(); null }
                                }
                            }
                        }
                        // Keyed by value: a repeated value replaces the earlier label, and an
                        // entry without a value is left out.
                        value?.let { choices[it] = text }
                        input.endObject()
                    }
                    input.endArray()
                }
                else -> {}
            }
        }
    }
}
