/*
 * Converts the displayable-options variant of a choices message between JSON and
 * ChoicesFormat.DisplayableOptionsFormat with Moshi. fromJson reads the object in one pass, sends
 * optionItems to a list adapter and text to a string adapter taken from the Moshi instance, and
 * skips other names. Both fields must be present and non-null, though an empty list or empty
 * string is accepted. toJson writes optionItems and then text.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ChoicesFormat.DisplayableOptionsFormat].
 *
 */
class ChoicesFormat_DisplayableOptionsFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChoicesFormat.DisplayableOptionsFormat>() {

    private val options: JsonReader.Options = JsonReader.Options.of("optionItems", "text")

    private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OptionItem.TypedOptionItem::class.java),
            emptySet(),
            "optionItems"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text"
        )

    /**
     * 60 = 21 for the prefix + 38 for the type name + 1 for the parenthesis, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("ChoicesFormat.DisplayableOptionsFormat").append(')')
    }

    override fun fromJson(reader: JsonReader): ChoicesFormat.DisplayableOptionsFormat {
        reader.beginObject()
        var optionItems: List<OptionItem.TypedOptionItem>? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    optionItems = listOfTypedOptionItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("optionItems", "optionItems", reader)
                }
                1 -> {
                    // An explicit JSON null for text throws here, naming the field and the
                    // reader's path, rather than leaving the local unset.
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing key is reported only once the whole
        // object has been read; for example {"text":"Hi"} ends in a missing-property error for
        // optionItems.
        return ChoicesFormat.DisplayableOptionsFormat(
            optionItems = optionItems ?: throw Util.missingProperty("optionItems", "optionItems", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoicesFormat.DisplayableOptionsFormat?) {
        // A null value never becomes JSON null: it throws before anything reaches the writer, so
        // the output is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("optionItems")
        listOfTypedOptionItemAdapter.toJson(writer, value_.optionItems)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
