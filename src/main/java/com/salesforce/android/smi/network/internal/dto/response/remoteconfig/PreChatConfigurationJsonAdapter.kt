/*
 * Converts PreChatConfiguration to and from JSON for Moshi. fromJson walks the object's keys
 * against a fixed options table and decodes both lists with one shared list adapter. It throws if
 * either list is null or absent. toJson writes both fields in a fixed order and rejects a null
 * value.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PreChatConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreChatConfiguration>() {
    /**
     * selectName returns 0 or 1 in this order, so the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formFields",
            "hiddenFormFields")

    /**
     * One adapter serves both lists because they share a type; "formFields" only labels error
     * messages.
     */
    private val listOfPreChatFieldAdapter: JsonAdapter<List<PreChatField>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PreChatField::class.java),
            emptySet(), "formFields")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PreChatConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): PreChatConfiguration {
        var formFields: List<PreChatField>? = null
        var hiddenFormFields: List<PreChatField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1. For example, an extra "title" key is skipped along
            // with its value.
            when (reader.selectName(options)) {
                0 -> formFields = listOfPreChatFieldAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("formFields", "formFields", reader)
                1 -> hiddenFormFields = listOfPreChatFieldAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hiddenFormFields", "hiddenFormFields", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so a missing list throws here and
        // never defaults to empty.
        return PreChatConfiguration(
                formFields = formFields ?: throw Util.missingProperty("formFields", "formFields",
                        reader),
                hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields",
                        "hiddenFormFields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreChatConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("formFields")
        listOfPreChatFieldAdapter.toJson(writer, value_.formFields)
        writer.name("hiddenFormFields")
        listOfPreChatFieldAdapter.toJson(writer, value_.hiddenFormFields)
        writer.endObject()
    }
}
