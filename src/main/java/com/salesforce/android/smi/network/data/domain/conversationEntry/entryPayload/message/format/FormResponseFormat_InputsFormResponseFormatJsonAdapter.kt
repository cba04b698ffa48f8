/*
 * Serializes FormResponseFormat.InputsFormResponseFormat to and from a JSON object with two keys.
 * formTitle is read through a TitleItem adapter, and inputValues through a List<InputValue>
 * adapter. fromJson accepts the two keys in any order, skips unknown keys, and fails if either
 * value is null or missing. toJson writes both keys in a fixed order and refuses a null value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.InputsFormResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FormResponseFormat_InputsFormResponseFormatJsonAdapter(moshi: Moshi) :
        JsonAdapter<InputsFormResponseFormat>() {
    /**
     * selectName maps formTitle to 0, inputValues to 1 and anything else to -1.
     */
    private val options: Options = Options.of("formTitle", "inputValues")

    /**
     * Both delegate adapters are resolved from Moshi in the constructor, so any lookup failure
     * surfaces when this adapter is built rather than on first read.
     */
    private val titleItemAdapter: JsonAdapter<TitleItem> = moshi.adapter(TitleItem::class.java, emptySet(),
            "formTitle")

    private val listOfInputValueAdapter: JsonAdapter<List<InputValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InputValue::class.java), emptySet(),
            "inputValues")

    public override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("FormResponseFormat.InputsFormResponseFormat)").toString() }

    public override fun fromJson(reader: JsonReader): InputsFormResponseFormat {
        // Both start null; a repeated key overwrites the earlier value.
        var formTitle: TitleItem? = null
        var inputValues: List<InputValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    formTitle = this.titleItemAdapter.fromJson(reader)
                    if (formTitle == null) {
                        // A literal null fails here with the current JSON path; absence is checked
                        // only after the object closes.
                        throw Util.unexpectedNull("formTitle", "formTitle", reader)
                    }
                }
                1 -> {
                    inputValues = this.listOfInputValueAdapter.fromJson(reader)
                    if (inputValues == null) {
                        throw Util.unexpectedNull("inputValues", "inputValues", reader)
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
        // For example, {"inputValues": []} with no formTitle ends here with Util.missingProperty
        // naming formTitle.
        return InputsFormResponseFormat(
            formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
            inputValues = inputValues ?: throw Util.missingProperty("inputValues", "inputValues", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: InputsFormResponseFormat?) {
        if (value_ == null) {
            // Writing null requires wrapping this adapter with nullSafe(); an unwrapped null fails
            // before any output is written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        this.titleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("inputValues")
        // Keys are written in a fixed order, formTitle then inputValues, whatever order they were
        // read in.
        this.listOfInputValueAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }
}
