/*
 * Converts a ChoicesResponseSelectionsFormat to and from a JSON object whose only key is
 * "selectedOptions". The list itself is handled by a Moshi adapter for List<SelectionsOptionItem>.
 * fromJson walks the object's keys, keeps the list, discards every other key and then builds the
 * value. toJson writes that one key back. On read, a null or absent list is an error; on write, a
 * null value is an error.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.SelectionsOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseSelectionsFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChoicesResponseFormat_ChoicesResponseSelectionsFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ChoicesResponseSelectionsFormat>() {
    /**
     * selectName returns 0 for "selectedOptions" and -1 for any other key, which drives the
     * branches in fromJson.
     */
    private val options: Options = Options.of("selectedOptions")

    /**
     * Resolved from the Moshi instance once, when this adapter is constructed, and reused for both
     * reading and writing the list.
     */
    private val listOfSelectionsOptionItemAdapter: JsonAdapter<List<SelectionsOptionItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectionsOptionItem::class.java), emptySet(), "selectedOptions")

    public override fun toString(): String = buildString(75) {
            append("GeneratedJsonAdapter(").append("ChoicesResponseFormat.ChoicesResponseSelectionsFormat)").toString() }

    public override fun fromJson(reader: JsonReader): ChoicesResponseSelectionsFormat {
        // Stays null until the key is seen; if the key appears twice, the later value overwrites
        // the earlier one.
        var selectedOptions: List<SelectionsOptionItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    selectedOptions = this.listOfSelectionsOptionItemAdapter.fromJson(reader)
                    if (selectedOptions == null) {
                        // An explicit JSON null fails here at once. An absent key is a separate
                        // case, caught only after the object closes.
                        throw Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without the key fails through Util.missingProperty, so the built
        // value never holds a null list.
        return ChoicesResponseSelectionsFormat(
            selectedOptions = selectedOptions ?: throw Util.missingProperty("selectedOptions", "selectedOptions", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChoicesResponseSelectionsFormat?) {
        if (value_ == null) {
            // A null value must be handled by wrapping this adapter with nullSafe() before it
            // reaches here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedOptions")
        this.listOfSelectionsOptionItemAdapter.toJson(writer, value_.selectedOptions)
        writer.endObject()
    }
}
