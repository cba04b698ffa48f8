/*
 * Converts ReadAcknowledgeEntriesRequest to and from a JSON object with a single
 * conversationEntryId field. The read path mirrors the base entry adapter and builds the subtype
 * directly. The inherited conversationId is never read or written, so parsing leaves it null. For
 * example, {"conversationEntryId":"b"} becomes a request with id "b". Unknown keys are skipped,
 * and a duplicate key keeps the last value read.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReadAcknowledgeEntriesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReadAcknowledgeEntriesRequest>() {
    /**
     * Index 0 from selectName means conversationEntryId. Any other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

    @Volatile
    private var constructorRef: Constructor<ReadAcknowledgeEntriesRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ReadAcknowledgeEntriesRequest"})"

    override fun fromJson(reader: JsonReader): ReadAcknowledgeEntriesRequest {
        var conversationEntryId1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the id throws unexpectedNull.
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
        // When the key is absent, the id is null and missingProperty is thrown before
        // construction.
        return ReadAcknowledgeEntriesRequest(
            conversationEntryId = conversationEntryId1 ?: throw Util.missingProperty("conversationEntryId", "conversationEntryId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadAcknowledgeEntriesRequest?) {
        // A null value is rejected here. Use nullSafe when null input is possible.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationEntryId")
        stringAdapter.toJson(writer, value.conversationEntryId)
        writer.endObject()
    }
}
