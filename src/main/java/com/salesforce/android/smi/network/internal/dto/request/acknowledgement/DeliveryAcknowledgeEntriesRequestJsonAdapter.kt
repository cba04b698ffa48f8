/*
 * Converts DeliveryAcknowledgeEntriesRequest to and from a JSON object holding only an acks array.
 * Each array element goes through the list adapter obtained from moshi for
 * List<AcknowledgementEntry>. The request's own conversationId is never written, and it is null
 * after parsing. For example, {"acks":[{"conversationEntryId":"a"}]} yields a one-item list whose
 * entry has id "a". An empty array is accepted and gives an empty list.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeliveryAcknowledgeEntriesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryAcknowledgeEntriesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acks")

    /**
     * The parameterized List type lets moshi build a list adapter that delegates each element to
     * the AcknowledgementEntry adapter, so only conversationEntryId is written for each element.
     */
    private val listOfAcknowledgementEntryAdapter: JsonAdapter<List<AcknowledgementEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java, AcknowledgementEntry::class.java), emptySet(), "acks")

    @Volatile
    private var constructorRef: Constructor<DeliveryAcknowledgeEntriesRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DeliveryAcknowledgeEntriesRequest"})"

    override fun fromJson(reader: JsonReader): DeliveryAcknowledgeEntriesRequest {
        var acks1: List<AcknowledgementEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "acks": null throws here instead of producing an empty list.
                    acks1 = listOfAcknowledgementEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acks", "acks", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If acks is missing, missingProperty is thrown. An unknown key such as "x" is skipped and
        // has no effect on the result.
        return DeliveryAcknowledgeEntriesRequest(
            acks = acks1 ?: throw Util.missingProperty("acks", "acks", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryAcknowledgeEntriesRequest?) {
        // Writing a null request throws. Wrap the adapter with nullSafe to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acks")
        listOfAcknowledgementEntryAdapter.toJson(writer, value.acks)
        writer.endObject()
    }
}
