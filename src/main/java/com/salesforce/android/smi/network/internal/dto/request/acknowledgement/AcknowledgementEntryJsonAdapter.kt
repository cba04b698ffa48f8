/*
 * Converts AcknowledgementEntry to and from a JSON object whose only field is conversationEntryId.
 * Reading matches each name against options, hands a match to stringAdapter and skips every other
 * name together with its value. Writing emits that one field. conversationId is absent in both
 * directions, so a parsed entry always has it null; for example, {"conversationEntryId":"a","x":1}
 * yields id "a" and a null conversationId.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AcknowledgementEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcknowledgementEntry>() {
    /**
     * selectName returns 0 for conversationEntryId and -1 for any unmatched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

    @Volatile
    private var constructorRef: Constructor<AcknowledgementEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"AcknowledgementEntry"})"

    override fun fromJson(reader: JsonReader): AcknowledgementEntry {
        var conversationEntryId1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for the id throws instead of being stored.
                    conversationEntryId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationEntryId", "conversationEntryId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the id is still null and missingProperty is thrown. A
        // duplicate key keeps the last value read.
        return AcknowledgementEntry(
            conversationEntryId = conversationEntryId1 ?: throw Util.missingProperty("conversationEntryId", "conversationEntryId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AcknowledgementEntry?) {
        // Null values are refused here, so callers that may pass null need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationEntryId")
        stringAdapter.toJson(writer, value.conversationEntryId)
        writer.endObject()
    }
}
